/*
 * Gives typed access to the poster-release layout's views: a title bar and title text, a back
 * image, an XBanner, a bottom LinearLayout and four buttons. inflate builds
 * R.layout.activity_poster_release without attaching it to the inflater's parent and passes the
 * root to bind. bind looks up each required child in a fixed order and stops at the first that is
 * absent, throwing a NullPointerException that names its resource. Otherwise it builds the binding
 * with the root cast to RelativeLayout.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.xbanner.XBanner;

/**
 * Final with a private constructor, so instances come only from inflate or bind, and every field
 * has passed a null check.
 */
public final class ActivityPosterReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveGallery;

  @NonNull
  public final Button btnSavePhoto;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnShareSmallRoutine;

  @NonNull
  public final ImageView ivPosterBack;

  @NonNull
  public final LinearLayout llMediaCodeBottom;

  @NonNull
  public final RelativeLayout rlPosterTitle;

  @NonNull
  public final TextView tvPosterTitle;

  @NonNull
  public final XBanner xbanner;

  /**
   * The four Button parameters come first and in a row, so swapping their order in the bind call
   * would compile but wire, for example, btnShare to the save-photo view.
   */
  private ActivityPosterReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveGallery, @NonNull Button btnSavePhoto, @NonNull Button btnShare,
      @NonNull Button btnShareSmallRoutine, @NonNull ImageView ivPosterBack,
      @NonNull LinearLayout llMediaCodeBottom, @NonNull RelativeLayout rlPosterTitle,
      @NonNull TextView tvPosterTitle, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.btnSaveGallery = btnSaveGallery;
    this.btnSavePhoto = btnSavePhoto;
    this.btnShare = btnShare;
    this.btnShareSmallRoutine = btnShareSmallRoutine;
    this.ivPosterBack = ivPosterBack;
    this.llMediaCodeBottom = llMediaCodeBottom;
    this.rlPosterTitle = rlPosterTitle;
    this.tvPosterTitle = tvPosterTitle;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the root's XML layout
   * parameters have no container to be generated for.
   */
  @NonNull
  public static ActivityPosterReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned View is the layout root; attaching happens in the
    // next step, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poster_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order; e.g. if both btn_share and xbanner are missing, the
    // btn_share check breaks first, and its id is the one reported.
    missingId: {
      id = R.id.btn_save_gallery;
      // findChildViewById searches below rootView and returns null on no match; a view of another
      // class under the id raises ClassCastException at this assignment.
      Button btnSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGallery == null) {
        break missingId;
      }

      id = R.id.btn_save_photo;
      Button btnSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePhoto == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_small_routine;
      Button btnShareSmallRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSmallRoutine == null) {
        break missingId;
      }

      id = R.id.iv_poster_back;
      ImageView ivPosterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterBack == null) {
        break missingId;
      }

      id = R.id.ll_media_code_bottom;
      LinearLayout llMediaCodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMediaCodeBottom == null) {
        break missingId;
      }

      id = R.id.rl_poster_title;
      RelativeLayout rlPosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_poster_title;
      TextView tvPosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTitle == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeded, so a root of another
      // type surfaces here as ClassCastException rather than the missing-view error.
      return new ActivityPosterReleaseBinding((RelativeLayout) rootView, btnSaveGallery,
          btnSavePhoto, btnShare, btnShareSmallRoutine, ivPosterBack, llMediaCodeBottom,
          rlPosterTitle, tvPosterTitle, xbanner);
    }
    // getResourceName turns the id stored by the failing check into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
