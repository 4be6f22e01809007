/*
 * Binds a settings layout inside a NestedScrollView root: a ConstraintLayout, three RadioGroups,
 * ten RadioButtons, a RecyclerView and four TextViews. bind looks up the nineteen children by id
 * in declaration order; the first absent one ends the search with a NullPointerException naming
 * its resource. When all are present, the root is cast and every reference goes to the private
 * constructor, which stores it unchanged. Which buttons sit in which group is decided by the
 * layout, not by this class.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Built only through bind, since the constructor is private; every field is final and assigned
 * once.
 */
public final class FragmentPreviewTypeSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot with the NestedScrollView type, so callers can reach scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPreviewBgColor;

  /**
   * Named radioGroup after its id R.id.radioGroup, and stored the same way as rgImgStyle and
   * rgShowTime.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAvatarNicknameCenterAlign;

  @NonNull
  public final RadioButton rbAvatarNicknameLeftAlign;

  @NonNull
  public final RadioButton rbAvatarNicknameNoShow;

  @NonNull
  public final RadioButton rbCreateTime;

  @NonNull
  public final RadioButton rbImgStyleBanner;

  @NonNull
  public final RadioButton rbImgStyleDefault;

  @NonNull
  public final RadioButton rbImgStyleFillet;

  @NonNull
  public final RadioButton rbImgStyleRightAngle;

  @NonNull
  public final RadioButton rbTimeNoShow;

  @NonNull
  public final RadioButton rbUpdateTime;

  @NonNull
  public final RadioGroup rgImgStyle;

  @NonNull
  public final RadioGroup rgShowTime;

  @NonNull
  public final RecyclerView rvColor;

  /**
   * textView10 and textView11 keep the names of their ids as they stand, and are required by bind
   * like every other field.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvImgStyle;

  @NonNull
  public final TextView tvShowTime;

  /**
   * Ten RadioButton parameters sit next to each other, so swapping two of them in the call from
   * bind would compile and would silently link a field to the wrong button.
   */
  private FragmentPreviewTypeSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPreviewBgColor, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAvatarNicknameCenterAlign,
      @NonNull RadioButton rbAvatarNicknameLeftAlign,
      @NonNull RadioButton rbAvatarNicknameNoShow, @NonNull RadioButton rbCreateTime,
      @NonNull RadioButton rbImgStyleBanner, @NonNull RadioButton rbImgStyleDefault,
      @NonNull RadioButton rbImgStyleFillet, @NonNull RadioButton rbImgStyleRightAngle,
      @NonNull RadioButton rbTimeNoShow, @NonNull RadioButton rbUpdateTime,
      @NonNull RadioGroup rgImgStyle, @NonNull RadioGroup rgShowTime,
      @NonNull RecyclerView rvColor, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView tvImgStyle, @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.clPreviewBgColor = clPreviewBgColor;
    this.radioGroup = radioGroup;
    this.rbAvatarNicknameCenterAlign = rbAvatarNicknameCenterAlign;
    this.rbAvatarNicknameLeftAlign = rbAvatarNicknameLeftAlign;
    this.rbAvatarNicknameNoShow = rbAvatarNicknameNoShow;
    this.rbCreateTime = rbCreateTime;
    this.rbImgStyleBanner = rbImgStyleBanner;
    this.rbImgStyleDefault = rbImgStyleDefault;
    this.rbImgStyleFillet = rbImgStyleFillet;
    this.rbImgStyleRightAngle = rbImgStyleRightAngle;
    this.rbTimeNoShow = rbTimeNoShow;
    this.rbUpdateTime = rbUpdateTime;
    this.rgImgStyle = rgImgStyle;
    this.rgShowTime = rgShowTime;
    this.rvColor = rvColor;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.tvImgStyle = tvImgStyle;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewTypeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The existing break-to-label pattern applies: with rb_create_time missing, the four lookups
    // before it succeed, id is set to R.id.rb_create_time, and the throw below reports that name.
    missingId: {
      id = R.id.cl_preview_bg_color;
      ConstraintLayout clPreviewBgColor = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewBgColor == null) {
        break missingId;
      }

      // This id is in camel case, unlike the snake_case ids around it; the generated field name
      // follows the id.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_center_align;
      RadioButton rbAvatarNicknameCenterAlign = ViewBindings.findChildViewById(rootView, id);
      if (rbAvatarNicknameCenterAlign == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_left_align;
      RadioButton rbAvatarNicknameLeftAlign = ViewBindings.findChildViewById(rootView, id);
      if (rbAvatarNicknameLeftAlign == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_no_show;
      RadioButton rbAvatarNicknameNoShow = ViewBindings.findChildViewById(rootView, id);
      if (rbAvatarNicknameNoShow == null) {
        break missingId;
      }

      id = R.id.rb_create_time;
      RadioButton rbCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (rbCreateTime == null) {
        break missingId;
      }

      id = R.id.rb_img_style_banner;
      RadioButton rbImgStyleBanner = ViewBindings.findChildViewById(rootView, id);
      if (rbImgStyleBanner == null) {
        break missingId;
      }

      id = R.id.rb_img_style_default;
      RadioButton rbImgStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbImgStyleDefault == null) {
        break missingId;
      }

      id = R.id.rb_img_style_fillet;
      RadioButton rbImgStyleFillet = ViewBindings.findChildViewById(rootView, id);
      if (rbImgStyleFillet == null) {
        break missingId;
      }

      id = R.id.rb_img_style_right_angle;
      RadioButton rbImgStyleRightAngle = ViewBindings.findChildViewById(rootView, id);
      if (rbImgStyleRightAngle == null) {
        break missingId;
      }

      id = R.id.rb_time_no_show;
      RadioButton rbTimeNoShow = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeNoShow == null) {
        break missingId;
      }

      id = R.id.rb_update_time;
      RadioButton rbUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (rbUpdateTime == null) {
        break missingId;
      }

      id = R.id.rg_img_style;
      RadioGroup rgImgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgImgStyle == null) {
        break missingId;
      }

      id = R.id.rg_show_time;
      RadioGroup rgShowTime = ViewBindings.findChildViewById(rootView, id);
      if (rgShowTime == null) {
        break missingId;
      }

      id = R.id.rv_color;
      // Only the reference is captured; setting up its adapter is left to the caller.
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_img_style;
      TextView tvImgStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgStyle == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      // The root is cast only after all nineteen children are found, so a non-NestedScrollView
      // root throws a ClassCastException here rather than the missing-view exception.
      return new FragmentPreviewTypeSettingBinding((NestedScrollView) rootView, clPreviewBgColor,
          radioGroup, rbAvatarNicknameCenterAlign, rbAvatarNicknameLeftAlign,
          rbAvatarNicknameNoShow, rbCreateTime, rbImgStyleBanner, rbImgStyleDefault,
          rbImgStyleFillet, rbImgStyleRightAngle, rbTimeNoShow, rbUpdateTime, rgImgStyle,
          rgShowTime, rvColor, textView10, textView11, tvImgStyle, tvShowTime);
    }
    // getResourceName gives the package:type/entry form of the failed id, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
