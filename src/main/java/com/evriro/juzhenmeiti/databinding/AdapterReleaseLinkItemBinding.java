/*
 * Binds the adapter_release_link_item layout: a ConstraintLayout root that doubles as itemLayout,
 * a check box, a RelativeLayout, an image view and two text views. inflate delegates to bind,
 * which looks up five child ids in order. If one is absent, bind leaves that id in the local id
 * and throws with its resource name; otherwise it builds the binding through the private
 * constructor.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterReleaseLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectLink;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlSelectLink;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPutLinkName;

  private AdapterReleaseLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectLink, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivMore, @NonNull RelativeLayout rlSelectLink, @NonNull TextView tvDesc,
      @NonNull TextView tvPutLinkName) {
    this.rootView = rootView;
    this.cbSelectLink = cbSelectLink;
    this.itemLayout = itemLayout;
    this.ivMore = ivMore;
    this.rlSelectLink = rlSelectLink;
    this.tvDesc = tvDesc;
    this.tvPutLinkName = tvPutLinkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReleaseLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated unattached and added by hand, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_release_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReleaseLinkItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, a layout lacking
    // iv_more and tv_desc reports iv_more, since it is checked first.
    missingId: {
      id = R.id.cb_select_link;
      CheckBox cbSelectLink = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectLink == null) {
        break missingId;
      }

      // itemLayout is the root cast rather than a child lookup, so it and getRoot() return the
      // same view. The cast runs only after cb_select_link is found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_select_link;
      RelativeLayout rlSelectLink = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLink == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_put_link_name;
      TextView tvPutLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPutLinkName == null) {
        break missingId;
      }

      return new AdapterReleaseLinkItemBinding((ConstraintLayout) rootView, cbSelectLink,
          itemLayout, ivMore, rlSelectLink, tvDesc, tvPutLinkName);
    }
    // getResourceName turns the numeric id back into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
