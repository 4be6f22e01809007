/*
 * Gives typed access to the thirteen child views of the activity_media_setting layout, whose top
 * view is a ConstraintLayout. inflate builds the view tree and calls bind, which looks up every id
 * in a fixed order and runs the private constructor only when all are found, so a returned
 * instance never holds a null field. One child is an included block that bind turns into its own
 * NoMessageBinding, and one is the app's SwitchView widget. A layout change must keep both ids and
 * types in step with this class.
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
import com.evriro.juzhenmeiti.widget.SwitchView;

public final class ActivityMediaSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaDescJump;

  @NonNull
  public final ImageView ivMediaSettingBack;

  @NonNull
  public final LinearLayout llLeftTitle;

  /**
   * Binding for the included block under ll_no_message; the raw included view itself is not kept.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  @NonNull
  public final RelativeLayout rlChangeMediaPrice;

  @NonNull
  public final RelativeLayout rlIndependenceMiniProgram;

  @NonNull
  public final RelativeLayout rlMediaIntroduce;

  @NonNull
  public final RelativeLayout rlMediaServiceSetting;

  @NonNull
  public final RelativeLayout rlMediaSettingTitle;

  /**
   * Typed as the app's own SwitchView, so the view under switch_view must be that class or a
   * subclass.
   */
  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStopMedia;

  @NonNull
  public final TextView tvSwitchStatus;

  private ActivityMediaSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaDescJump, @NonNull ImageView ivMediaSettingBack,
      @NonNull LinearLayout llLeftTitle, @NonNull NoMessageBinding llNoMessage,
      @NonNull RelativeLayout rlChangeMediaPrice,
      @NonNull RelativeLayout rlIndependenceMiniProgram, @NonNull RelativeLayout rlMediaIntroduce,
      @NonNull RelativeLayout rlMediaServiceSetting, @NonNull RelativeLayout rlMediaSettingTitle,
      @NonNull SwitchView switchView, @NonNull TextView tvState, @NonNull TextView tvStopMedia,
      @NonNull TextView tvSwitchStatus) {
    this.rootView = rootView;
    this.ivMediaDescJump = ivMediaDescJump;
    this.ivMediaSettingBack = ivMediaSettingBack;
    this.llLeftTitle = llLeftTitle;
    this.llNoMessage = llNoMessage;
    this.rlChangeMediaPrice = rlChangeMediaPrice;
    this.rlIndependenceMiniProgram = rlIndependenceMiniProgram;
    this.rlMediaIntroduce = rlMediaIntroduce;
    this.rlMediaServiceSetting = rlMediaServiceSetting;
    this.rlMediaSettingTitle = rlMediaSettingTitle;
    this.switchView = switchView;
    this.tvState = tvState;
    this.tvStopMedia = tvStopMedia;
    this.tvSwitchStatus = tvSwitchStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root attributes that need a container's layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated top view; the parent, if given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_media_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.iv_media_desc_jump;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of an unrelated class under this id throws a ClassCastException instead
      // of taking the missing-view path.
      ImageView ivMediaDescJump = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDescJump == null) {
        break missingId;
      }

      id = R.id.iv_media_setting_back;
      ImageView ivMediaSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_left_title;
      LinearLayout llLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTitle == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The wrap runs right after the lookup and before the remaining ids are checked, so any
      // failure inside NoMessageBinding.bind surfaces ahead of a missing later id.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.rl_change_media_price;
      RelativeLayout rlChangeMediaPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeMediaPrice == null) {
        break missingId;
      }

      id = R.id.rl_independence_mini_program;
      RelativeLayout rlIndependenceMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlIndependenceMiniProgram == null) {
        break missingId;
      }

      id = R.id.rl_media_introduce;
      RelativeLayout rlMediaIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_media_service_setting;
      RelativeLayout rlMediaServiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaServiceSetting == null) {
        break missingId;
      }

      id = R.id.rl_media_setting_title;
      RelativeLayout rlMediaSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaSettingTitle == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_stop_media;
      TextView tvStopMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvStopMedia == null) {
        break missingId;
      }

      id = R.id.tv_switch_status;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the unchecked cast still throws a
      // ClassCastException when the root is not a ConstraintLayout.
      return new ActivityMediaSettingBinding((ConstraintLayout) rootView, ivMediaDescJump,
          ivMediaSettingBack, llLeftTitle, binding_llNoMessage, rlChangeMediaPrice,
          rlIndependenceMiniProgram, rlMediaIntroduce, rlMediaServiceSetting, rlMediaSettingTitle,
          switchView, tvState, tvStopMedia, tvSwitchStatus);
    }
    // Names only the first id missing in lookup order. With iv_media_desc_jump and ll_left_title
    // both absent, the message reports iv_media_desc_jump, and the second gap shows up only after
    // the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
