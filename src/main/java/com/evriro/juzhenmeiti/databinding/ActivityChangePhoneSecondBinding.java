/*
 * Holds typed references to the views of the change-phone second-step layout, whose root is a
 * LinearLayout. The inflate overloads end in bind, which looks up each required child by id and
 * hands all of them to the private constructor, so every public field is non-null once an instance
 * exists. If a child is missing, no binding is built and a NullPointerException names that id.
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

public final class ActivityChangePhoneSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final ImageView ivChangePhoneSecondBack;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivImgCode;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvChangePhoneFinish;

  @NonNull
  public final TextView tvChangePhoneSendVerifyCode;

  @NonNull
  public final TextView tvImgCode;

  @NonNull
  public final TextView tvNewPhone;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Private, so bind is the only caller and has already checked every argument for null; each
   * field is assigned once here and never reassigned.
   */
  private ActivityChangePhoneSecondBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etImgCode, @NonNull EditText etMessageCode, @NonNull EditText etNewPhone,
      @NonNull ImageView ivChangePhoneSecondBack, @NonNull ImageView ivDeletePhone,
      @NonNull ImageView ivImgCode, @NonNull View line, @NonNull TextView tvChangePhoneFinish,
      @NonNull TextView tvChangePhoneSendVerifyCode, @NonNull TextView tvImgCode,
      @NonNull TextView tvNewPhone, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.etImgCode = etImgCode;
    this.etMessageCode = etMessageCode;
    this.etNewPhone = etNewPhone;
    this.ivChangePhoneSecondBack = ivChangePhoneSecondBack;
    this.ivDeletePhone = ivDeletePhone;
    this.ivImgCode = ivImgCode;
    this.line = line;
    this.tvChangePhoneFinish = tvChangePhoneFinish;
    this.tvChangePhoneSendVerifyCode = tvChangePhoneSendVerifyCode;
    this.tvImgCode = tvImgCode;
    this.tvNewPhone = tvNewPhone;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent, which is what bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_phone_second, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneSecondBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that was not found;
    // lookups run in field order, so the first missing view is the one reported.
    int id;
    // Labeled block: any failed lookup breaks past the return straight to the throw below, giving
    // one shared error path.
    missingId: {
      id = R.id.et_img_code;
      EditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_message_code;
      EditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.iv_change_phone_second_back;
      ImageView ivChangePhoneSecondBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePhoneSecondBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_img_code;
      ImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_finish;
      TextView tvChangePhoneFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneFinish == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_send_verify_code;
      TextView tvChangePhoneSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_img_code;
      TextView tvImgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCode == null) {
        break missingId;
      }

      id = R.id.tv_new_phone;
      TextView tvNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityChangePhoneSecondBinding((LinearLayout) rootView, etImgCode, etMessageCode,
          etNewPhone, ivChangePhoneSecondBack, ivDeletePhone, ivImgCode, line, tvChangePhoneFinish,
          tvChangePhoneSendVerifyCode, tvImgCode, tvNewPhone, tvSmsCode);
    }
    // Converts the numeric id to its resource name so the message ends in, for example,
    // id/et_new_phone when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
