/*
 * Binds the views of the activity_unregister_second_step layout to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up nine required descendants by id and
 * hands them, with the root cast to ConstraintLayout, to the private constructor. Each field is
 * final, so one holder always refers to the same inflated tree, and getRoot returns the root that
 * was bound.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityUnregisterSecondStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivUnregisterBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View view10;

  private ActivityUnregisterSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivUnregisterBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBindPhone,
      @NonNull TextView tvBindPhoneHint, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvPhoneHint, @NonNull TextView tvVerify, @NonNull View view10) {
    this.rootView = rootView;
    this.etVerifyCode = etVerifyCode;
    this.ivUnregisterBack = ivUnregisterBack;
    this.rlTitle = rlTitle;
    this.tvBindPhone = tvBindPhone;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhoneHint = tvPhoneHint;
    this.tvVerify = tvVerify;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. An attaching inflate
    // would return the parent instead. Passing parent still lets the root take layout params built
    // from it.
    View root = inflater.inflate(R.layout.activity_unregister_second_step, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterSecondStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found. Lookups run in the listed order, so only the first absent view is reported even when
    // several are missing.
    missingId: {
      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_unregister_back;
      ImageView ivUnregisterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUnregisterBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_hint;
      TextView tvBindPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with ClassCastException, after all nine lookups have succeeded.
      return new ActivityUnregisterSecondStepBinding((ConstraintLayout) rootView, etVerifyCode,
          ivUnregisterBack, rlTitle, tvBindPhone, tvBindPhoneHint, tvGetVerifyCode, tvPhoneHint,
          tvVerify, view10);
    }
    // Reached only through a break. For example, if tv_verify is absent, id holds R.id.tv_verify
    // and the message is the fixed prefix followed by the full resource name, in the form
    // package:id/tv_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
