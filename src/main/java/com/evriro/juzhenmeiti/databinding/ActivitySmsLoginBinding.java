/*
 * Holds typed references to the eighteen required children of the SMS login layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an already inflated view straight to bind. bind throws if any child id is absent, so a
 * returned binding never has a null field. The agreement-toast child is wrapped in its own
 * AgreeToastBinding rather than exposed as a plain view. After construction all fields are final
 * and only read.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivitySmsLoginBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; private so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox is only located here; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etLoginMessageCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginVerifyCode;

  @NonNull
  public final ImageView ivCodeImg;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivPwdLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  /**
   * Wraps the view with id ll_agree_toast; that view's own children are reached through this
   * nested binding, not directly.
   */
  @NonNull
  public final AgreeToastBinding agreeToastBinding;

  @NonNull
  public final RelativeLayout rlOtherLoginType;

  @NonNull
  public final RelativeLayout rlUserAgree;

  @NonNull
  public final NestedScrollView scrollLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvServiceProtocol;

  /**
   * Private, so the only way to get an instance is bind, which passes each argument only after its
   * null check.
   */
  private ActivitySmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EditText etLoginMessageCode, @NonNull EditText etLoginPhone,
      @NonNull EditText etLoginVerifyCode, @NonNull ImageView ivCodeImg,
      @NonNull ImageView ivDeletePhone, @NonNull ImageView ivLoginLogo,
      @NonNull ImageView ivPwdLogin, @NonNull ImageView ivWechatLogin,
      @NonNull AgreeToastBinding llAgreeToast, @NonNull RelativeLayout rlOtherLoginType,
      @NonNull RelativeLayout rlUserAgree, @NonNull NestedScrollView scrollLogin,
      @NonNull TextView tvAgree, @NonNull TextView tvLogin, @NonNull TextView tvPhoneArea,
      @NonNull TextView tvSendVerifyCode, @NonNull TextView tvServiceProtocol) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etLoginMessageCode = etLoginMessageCode;
    this.etLoginPhone = etLoginPhone;
    this.etLoginVerifyCode = etLoginVerifyCode;
    this.ivCodeImg = ivCodeImg;
    this.ivDeletePhone = ivDeletePhone;
    this.ivLoginLogo = ivLoginLogo;
    this.ivPwdLogin = ivPwdLogin;
    this.ivWechatLogin = ivWechatLogin;
    // The parameter llAgreeToast is stored under the field name agreeToastBinding.
    this.agreeToastBinding = llAgreeToast;
    this.rlOtherLoginType = rlOtherLoginType;
    this.rlUserAgree = rlUserAgree;
    this.scrollLogin = scrollLogin;
    this.tvAgree = tvAgree;
    this.tvLogin = tvLogin;
    this.tvPhoneArea = tvPhoneArea;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvServiceProtocol = tvServiceProtocol;
  }

  /**
   * Returns the same root view that was passed to bind, for example to hand to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the root is also added to
   * parent, which must then be non-null.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while this method,
    // not the inflater, decides whether to attach, so root is the layout's own root view.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps the value passed to bind the layout root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // exception, with id still holding the id that failed.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_login_message_code;
      EditText etLoginMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMessageCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_login_verify_code;
      EditText etLoginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_code_img;
      ImageView ivCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeImg == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd_login;
      ImageView ivPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.ll_agree_toast;
      // Looked up as a plain View because the field exposes the nested binding type, not the view
      // class.
      View llAgreeToast = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeToast == null) {
        break missingId;
      }
      // Converts the found view into its own binding; this runs only after the null check, so it
      // never receives null.
      AgreeToastBinding binding_llAgreeToast = AgreeToastBinding.bind(llAgreeToast);

      id = R.id.rl_other_login_type;
      RelativeLayout rlOtherLoginType = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherLoginType == null) {
        break missingId;
      }

      id = R.id.rl_user_agree;
      RelativeLayout rlUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgree == null) {
        break missingId;
      }

      id = R.id.scroll_login;
      NestedScrollView scrollLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      TextView tvPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySmsLoginBinding((ConstraintLayout) rootView, cbAgree, etLoginMessageCode,
          etLoginPhone, etLoginVerifyCode, ivCodeImg, ivDeletePhone, ivLoginLogo, ivPwdLogin,
          ivWechatLogin, binding_llAgreeToast, rlOtherLoginType, rlUserAgree, scrollLogin, tvAgree,
          tvLogin, tvPhoneArea, tvSendVerifyCode, tvServiceProtocol);
    }
    // Turns the numeric id left by the failed step into its full resource name, e.g. a missing
    // tv_login yields a name of the form package:id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required child therefore fails at bind time instead of later at a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
