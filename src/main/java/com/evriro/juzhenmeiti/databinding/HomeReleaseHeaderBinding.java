/*
 * Wraps an inflated home_release_header layout in an object whose public fields hold its twelve
 * required child views, so callers reach them without their own lookups. inflate creates the view
 * tree and hands it to bind. bind looks up each child by id in a fixed order, then either builds
 * the binding or throws on the first child it cannot find. getRoot returns the ConstraintLayout
 * that bind was given, which must be the layout's top view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class HomeReleaseHeaderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private, unlike the child fields, and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeReleaseItem;

  @NonNull
  public final View greyView;

  @NonNull
  public final ImageView ivAlreadyRelease;

  @NonNull
  public final ImageView ivDraftRelease;

  @NonNull
  public final ImageView ivWaitRelease;

  @NonNull
  public final LinearLayout llHomeImportRelease;

  @NonNull
  public final LinearLayout llHomeNewRelease;

  @NonNull
  public final RelativeLayout rlHomeAlreadyRelease;

  @NonNull
  public final RelativeLayout rlHomeDraftRelease;

  @NonNull
  public final RelativeLayout rlHomeWaitRelease;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Filled from R.id.view as a plain View, so callers who need widget-specific methods must cast
   * it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeReleaseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeReleaseItem, @NonNull View greyView,
      @NonNull ImageView ivAlreadyRelease, @NonNull ImageView ivDraftRelease,
      @NonNull ImageView ivWaitRelease, @NonNull LinearLayout llHomeImportRelease,
      @NonNull LinearLayout llHomeNewRelease, @NonNull RelativeLayout rlHomeAlreadyRelease,
      @NonNull RelativeLayout rlHomeDraftRelease, @NonNull RelativeLayout rlHomeWaitRelease,
      @NonNull TextView tvRecommend, @NonNull View view) {
    this.rootView = rootView;
    this.clHomeReleaseItem = clHomeReleaseItem;
    this.greyView = greyView;
    this.ivAlreadyRelease = ivAlreadyRelease;
    this.ivDraftRelease = ivDraftRelease;
    this.ivWaitRelease = ivWaitRelease;
    this.llHomeImportRelease = llHomeImportRelease;
    this.llHomeNewRelease = llHomeNewRelease;
    this.rlHomeAlreadyRelease = rlHomeAlreadyRelease;
    this.rlHomeDraftRelease = rlHomeDraftRelease;
    this.rlHomeWaitRelease = rlHomeWaitRelease;
    this.tvRecommend = tvRecommend;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies the layout params for the new root,
   * then adds the root by hand when asked. parent may be null only when attachToParent is false,
   * because addView is called on it otherwise.
   */
  @NonNull
  public static HomeReleaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_release_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the order listed below, and the first lookup that returns null ends
   * the scan, so the error names only that id. For example, if grey_view and tv_recommend are both
   * absent, the exception reports grey_view: it is checked second, and tv_recommend is never
   * reached.
   */
  @NonNull
  public static HomeReleaseHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.cl_home_release_item;
      ConstraintLayout clHomeReleaseItem = ViewBindings.findChildViewById(rootView, id);
      if (clHomeReleaseItem == null) {
        break missingId;
      }

      id = R.id.grey_view;
      View greyView = ViewBindings.findChildViewById(rootView, id);
      if (greyView == null) {
        break missingId;
      }

      id = R.id.iv_already_release;
      ImageView ivAlreadyRelease = ViewBindings.findChildViewById(rootView, id);
      if (ivAlreadyRelease == null) {
        break missingId;
      }

      id = R.id.iv_draft_release;
      ImageView ivDraftRelease = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftRelease == null) {
        break missingId;
      }

      id = R.id.iv_wait_release;
      ImageView ivWaitRelease = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitRelease == null) {
        break missingId;
      }

      id = R.id.ll_home_import_release;
      LinearLayout llHomeImportRelease = ViewBindings.findChildViewById(rootView, id);
      if (llHomeImportRelease == null) {
        break missingId;
      }

      id = R.id.ll_home_new_release;
      LinearLayout llHomeNewRelease = ViewBindings.findChildViewById(rootView, id);
      if (llHomeNewRelease == null) {
        break missingId;
      }

      id = R.id.rl_home_already_release;
      RelativeLayout rlHomeAlreadyRelease = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeAlreadyRelease == null) {
        break missingId;
      }

      id = R.id.rl_home_draft_release;
      RelativeLayout rlHomeDraftRelease = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeDraftRelease == null) {
        break missingId;
      }

      id = R.id.rl_home_wait_release;
      RelativeLayout rlHomeWaitRelease = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeWaitRelease == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new HomeReleaseHeaderBinding((ConstraintLayout) rootView, clHomeReleaseItem, greyView,
          ivAlreadyRelease, ivDraftRelease, ivWaitRelease, llHomeImportRelease, llHomeNewRelease,
          rlHomeAlreadyRelease, rlHomeDraftRelease, rlHomeWaitRelease, tvRecommend, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
