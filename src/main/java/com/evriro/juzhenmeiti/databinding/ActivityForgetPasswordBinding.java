/*
 * Binds the views of the activity_forget_password layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the view tree and passes its root to bind. bind resolves all 11
 * required children by id in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup fails, no binding is built and a NullPointerException naming that
 * view is thrown. Most field names drop parts of their ids, so the id for each field is the one
 * used in bind.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id checkview.
   */
  @NonNull
  public final ImageView checkView;

  /**
   * Bound from et_forget_password_message_code; this field and etVerifyCode come from two separate
   * ids, and both views must be present.
   */
  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivDeletePhone;

  /**
   * Bound from iv_forgot_password_back, spelled forgot, unlike the forget used in the other ids
   * here.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from the id iv_view_password.
   */
  @NonNull
  public final ImageView ivViewPassword;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvPhoneArea;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkView, @NonNull EditText etMessageCode, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivDeletePhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivViewPassword, @NonNull TextView tvFinish,
      @NonNull TextView tvSendVerifyCode, @NonNull TextView tvPhoneArea) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.etMessageCode = etMessageCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivDeletePhone = ivDeletePhone;
    this.ivBack = ivBack;
    this.ivViewPassword = ivViewPassword;
    this.tvFinish = tvFinish;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvPhoneArea = tvPhoneArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while
    // parent still supplies the layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still set to that view, so only the first missing view
    // in this order is reported. For example, if both et_forget_password_phone and tv_phone_area
    // are absent, only et_forget_password_phone is named.
    missingId: {
      id = R.id.checkview;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.et_forget_password_message_code;
      EditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.et_forget_password_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_forget_password_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_forget_password_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_forgot_password_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_view_password;
      ImageView ivViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      TextView tvPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, checkView, etMessageCode,
          etPassword, etPhone, etVerifyCode, ivDeletePhone, ivBack, ivViewPassword, tvFinish,
          tvSendVerifyCode, tvPhoneArea);
    }
    // Converts the failing id into its full resource name, so the message names the missing view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
