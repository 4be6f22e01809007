/*
 * Resolves the nine required descendant views of R.layout.activity_share_release_content into
 * public final fields, four of them typed as CommonItemLayout; the layout's root must be a
 * RelativeLayout. Trees come from either inflate overload, which forwards to bind, or go to bind
 * directly. bind checks each id in declaration order and either builds the binding through the
 * private constructor or throws with the name of the first id not found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;

public final class ActivityShareReleaseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareBack;

  /**
   * Declared as CommonItemLayout, so the view under R.id.ll_phone must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonItemLayout llPhone;

  @NonNull
  public final CommonItemLayout llPutLink;

  @NonNull
  public final LinearLayout llPutLinkView;

  @NonNull
  public final CommonItemLayout llPwd;

  @NonNull
  public final RelativeLayout rlShareTitle;

  @NonNull
  public final CommonItemLayout switchPutLink;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvShare;

  private ActivityShareReleaseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShareBack, @NonNull CommonItemLayout llPhone,
      @NonNull CommonItemLayout llPutLink, @NonNull LinearLayout llPutLinkView,
      @NonNull CommonItemLayout llPwd, @NonNull RelativeLayout rlShareTitle,
      @NonNull CommonItemLayout switchPutLink, @NonNull TextView tvHint, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivShareBack = ivShareBack;
    this.llPhone = llPhone;
    this.llPutLink = llPutLink;
    this.llPutLinkView = llPutLinkView;
    this.llPwd = llPwd;
    this.rlShareTitle = rlShareTitle;
    this.switchPutLink = switchPutLink;
    this.tvHint = tvHint;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareReleaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and inflated without a parent, so the root's layout attributes
    // from the XML are not turned into layout parameters until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareReleaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return this layout's root, not the
    // parent, which is what bind needs. The attach happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_share_release_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareReleaseContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // For instance, if tv_hint were missing, the first seven lookups would succeed and id would
    // stay R.id.tv_hint. The break would then skip the constructor, and tv_share would never be
    // looked up.
    missingId: {
      id = R.id.iv_share_back;
      ImageView ivShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBack == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      CommonItemLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_put_link;
      CommonItemLayout llPutLink = ViewBindings.findChildViewById(rootView, id);
      if (llPutLink == null) {
        break missingId;
      }

      id = R.id.ll_put_link_view;
      LinearLayout llPutLinkView = ViewBindings.findChildViewById(rootView, id);
      if (llPutLinkView == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      CommonItemLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.rl_share_title;
      RelativeLayout rlShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlShareTitle == null) {
        break missingId;
      }

      id = R.id.switch_put_link;
      CommonItemLayout switchPutLink = ViewBindings.findChildViewById(rootView, id);
      if (switchPutLink == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ActivityShareReleaseContentBinding((RelativeLayout) rootView, ivShareBack, llPhone,
          llPutLink, llPutLinkView, llPwd, rlShareTitle, switchPutLink, tvHint, tvShare);
    }
    // Turns the failing id into its full resource name so the NullPointerException message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
