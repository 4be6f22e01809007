/*
 * Binds the about-us layout to typed view fields. inflate builds the view tree and hands its root
 * to bind, which looks up every required child by id and either builds a binding holding them all
 * or throws. The root itself must be a RelativeLayout, because bind casts it. Once built, the
 * binding only holds the views, and getRoot returns the top one.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHaveUpdate;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvRelatedLicenses;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserPolice;

  /**
   * Private, so bind is the only way to build one, and every field is set to a view that was
   * found, never null.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCheckUpdate,
      @NonNull ImageView ivBack, @NonNull ImageView ivHaveUpdate, @NonNull ImageView ivInto,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvContactUs, @NonNull TextView tvRelatedLicenses,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserPolice) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.ivBack = ivBack;
    this.ivHaveUpdate = ivHaveUpdate;
    this.ivInto = ivInto;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlTitle = rlTitle;
    this.tvContactUs = tvContactUs;
    this.tvRelatedLicenses = tvRelatedLicenses;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserPolice = tvUserPolice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
    // must set params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params; the add
    // happens below so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves the block with id still holding the id just looked up, so the code after
    // the block can name that view.
    missingId: {
      id = R.id.btn_check_update;
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_have_update;
      ImageView ivHaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveUpdate == null) {
        break missingId;
      }

      id = R.id.iv_into;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_related_licenses;
      TextView tvRelatedLicenses = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedLicenses == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_police;
      TextView tvUserPolice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolice == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, btnCheckUpdate, ivBack,
          ivHaveUpdate, ivInto, rlCheckUpdate, rlTitle, tvContactUs, tvRelatedLicenses,
          tvUserAgreement, tvUserPolice);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
