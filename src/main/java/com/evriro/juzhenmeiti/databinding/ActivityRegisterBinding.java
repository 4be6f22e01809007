/*
 * Binds the activity_register layout, whose root is a RelativeLayout. Each inflate overload builds
 * the tree and hands its root to bind, which finds each required child by id, fails on the first
 * absent one, and passes the rest to the private constructor. The child ll_agree_toast is an
 * included layout, so bind wraps the found view in its own AgreeToastBinding, and the field holds
 * that nested binding rather than the view. Two fields are named differently from their ids:
 * agreeToast holds the binding for ll_agree_toast, and scrollRegister holds sc_register.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView checkview;

  @NonNull
  public final EditText etRegistMessageCode;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final EditText etRegisterVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivViewPassword;

  /**
   * Nested binding made from the included ll_agree_toast view; the children of that include are
   * reached through it, not through this class.
   */
  @NonNull
  public final AgreeToastBinding agreeToast;

  @NonNull
  public final RelativeLayout rlRegisterTitle;

  @NonNull
  public final RelativeLayout rlUserAgree;

  /**
   * The NestedScrollView found by id sc_register.
   */
  @NonNull
  public final NestedScrollView scrollRegister;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvRegisterConfirm;

  @NonNull
  public final TextView tvRegisterSendVerifyCode;

  @NonNull
  public final TextView tvServiceProtocol;

  /**
   * Private, so instances come only from bind. The parameters llAgreeToast and scRegister are
   * named after their ids, and their values land in agreeToast and scrollRegister.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView checkview, @NonNull EditText etRegistMessageCode,
      @NonNull EditText etRegisterPassword, @NonNull EditText etRegisterPhone,
      @NonNull EditText etRegisterVerifyCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeletePhone, @NonNull ImageView ivViewPassword,
      @NonNull AgreeToastBinding llAgreeToast, @NonNull RelativeLayout rlRegisterTitle,
      @NonNull RelativeLayout rlUserAgree, @NonNull NestedScrollView scRegister,
      @NonNull TextView tvAgree, @NonNull TextView tvPhoneArea, @NonNull TextView tvRegisterConfirm,
      @NonNull TextView tvRegisterSendVerifyCode, @NonNull TextView tvServiceProtocol) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.checkview = checkview;
    this.etRegistMessageCode = etRegistMessageCode;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPhone = etRegisterPhone;
    this.etRegisterVerifyCode = etRegisterVerifyCode;
    this.ivBack = ivBack;
    this.ivDeletePhone = ivDeletePhone;
    this.ivViewPassword = ivViewPassword;
    this.agreeToast = llAgreeToast;
    this.rlRegisterTitle = rlRegisterTitle;
    this.rlUserAgree = rlUserAgree;
    this.scrollRegister = scRegister;
    this.tvAgree = tvAgree;
    this.tvPhoneArea = tvPhoneArea;
    this.tvRegisterConfirm = tvRegisterConfirm;
    this.tvRegisterSendVerifyCode = tvRegisterSendVerifyCode;
    this.tvServiceProtocol = tvServiceProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout's own RelativeLayout.
    // When attachment is asked for, addView below does it, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Every step writes id before its search, so a break leaves id naming the child that was not
    // found. When several are missing, the first in this order is reported.
    missingId: {
      id = R.id.cb_agree;
      // The found view is cast to the declared type on assignment. An id bound to another view
      // type therefore throws ClassCastException rather than taking the missing-view path.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.checkview;
      ImageView checkview = ViewBindings.findChildViewById(rootView, id);
      if (checkview == null) {
        break missingId;
      }

      id = R.id.et_regist_message_code;
      EditText etRegistMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegistMessageCode == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      EditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.et_register_verify_code;
      EditText etRegisterVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_view_password;
      ImageView ivViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPassword == null) {
        break missingId;
      }

      id = R.id.ll_agree_toast;
      // Looked up as a plain View, because typed access to its children comes only through the
      // nested binding made next.
      View llAgreeToast = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeToast == null) {
        break missingId;
      }
      // Runs only after the null check and before the lookups below. Any exception thrown by
      // AgreeToastBinding.bind ends this bind before rl_register_title and the later ids are
      // checked.
      AgreeToastBinding binding_llAgreeToast = AgreeToastBinding.bind(llAgreeToast);

      id = R.id.rl_register_title;
      RelativeLayout rlRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_agree;
      RelativeLayout rlUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgree == null) {
        break missingId;
      }

      id = R.id.sc_register;
      NestedScrollView scRegister = ViewBindings.findChildViewById(rootView, id);
      if (scRegister == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      TextView tvPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_register_confirm;
      TextView tvRegisterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_register_send_verify_code;
      TextView tvRegisterSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout here, so a
      // root of another type throws ClassCastException only after all children were found.
      return new ActivityRegisterBinding((RelativeLayout) rootView, cbAgree, checkview,
          etRegistMessageCode, etRegisterPassword, etRegisterPhone, etRegisterVerifyCode, ivBack,
          ivDeletePhone, ivViewPassword, binding_llAgreeToast, rlRegisterTitle, rlUserAgree,
          scRegister, tvAgree, tvPhoneArea, tvRegisterConfirm, tvRegisterSendVerifyCode,
          tvServiceProtocol);
    }
    // Resolves the numeric id to its resource name so the message names the missing child, for
    // example a name ending in id/sc_register when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
