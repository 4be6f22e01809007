/*
 * Binds the activity_login layout, whose root is a ConstraintLayout, and exposes twenty required
 * child views plus one nested binding for the layout under ll_agree_toast. The inflate overloads
 * inflate the layout, attach it only on request and delegate to bind. bind looks up twenty-one ids
 * in a fixed order and wraps the ll_agree_toast view with AgreeToastBinding.bind. Only after all
 * lookups succeed does it call the private constructor. A missing id stops binding with a
 * NullPointerException naming the first absent resource, so none of the twenty looked-up view
 * fields is ever null.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other bindings here, this root is a ConstraintLayout,
   * and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView deletePhoneButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView msgLoginImage;

  @NonNull
  public final ImageView viewPasswordButton;

  @NonNull
  public final ImageView wechatLoginImage;

  /**
   * A nested binding rather than a view. It is built in bind from the view found under
   * ll_agree_toast, and it wraps that subtree's own children.
   */
  @NonNull
  public final AgreeToastBinding agreeToast;

  @NonNull
  public final RelativeLayout otherLoginLayout;

  @NonNull
  public final RelativeLayout userAgreeLayout;

  @NonNull
  public final NestedScrollView loginScrollView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView goRegisterText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView phoneAreaText;

  @NonNull
  public final TextView serviceProtocolText;

  /**
   * Looked up from web_icode. The field name keeps the id's spelling and says nothing further
   * about the view.
   */
  @NonNull
  public final WebView iCodeWebView;

  /**
   * All twenty-one children and the root are passed by position. The order here must match both
   * the field assignments below and the argument list in bind, or views land in the wrong fields
   * without a compile error wherever two adjacent parameters share a type.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox agreeCheckBox, @NonNull EditText passwordInput,
      @NonNull EditText phoneInput, @NonNull EditText verifyCodeInput, @NonNull ImageView codeImage,
      @NonNull ImageView deletePhoneButton, @NonNull ImageView logoImage,
      @NonNull ImageView msgLoginImage, @NonNull ImageView viewPasswordButton,
      @NonNull ImageView wechatLoginImage, @NonNull AgreeToastBinding agreeToast,
      @NonNull RelativeLayout otherLoginLayout, @NonNull RelativeLayout userAgreeLayout,
      @NonNull NestedScrollView loginScrollView, @NonNull TextView agreeText,
      @NonNull TextView forgotPasswordText, @NonNull TextView goRegisterText,
      @NonNull TextView loginText, @NonNull TextView phoneAreaText,
      @NonNull TextView serviceProtocolText, @NonNull WebView iCodeWebView) {
    this.rootLayout = rootLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.verifyCodeInput = verifyCodeInput;
    this.codeImage = codeImage;
    this.deletePhoneButton = deletePhoneButton;
    this.logoImage = logoImage;
    this.msgLoginImage = msgLoginImage;
    this.viewPasswordButton = viewPasswordButton;
    this.wechatLoginImage = wechatLoginImage;
    this.agreeToast = agreeToast;
    this.otherLoginLayout = otherLoginLayout;
    this.userAgreeLayout = userAgreeLayout;
    this.loginScrollView = loginScrollView;
    this.agreeText = agreeText;
    this.forgotPasswordText = forgotPasswordText;
    this.goRegisterText = goRegisterText;
    this.loginText = loginText;
    this.phoneAreaText = phoneAreaText;
    this.serviceProtocolText = serviceProtocolText;
    this.iCodeWebView = iCodeWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run from cb_agree through web_icode. If, for example, both tv_login and web_icode
    // are missing, the exception names tv_login because it is checked first.
    missingId: {
      id = R.id.cb_agree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_login_verify_code;
      EditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_code_img;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView deletePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoneButton == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_msg_login;
      ImageView msgLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (msgLoginImage == null) {
        break missingId;
      }

      id = R.id.iv_view_password;
      ImageView viewPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordButton == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView wechatLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginImage == null) {
        break missingId;
      }

      // This id is fetched as a plain View because it is the root of a separate layout. The null
      // check covers only that root; its own children are handled by AgreeToastBinding.bind on the
      // next line.
      id = R.id.ll_agree_toast;
      View llAgreeToast = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeToast == null) {
        break missingId;
      }
      AgreeToastBinding agreeToast = AgreeToastBinding.bind(llAgreeToast);

      id = R.id.rl_other_login_type;
      RelativeLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_agree;
      RelativeLayout userAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_login;
      NestedScrollView loginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_go_register;
      TextView goRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (goRegisterText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      TextView phoneAreaText = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaText == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView serviceProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolText == null) {
        break missingId;
      }

      id = R.id.web_icode;
      WebView iCodeWebView = ViewBindings.findChildViewById(rootView, id);
      if (iCodeWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. A layout whose root is some other type
      // fails here with ClassCastException rather than reaching the missing-view message.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeCheckBox, passwordInput,
          phoneInput, verifyCodeInput, codeImage, deletePhoneButton, logoImage, msgLoginImage,
          viewPasswordButton, wechatLoginImage, agreeToast, otherLoginLayout, userAgreeLayout,
          loginScrollView, agreeText, forgotPasswordText, goRegisterText, loginText, phoneAreaText,
          serviceProtocolText, iCodeWebView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName yields a
    // string such as package:id/tv_login, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
