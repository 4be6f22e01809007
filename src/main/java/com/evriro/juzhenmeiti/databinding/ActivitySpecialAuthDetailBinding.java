/*
 * Binds the special-auth detail layout into eleven typed, final child references plus its
 * ConstraintLayout root. The button, two images, four RelativeLayout rows and four TextViews are
 * all required; none is wrapped in a nested binding. inflate creates the tree and delegates to
 * bind, which resolves each id in a fixed order and throws on the first one absent, so a caller
 * either gets every field filled or an exception. Instances come only from bind, since the
 * constructor is private.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivitySpecialAuthDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgainSubmit;

  @NonNull
  public final ImageView ivAuthImg;

  @NonNull
  public final ImageView ivSpecialAuthDetailBack;

  @NonNull
  public final RelativeLayout rlSpecialAuthDetailTitle;

  /**
   * bind only checks that this and the other row containers exist; it sets no content on them.
   */
  @NonNull
  public final RelativeLayout rlSpecialAuthName;

  @NonNull
  public final RelativeLayout rlSpecialAuthStatus;

  @NonNull
  public final RelativeLayout rlSpecialAuthValidity;

  @NonNull
  public final TextView tvSpecialAuthImg;

  @NonNull
  public final TextView tvSpecialAuthName;

  @NonNull
  public final TextView tvSpecialAuthStatus;

  @NonNull
  public final TextView tvSpecialAuthValidity;

  private ActivitySpecialAuthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgainSubmit, @NonNull ImageView ivAuthImg,
      @NonNull ImageView ivSpecialAuthDetailBack,
      @NonNull RelativeLayout rlSpecialAuthDetailTitle, @NonNull RelativeLayout rlSpecialAuthName,
      @NonNull RelativeLayout rlSpecialAuthStatus, @NonNull RelativeLayout rlSpecialAuthValidity,
      @NonNull TextView tvSpecialAuthImg, @NonNull TextView tvSpecialAuthName,
      @NonNull TextView tvSpecialAuthStatus, @NonNull TextView tvSpecialAuthValidity) {
    this.rootView = rootView;
    this.btnAgainSubmit = btnAgainSubmit;
    this.ivAuthImg = ivAuthImg;
    this.ivSpecialAuthDetailBack = ivSpecialAuthDetailBack;
    this.rlSpecialAuthDetailTitle = rlSpecialAuthDetailTitle;
    this.rlSpecialAuthName = rlSpecialAuthName;
    this.rlSpecialAuthStatus = rlSpecialAuthStatus;
    this.rlSpecialAuthValidity = rlSpecialAuthValidity;
    this.tvSpecialAuthImg = tvSpecialAuthImg;
    this.tvSpecialAuthName = tvSpecialAuthName;
    this.tvSpecialAuthStatus = tvSpecialAuthStatus;
    this.tvSpecialAuthValidity = tvSpecialAuthValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the root is
    // added below if asked.
    View root = inflater.inflate(R.layout.activity_special_auth_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialAuthDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: any break jumps to the code after it, where id names the child that was not
    // found.
    missingId: {
      // Lookups run in this order, so if both btn_again_submit and iv_auth_img are missing, the
      // message names btn_again_submit.
      id = R.id.btn_again_submit;
      Button btnAgainSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainSubmit == null) {
        break missingId;
      }

      id = R.id.iv_auth_img;
      ImageView ivAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthImg == null) {
        break missingId;
      }

      id = R.id.iv_special_auth_detail_back;
      ImageView ivSpecialAuthDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialAuthDetailBack == null) {
        break missingId;
      }

      id = R.id.rl_special_auth_detail_title;
      RelativeLayout rlSpecialAuthDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialAuthDetailTitle == null) {
        break missingId;
      }

      id = R.id.rl_special_auth_name;
      RelativeLayout rlSpecialAuthName = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialAuthName == null) {
        break missingId;
      }

      id = R.id.rl_special_auth_status;
      RelativeLayout rlSpecialAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialAuthStatus == null) {
        break missingId;
      }

      id = R.id.rl_special_auth_validity;
      RelativeLayout rlSpecialAuthValidity = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialAuthValidity == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_img;
      TextView tvSpecialAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialAuthImg == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_name;
      TextView tvSpecialAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialAuthName == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_status;
      TextView tvSpecialAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_validity;
      TextView tvSpecialAuthValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialAuthValidity == null) {
        break missingId;
      }

      // Only reached with all eleven children found; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivitySpecialAuthDetailBinding((ConstraintLayout) rootView, btnAgainSubmit,
          ivAuthImg, ivSpecialAuthDetailBack, rlSpecialAuthDetailTitle, rlSpecialAuthName,
          rlSpecialAuthStatus, rlSpecialAuthValidity, tvSpecialAuthImg, tvSpecialAuthName,
          tvSpecialAuthStatus, tvSpecialAuthValidity);
    }
    // Resolves the numeric id into a name of the form package:id/tv_special_auth_status for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any caller can touch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
