/*
 * Wraps the inflated adapter_commercial_media layout with typed references to six descendant views
 * and the root, which is exposed a second time as rootLayout. inflate creates the tree and passes
 * its root to bind. bind resolves each id in turn and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id that was not found.
 * Only the three-argument inflate exists here, so callers must always choose the parent and attach
 * behaviour themselves.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCommercialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMedia;

  /**
   * This is the same object as rootView; the two fields differ only in visibility and in rootView
   * being returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView ivMediaImg;

  @NonNull
  public final RelativeLayout rlSelectMedia;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvPriceLimit;

  @NonNull
  public final View view8;

  private AdapterCommercialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMedia, @NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView ivMediaImg, @NonNull RelativeLayout rlSelectMedia,
      @NonNull TextView tvMediaName, @NonNull TextView tvPriceLimit, @NonNull View view8) {
    this.rootView = rootView;
    this.cbMedia = cbMedia;
    this.rootLayout = rootLayout;
    this.ivMediaImg = ivMediaImg;
    this.rlSelectMedia = rlSelectMedia;
    this.tvMediaName = tvMediaName;
    this.tvPriceLimit = tvPriceLimit;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommercialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root rather than the parent, while
    // the parent still supplies layout params. When attachToParent is true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_commercial_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommercialMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_media;
      CheckBox cbMedia = ViewBindings.findChildViewById(rootView, id);
      if (cbMedia == null) {
        break missingId;
      }

      // The cast comes after the cb_media lookup, so a missing cb_media is reported by name before
      // a non-ConstraintLayout root would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_media_img;
      CircleImageView ivMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImg == null) {
        break missingId;
      }

      id = R.id.rl_select_media;
      RelativeLayout rlSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMedia == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_price_limit;
      TextView tvPriceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLimit == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new AdapterCommercialMediaBinding((ConstraintLayout) rootView, cbMedia, rootLayout,
          ivMediaImg, rlSelectMedia, tvMediaName, tvPriceLimit, view8);
    }
    // This is reached only through a break, and id holds the lookup that failed. For example, it
    // is R.id.tv_price_limit when the four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
