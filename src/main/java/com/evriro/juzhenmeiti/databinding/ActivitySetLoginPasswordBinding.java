/*
 * Binds the activity_set_login_password layout to typed public fields: a LinearLayout root holding
 * three EditTexts, a back ImageView, seven TextViews and a plain View. inflate turns the layout
 * into views and hands the root to bind. bind finds each required child by id in declaration order
 * and calls the private constructor only when all twelve were found. A missing child stops bind at
 * once with a NullPointerException naming that child's resource, so no partly filled binding is
 * ever returned.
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

public final class ActivitySetLoginPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmLoginPassword;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etSetLoginPassword;

  @NonNull
  public final ImageView ivSetPasswordBack;

  @NonNull
  public final TextView tvConfirmLoginPassword;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvSetLoginPassword;

  @NonNull
  public final TextView tvSetPasswordFinish;

  @NonNull
  public final TextView tvSetPasswordPhone;

  @NonNull
  public final TextView tvSetPasswordPhoneHint;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Typed as a plain View, so any view class under view_line satisfies bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * bind has null-checked every parameter before this runs; the constructor only stores them.
   */
  private ActivitySetLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmLoginPassword, @NonNull EditText etMessageCode,
      @NonNull EditText etSetLoginPassword, @NonNull ImageView ivSetPasswordBack,
      @NonNull TextView tvConfirmLoginPassword, @NonNull TextView tvSendVerifyCode,
      @NonNull TextView tvSetLoginPassword, @NonNull TextView tvSetPasswordFinish,
      @NonNull TextView tvSetPasswordPhone, @NonNull TextView tvSetPasswordPhoneHint,
      @NonNull TextView tvSmsCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etConfirmLoginPassword = etConfirmLoginPassword;
    this.etMessageCode = etMessageCode;
    this.etSetLoginPassword = etSetLoginPassword;
    this.ivSetPasswordBack = ivSetPasswordBack;
    this.tvConfirmLoginPassword = tvConfirmLoginPassword;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvSetLoginPassword = tvSetLoginPassword;
    this.tvSetPasswordFinish = tvSetPasswordFinish;
    this.tvSetPasswordPhone = tvSetPasswordPhone;
    this.tvSetPasswordPhoneHint = tvSetPasswordPhoneHint;
    this.tvSmsCode = tvSmsCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the result is a detached
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the false stops it from attaching and
    // leaves that to the addView below.
    View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws here after any addView, so with attachToParent true, the root has
    // already joined parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still held in id.
    int id;
    missingId: {
      // Twelve lookups follow in this order, and bind stops at the first null: if et_message_code
      // and view_line were both absent, only et_message_code would be reported.
      id = R.id.et_confirm_login_password;
      EditText etConfirmLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_message_code;
      EditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.et_set_login_password;
      EditText etSetLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSetLoginPassword == null) {
        break missingId;
      }

      id = R.id.iv_set_password_back;
      ImageView ivSetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPasswordBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm_login_password;
      TextView tvConfirmLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_set_login_password;
      TextView tvSetLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_set_password_finish;
      TextView tvSetPasswordFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordFinish == null) {
        break missingId;
      }

      id = R.id.tv_set_password_phone;
      TextView tvSetPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.tv_set_password_phone_hint;
      TextView tvSetPasswordPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twelve views exist.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivitySetLoginPasswordBinding((LinearLayout) rootView, etConfirmLoginPassword,
          etMessageCode, etSetLoginPassword, ivSetPasswordBack, tvConfirmLoginPassword,
          tvSendVerifyCode, tvSetLoginPassword, tvSetPasswordFinish, tvSetPasswordPhone,
          tvSetPasswordPhoneHint, tvSmsCode, viewLine);
    }
    // id still names the lookup that failed; getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
