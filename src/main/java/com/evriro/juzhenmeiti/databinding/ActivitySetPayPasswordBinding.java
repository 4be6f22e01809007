/*
 * Binds the activity_set_pay_password layout to typed public fields: three EditTexts, a back
 * ImageView, eight TextViews and a plain View under a LinearLayout root. inflate produces the view
 * tree and passes its root to bind. bind looks up all thirteen children by id in a fixed order and
 * constructs the binding only once every one is found. The first absent child ends bind with a
 * NullPointerException that carries its resource name.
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

public final class ActivitySetPayPasswordBinding implements ViewBinding {
  /**
   * The root as cast by bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The found view must be an EditText, because the assignment in bind casts to that type.
   */
  @NonNull
  public final EditText etConfirmPayPassword;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etSetPayPassword;

  @NonNull
  public final ImageView ivSetPasswordBack;

  @NonNull
  public final TextView tvConfirmPayPassword;

  @NonNull
  public final TextView tvPayPasswordTitle;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvSetPasswordFinish;

  @NonNull
  public final TextView tvSetPasswordPhone;

  @NonNull
  public final TextView tvSetPasswordPhoneHint;

  @NonNull
  public final TextView tvSetPayPassword;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Held as a plain View, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after all thirteen views were found, so every final field is non-null.
   */
  private ActivitySetPayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPayPassword, @NonNull EditText etMessageCode,
      @NonNull EditText etSetPayPassword, @NonNull ImageView ivSetPasswordBack,
      @NonNull TextView tvConfirmPayPassword, @NonNull TextView tvPayPasswordTitle,
      @NonNull TextView tvSendVerifyCode, @NonNull TextView tvSetPasswordFinish,
      @NonNull TextView tvSetPasswordPhone, @NonNull TextView tvSetPasswordPhoneHint,
      @NonNull TextView tvSetPayPassword, @NonNull TextView tvSmsCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etConfirmPayPassword = etConfirmPayPassword;
    this.etMessageCode = etMessageCode;
    this.etSetPayPassword = etSetPayPassword;
    this.ivSetPasswordBack = ivSetPasswordBack;
    this.tvConfirmPayPassword = tvConfirmPayPassword;
    this.tvPayPasswordTitle = tvPayPasswordTitle;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvSetPasswordFinish = tvSetPasswordFinish;
    this.tvSetPasswordPhone = tvSetPasswordPhone;
    this.tvSetPasswordPhoneHint = tvSetPasswordPhoneHint;
    this.tvSetPayPassword = tvSetPayPassword;
    this.tvSmsCode = tvSmsCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attachToParent in the lines that follow decides
    // attachment.
    View root = inflater.inflate(R.layout.activity_set_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, an already attached root stays in parent, because addView runs first.
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still held in id.
    int id;
    missingId: {
      // Lookups go in this fixed order, and bind stops at the first miss: with
      // tv_pay_password_title and tv_sms_code both absent, the message names
      // tv_pay_password_title.
      id = R.id.et_confirm_pay_password;
      EditText etConfirmPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPayPassword == null) {
        break missingId;
      }

      id = R.id.et_message_code;
      EditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.et_set_pay_password;
      EditText etSetPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSetPayPassword == null) {
        break missingId;
      }

      id = R.id.iv_set_password_back;
      ImageView ivSetPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPasswordBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay_password;
      TextView tvConfirmPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_pay_password_title;
      TextView tvPayPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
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

      id = R.id.tv_set_pay_password;
      TextView tvSetPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findChildViewById searches rootView's descendants, so a view_line outside this tree is not
      // found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivitySetPayPasswordBinding((LinearLayout) rootView, etConfirmPayPassword,
          etMessageCode, etSetPayPassword, ivSetPasswordBack, tvConfirmPayPassword,
          tvPayPasswordTitle, tvSendVerifyCode, tvSetPasswordFinish, tvSetPasswordPhone,
          tvSetPasswordPhoneHint, tvSetPayPassword, tvSmsCode, viewLine);
    }
    // Turns the id left by the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
