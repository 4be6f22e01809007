/*
 * Holds typed references to the views of the activity_change_phone layout. The inflate methods
 * inflate that layout and pass it to bind, or a caller binds an existing tree directly. bind finds
 * 10 required children below a LinearLayout root in a fixed order. It either returns a fully
 * populated instance or throws an exception naming the first missing id.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.et_original_password, while the TextView originalPasswordText comes from
   * R.id.tv_original_password. The et_ and tv_ prefixes, not the field names, decide which view
   * each field gets.
   */
  @NonNull
  public final EditText originalPassword;

  @NonNull
  public final EditText registMessageCode;

  @NonNull
  public final ImageView backButton;

  /**
   * Filled from R.id.line and typed as plain View, so any view class with that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final TextView originalPasswordText;

  @NonNull
  public final TextView originalPhone;

  @NonNull
  public final TextView originalPhoneHint;

  @NonNull
  public final TextView smsCode;

  /**
   * Only bind calls this, after each lookup returned non-null, so each field is guaranteed set.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText originalPassword, @NonNull EditText registMessageCode,
      @NonNull ImageView backButton, @NonNull View divider, @NonNull TextView nextStep,
      @NonNull TextView sendVerifyCode, @NonNull TextView originalPasswordText,
      @NonNull TextView originalPhone, @NonNull TextView originalPhoneHint,
      @NonNull TextView smsCode) {
    this.rootView = rootView;
    this.originalPassword = originalPassword;
    this.registMessageCode = registMessageCode;
    this.backButton = backButton;
    this.divider = divider;
    this.nextStep = nextStep;
    this.sendVerifyCode = sendVerifyCode;
    this.originalPasswordText = originalPasswordText;
    this.originalPhone = originalPhone;
    this.originalPhoneHint = originalPhoneHint;
    this.smsCode = smsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Declared before the block so that, after a break, it still holds the id that failed.
    int id;
    // Each failed lookup leaves the block early. Reaching the return means all 10 views exist. If
    // both et_original_password and tv_sms_code were missing, et_original_password would be
    // reported, because it is looked up first.
    missingId: {
      id = R.id.et_original_password;
      EditText originalPassword = ViewBindings.findChildViewById(rootView, id);
      if (originalPassword == null) {
        break missingId;
      }

      id = R.id.et_regist_message_code;
      EditText registMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (registMessageCode == null) {
        break missingId;
      }

      id = R.id.iv_change_phone_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_original_password;
      TextView originalPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (originalPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_original_phone;
      TextView originalPhone = ViewBindings.findChildViewById(rootView, id);
      if (originalPhone == null) {
        break missingId;
      }

      id = R.id.tv_original_phone_hint;
      TextView originalPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (originalPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root class throws a
      // ClassCastException here.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, originalPassword,
          registMessageCode, backButton, divider, nextStep, sendVerifyCode, originalPasswordText,
          originalPhone, originalPhoneHint, smsCode);
    }
    // Resolves the failing id to its resource name, for example one ending in id/tv_sms_code, and
    // throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
