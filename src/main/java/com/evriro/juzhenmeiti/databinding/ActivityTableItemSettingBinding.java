/*
 * Binds the activity_table_item_setting layout, a ConstraintLayout root holding two image views, a
 * LinearLayout, a title RelativeLayout and a confirm TextView, to final fields. The inflate
 * overloads delegate to bind. bind resolves each id in turn and either builds the instance or
 * throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityTableItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after its layout id imageView7 as it stands. Like the other fields it is required, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivTableItemSettingBack;

  /**
   * Typed LinearLayout, so the view with id ll_item must be a LinearLayout or a subclass;
   * otherwise the generic lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlTableItemSettingTitle;

  @NonNull
  public final TextView tvConfirm;

  private ActivityTableItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull ImageView ivTableItemSettingBack,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlTableItemSettingTitle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.ivTableItemSettingBack = ivTableItemSettingBack;
    this.llItem = llItem;
    this.rlTableItemSettingTitle = rlTableItemSettingTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater uses parent only for layout params.
    // Attaching is a separate addView step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableItemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by its resource name.
    int id;
    // A break jumps straight past the return. For instance, a missing ll_item leaves id at
    // R.id.ll_item, and rl_table_item_setting_title and tv_confirm are not searched.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_table_item_setting_back;
      ImageView ivTableItemSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableItemSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rl_table_item_setting_title;
      RelativeLayout rlTableItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableItemSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityTableItemSettingBinding((ConstraintLayout) rootView, imageView7,
          ivTableItemSettingBack, llItem, rlTableItemSettingTitle, tvConfirm);
    }
    // Reached only through a break. The name comes from the resources of the view's own context
    // and gives a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
