/*
 * Binds the views of the activity_bind_phone layout into one object of typed, non-null references.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated tree to bind directly. bind looks up ten child views by id in a
 * fixed order. It builds the binding only when every one is found, and otherwise throws a
 * NullPointerException naming the first id that was absent. The RelativeLayout root is held
 * privately and exposed through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot, which
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EditText etLoginMessageCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final RelativeLayout rlBindPhoneTitle;

  @NonNull
  public final NestedScrollView scrollLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvSendVerifyCode;

  /**
   * Private so that instances come only from bind, which passes a view here only after finding it
   * in the tree.
   */
  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText etLoginMessageCode, @NonNull EditText etLoginPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeletePhone,
      @NonNull RelativeLayout rlBindPhoneTitle, @NonNull NestedScrollView scrollLogin,
      @NonNull TextView tvHint, @NonNull TextView tvLogin, @NonNull TextView tvPhoneArea,
      @NonNull TextView tvSendVerifyCode) {
    this.rootLayout = rootLayout;
    this.etLoginMessageCode = etLoginMessageCode;
    this.etLoginPhone = etLoginPhone;
    this.ivBack = ivBack;
    this.ivDeletePhone = ivDeletePhone;
    this.rlBindPhoneTitle = rlBindPhoneTitle;
    this.scrollLogin = scrollLogin;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvPhoneArea = tvPhoneArea;
    this.tvSendVerifyCode = tvSendVerifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent, when given, only supplies layout params. Attaching happens afterwards
    // through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the code after it with id still
    // holding the failing resource id; reaching the return inside the block means all ten lookups
    // succeeded.
    missingId: {
      id = R.id.et_login_message_code;
      // findChildViewById searches the root's descendants, not the root itself. Example: if
      // et_login_phone is absent, etLoginMessageCode is found, id becomes R.id.et_login_phone, the
      // break fires and the message names that id; the eight views after it are never looked up.
      EditText etLoginMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMessageCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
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

      id = R.id.rl_bind_phone_title;
      RelativeLayout rlBindPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.scroll_login;
      NestedScrollView scrollLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, etLoginMessageCode,
          etLoginPhone, ivBack, ivDeletePhone, rlBindPhoneTitle, scrollLogin, tvHint, tvLogin,
          tvPhoneArea, tvSendVerifyCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
