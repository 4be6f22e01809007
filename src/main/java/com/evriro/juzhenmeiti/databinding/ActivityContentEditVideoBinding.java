/*
 * Gathers the thirteen child views of the activity_content_edit_video layout, rooted in a
 * RelativeLayout, into public final fields. inflate creates the view tree and forwards its root to
 * bind; bind can also be called directly on a root inflated elsewhere. bind checks each id in
 * order and calls the private constructor only after the last lookup succeeds. On the first
 * missing view it throws with that view's resource name, so no partly filled binding is ever
 * returned.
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

public final class ActivityContentEditVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivChangeVideo;

  @NonNull
  public final ImageView ivContentEditBack;

  @NonNull
  public final ImageView ivReleaseType;

  @NonNull
  public final ImageView ivSetCoverJump;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final RelativeLayout rlContentType;

  @NonNull
  public final RelativeLayout rlCoverSet;

  @NonNull
  public final RelativeLayout rlRightCoverVideo;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvContentVideoEditConfirm;

  @NonNull
  public final TextView tvCoverType;

  /**
   * Private, so every instance comes from bind with thirteen non-null views already found.
   */
  private ActivityContentEditVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddVideo, @NonNull ImageView ivChangeVideo,
      @NonNull ImageView ivContentEditBack, @NonNull ImageView ivReleaseType,
      @NonNull ImageView ivSetCoverJump, @NonNull ImageView ivVideoCover,
      @NonNull RelativeLayout rlContentEdit, @NonNull RelativeLayout rlContentType,
      @NonNull RelativeLayout rlCoverSet, @NonNull RelativeLayout rlRightCoverVideo,
      @NonNull TextView tvContentType, @NonNull TextView tvContentVideoEditConfirm,
      @NonNull TextView tvCoverType) {
    this.rootView = rootView;
    this.ivAddVideo = ivAddVideo;
    this.ivChangeVideo = ivChangeVideo;
    this.ivContentEditBack = ivContentEditBack;
    this.ivReleaseType = ivReleaseType;
    this.ivSetCoverJump = ivSetCoverJump;
    this.ivVideoCover = ivVideoCover;
    this.rlContentEdit = rlContentEdit;
    this.rlContentType = rlContentType;
    this.rlCoverSet = rlCoverSet;
    this.rlRightCoverVideo = rlRightCoverVideo;
    this.tvContentType = tvContentType;
    this.tvContentVideoEditConfirm = tvContentVideoEditConfirm;
    this.tvCoverType = tvCoverType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching, if asked for,
    // happens below with addView.
    View root = inflater.inflate(R.layout.activity_content_edit_video, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentEditVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labelled block skips the return and reaches the throw, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.iv_add_video;
      // The generic lookup result is cast to ImageView on assignment; a view of another class
      // under this id throws ClassCastException instead of returning null.
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_change_video;
      ImageView ivChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVideo == null) {
        break missingId;
      }

      // The same R.id value is also looked up by the text-and-image editor binding; the search is
      // limited to rootView's own tree, so only this layout's view can match.
      id = R.id.iv_content_edit_back;
      ImageView ivContentEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContentEditBack == null) {
        break missingId;
      }

      id = R.id.iv_release_type;
      ImageView ivReleaseType = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseType == null) {
        break missingId;
      }

      id = R.id.iv_set_cover_jump;
      ImageView ivSetCoverJump = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCoverJump == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.rl_content_type;
      RelativeLayout rlContentType = ViewBindings.findChildViewById(rootView, id);
      if (rlContentType == null) {
        break missingId;
      }

      id = R.id.rl_cover_set;
      RelativeLayout rlCoverSet = ViewBindings.findChildViewById(rootView, id);
      if (rlCoverSet == null) {
        break missingId;
      }

      id = R.id.rl_right_cover_video;
      RelativeLayout rlRightCoverVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlRightCoverVideo == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_content_video_edit_confirm;
      TextView tvContentVideoEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVideoEditConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cover_type;
      TextView tvCoverType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverType == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups passed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityContentEditVideoBinding((RelativeLayout) rootView, ivAddVideo,
          ivChangeVideo, ivContentEditBack, ivReleaseType, ivSetCoverJump, ivVideoCover,
          rlContentEdit, rlContentType, rlCoverSet, rlRightCoverVideo, tvContentType,
          tvContentVideoEditConfirm, tvCoverType);
    }
    // For example, if iv_video_cover is missing, the first five lookups pass and id is
    // R.id.iv_video_cover. The exception message then ends with that id's full
    // package:id/iv_video_cover name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
