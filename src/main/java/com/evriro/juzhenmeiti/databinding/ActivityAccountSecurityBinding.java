/*
 * Binds the account-security layout to typed view fields. inflate always inflates without
 * attaching, adds the root to the parent on request and passes it to bind. bind looks up all
 * seventeen children in field order and either builds the binding or throws with the failing id's
 * resource name. The root must be a RelativeLayout, and every field is final, so a binding never
 * changes once made.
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

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSettingPartOne;

  @NonNull
  public final LinearLayout llSettingPartTwo;

  @NonNull
  public final RelativeLayout rlBindAlipay;

  @NonNull
  public final RelativeLayout rlBindWechat;

  @NonNull
  public final RelativeLayout rlSettingChangePhone;

  @NonNull
  public final RelativeLayout rlSettingLoginPassword;

  @NonNull
  public final RelativeLayout rlSettingPayPassword;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUnregisterAccount;

  @NonNull
  public final TextView tvBindAlipay;

  @NonNull
  public final TextView tvBindAlipayHint;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvBindWechatHint;

  @NonNull
  public final TextView tvLoginPasswordHint;

  @NonNull
  public final TextView tvPayPassword;

  @NonNull
  public final TextView tvUnregisterAccountHint;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityAccountSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSettingPartOne,
      @NonNull LinearLayout llSettingPartTwo, @NonNull RelativeLayout rlBindAlipay,
      @NonNull RelativeLayout rlBindWechat, @NonNull RelativeLayout rlSettingChangePhone,
      @NonNull RelativeLayout rlSettingLoginPassword, @NonNull RelativeLayout rlSettingPayPassword,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnregisterAccount,
      @NonNull TextView tvBindAlipay, @NonNull TextView tvBindAlipayHint,
      @NonNull TextView tvBindWechat, @NonNull TextView tvBindWechatHint,
      @NonNull TextView tvLoginPasswordHint, @NonNull TextView tvPayPassword,
      @NonNull TextView tvUnregisterAccountHint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSettingPartOne = llSettingPartOne;
    this.llSettingPartTwo = llSettingPartTwo;
    this.rlBindAlipay = rlBindAlipay;
    this.rlBindWechat = rlBindWechat;
    this.rlSettingChangePhone = rlSettingChangePhone;
    this.rlSettingLoginPassword = rlSettingLoginPassword;
    this.rlSettingPayPassword = rlSettingPayPassword;
    this.rlTitle = rlTitle;
    this.rlUnregisterAccount = rlUnregisterAccount;
    this.tvBindAlipay = tvBindAlipay;
    this.tvBindAlipayHint = tvBindAlipayHint;
    this.tvBindWechat = tvBindWechat;
    this.tvBindWechatHint = tvBindWechatHint;
    this.tvLoginPasswordHint = tvLoginPasswordHint;
    this.tvPayPassword = tvPayPassword;
    this.tvUnregisterAccountHint = tvUnregisterAccountHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller then places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already contains this layout's children, for example one inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The order of the lookups decides which id is reported when several are missing: if both
    // ll_setting_part_one and tv_pay_password are absent, the error names ll_setting_part_one.
    missingId: {
      id = R.id.iv_account_security_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_part_one;
      LinearLayout llSettingPartOne = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPartOne == null) {
        break missingId;
      }

      id = R.id.ll_setting_part_two;
      LinearLayout llSettingPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPartTwo == null) {
        break missingId;
      }

      id = R.id.rl_bind_alipay;
      RelativeLayout rlBindAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlBindAlipay == null) {
        break missingId;
      }

      id = R.id.rl_bind_wechat;
      RelativeLayout rlBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWechat == null) {
        break missingId;
      }

      id = R.id.rl_setting_change_phone;
      RelativeLayout rlSettingChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_setting_login_password;
      RelativeLayout rlSettingLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLoginPassword == null) {
        break missingId;
      }

      id = R.id.rl_setting_pay_password;
      RelativeLayout rlSettingPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPayPassword == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_unregister_account;
      RelativeLayout rlUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_alipay;
      TextView tvBindAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAlipay == null) {
        break missingId;
      }

      id = R.id.tv_bind_alipay_hint;
      TextView tvBindAlipayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAlipayHint == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat_hint;
      TextView tvBindWechatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechatHint == null) {
        break missingId;
      }

      id = R.id.tv_login_password_hint;
      TextView tvLoginPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_password;
      TextView tvPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_unregister_account_hint;
      TextView tvUnregisterAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisterAccountHint == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the RelativeLayout cast can still fail with
      // ClassCastException for a different root type.
      return new ActivityAccountSecurityBinding((RelativeLayout) rootView, ivBack, llSettingPartOne,
          llSettingPartTwo, rlBindAlipay, rlBindWechat, rlSettingChangePhone,
          rlSettingLoginPassword, rlSettingPayPassword, rlTitle, rlUnregisterAccount, tvBindAlipay,
          tvBindAlipayHint, tvBindWechat, tvBindWechatHint, tvLoginPasswordHint, tvPayPassword,
          tvUnregisterAccountHint);
    }
    // Here id is the one whose lookup returned null; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the caller of inflate or bind unless caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
