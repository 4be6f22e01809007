/*
 * Binds the activity_create_special_auth layout to eleven typed, final fields, one per required
 * child view. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind looks up every id in declaration order and builds the instance only if all are found.
 * A single absent view stops the lookups and raises a NullPointerException naming that view's id,
 * so a binding never holds a null field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityCreateSpecialAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so another
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id btn_specia_authentication_submit, which must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button btnSpeciaAuthenticationSubmit;

  /**
   * Bound from the id imageView8, the only field whose id is not in the underscore form used by
   * the others.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivCreateSpecialAuthBack;

  @NonNull
  public final RelativeLayout rlAuthValidity;

  @NonNull
  public final RelativeLayout rlCreateSpecialAuthTitle;

  @NonNull
  public final RelativeLayout rlSpecialAuthInfo;

  @NonNull
  public final RecyclerView rvSpecialImg;

  @NonNull
  public final TextView tvAuthValidity;

  @NonNull
  public final TextView tvAuthValidityHint;

  @NonNull
  public final TextView tvSpecialAuthHint;

  @NonNull
  public final TextView tvSpecialAuthName;

  /**
   * Private, so only bind constructs instances, after all eleven lookups have returned views.
   */
  private ActivityCreateSpecialAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSpeciaAuthenticationSubmit, @NonNull ImageView imageView8,
      @NonNull ImageView ivCreateSpecialAuthBack, @NonNull RelativeLayout rlAuthValidity,
      @NonNull RelativeLayout rlCreateSpecialAuthTitle, @NonNull RelativeLayout rlSpecialAuthInfo,
      @NonNull RecyclerView rvSpecialImg, @NonNull TextView tvAuthValidity,
      @NonNull TextView tvAuthValidityHint, @NonNull TextView tvSpecialAuthHint,
      @NonNull TextView tvSpecialAuthName) {
    this.rootView = rootView;
    this.btnSpeciaAuthenticationSubmit = btnSpeciaAuthenticationSubmit;
    this.imageView8 = imageView8;
    this.ivCreateSpecialAuthBack = ivCreateSpecialAuthBack;
    this.rlAuthValidity = rlAuthValidity;
    this.rlCreateSpecialAuthTitle = rlCreateSpecialAuthTitle;
    this.rlSpecialAuthInfo = rlSpecialAuthInfo;
    this.rvSpecialImg = rvSpecialImg;
    this.tvAuthValidity = tvAuthValidity;
    this.tvAuthValidityHint = tvAuthValidityHint;
    this.tvSpecialAuthHint = tvSpecialAuthHint;
    this.tvSpecialAuthName = tvSpecialAuthName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSpecialAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller receives a detached root and must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSpecialAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout's own top view. If attach were
    // true, inflate would return parent instead, and the cast in bind would apply to the wrong
    // view. addView then attaches the root manually; this requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_special_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSpecialAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, break skips the rest of the block with id left at the failing
    // view. For example, if rl_auth_validity is absent, the later lookups such as rv_special_img
    // never run, and only rl_auth_validity is named.
    missingId: {
      // Checked first, so when it is absent it is reported no matter which other views are also
      // missing.
      id = R.id.btn_specia_authentication_submit;
      Button btnSpeciaAuthenticationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeciaAuthenticationSubmit == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_create_special_auth_back;
      ImageView ivCreateSpecialAuthBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateSpecialAuthBack == null) {
        break missingId;
      }

      id = R.id.rl_auth_validity;
      RelativeLayout rlAuthValidity = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthValidity == null) {
        break missingId;
      }

      id = R.id.rl_create_special_auth_title;
      RelativeLayout rlCreateSpecialAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateSpecialAuthTitle == null) {
        break missingId;
      }

      id = R.id.rl_special_auth_info;
      RelativeLayout rlSpecialAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialAuthInfo == null) {
        break missingId;
      }

      id = R.id.rv_special_img;
      RecyclerView rvSpecialImg = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialImg == null) {
        break missingId;
      }

      id = R.id.tv_auth_validity;
      TextView tvAuthValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthValidity == null) {
        break missingId;
      }

      id = R.id.tv_auth_validity_hint;
      TextView tvAuthValidityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthValidityHint == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_hint;
      TextView tvSpecialAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_name;
      TextView tvSpecialAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialAuthName == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; several neighbouring parameters share a type,
      // so a swapped pair would compile but leave fields pointing at the wrong views.
      return new ActivityCreateSpecialAuthBinding((ConstraintLayout) rootView,
          btnSpeciaAuthenticationSubmit, imageView8, ivCreateSpecialAuthBack, rlAuthValidity,
          rlCreateSpecialAuthTitle, rlSpecialAuthInfo, rvSpecialImg, tvAuthValidity,
          tvAuthValidityHint, tvSpecialAuthHint, tvSpecialAuthName);
    }
    // Reached only through a break; the resource name of the recorded id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
