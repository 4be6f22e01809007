/*
 * Wraps the root of the activity_rich_edit_video layout and exposes its eight required child views
 * as typed final fields. Either inflate overload builds the view tree and hands it to bind, which
 * finds every child by id in a fixed order and then calls the private constructor. bind can also
 * be called directly on a view that is already inflated. A missing child stops construction with a
 * NullPointerException naming that child's resource, so a built object never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityRichEditVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivChangeVideo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RelativeLayout rlContentEditVideo;

  @NonNull
  public final RelativeLayout rlUploadVideo;

  @NonNull
  public final TextView tvContentEditCancel;

  @NonNull
  public final TextView tvContentEditFinish;

  private ActivityRichEditVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView ivAddVideo, @NonNull ImageView ivChangeVideo,
      @NonNull ImageView ivVideoCover, @NonNull RelativeLayout rlContentEditVideo,
      @NonNull RelativeLayout rlUploadVideo, @NonNull TextView tvContentEditCancel,
      @NonNull TextView tvContentEditFinish) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivAddVideo = ivAddVideo;
    this.ivChangeVideo = ivChangeVideo;
    this.ivVideoCover = ivVideoCover;
    this.rlContentEditVideo = rlContentEditVideo;
    this.rlUploadVideo = rlUploadVideo;
    this.tvContentEditCancel = tvContentEditCancel;
    this.tvContentEditFinish = tvContentEditFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout attributes get no parent
    // LayoutParams until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams from it
    // while addView does the attaching; bind therefore always receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_rich_edit_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break carries the id that failed: if
      // iv_add_video is found but iv_change_video is not, id is left as R.id.iv_change_video.
      id = R.id.iv_add_video;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_change_video;
      ImageView ivChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rl_content_edit_video;
      RelativeLayout rlContentEditVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEditVideo == null) {
        break missingId;
      }

      id = R.id.rl_upload_video;
      RelativeLayout rlUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_cancel;
      TextView tvContentEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_finish;
      TextView tvContentEditFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditFinish == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityRichEditVideoBinding((ConstraintLayout) rootView, dividerView, ivAddVideo,
          ivChangeVideo, ivVideoCover, rlContentEditVideo, rlUploadVideo, tvContentEditCancel,
          tvContentEditFinish);
    }
    // Reached only through a break; getResourceName turns the saved id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
