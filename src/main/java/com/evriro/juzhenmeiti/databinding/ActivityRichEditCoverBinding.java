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

import com.evriro.juzhenmeiti.R;

/**
 * View binding for the rich-edit cover layout; bind() requires every listed id to be present under
 * the root, or it throws.
 */
public final class ActivityRichEditCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final ImageView ivDeleteCover;

  @NonNull
  public final ImageView ivResetCover;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final TextView tvContentEditCancel;

  @NonNull
  public final TextView tvContentEditFinish;

  @NonNull
  public final View view;

  /**
   * Some looked-up views (clRichCover, rlContentEditCover, textView9) are required by bind() but
   * not kept as fields; they still must exist in the layout.
   */
  private ActivityRichEditCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRichCover, @NonNull ImageView ivCoverImg,
      @NonNull ImageView ivDeleteCover, @NonNull ImageView ivResetCover,
      @NonNull ImageView ivUploadImg, @NonNull RelativeLayout rlContentEditCover,
      @NonNull TextView textView9, @NonNull TextView tvContentEditCancel,
      @NonNull TextView tvContentEditFinish, @NonNull View view) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.ivDeleteCover = ivDeleteCover;
    this.ivResetCover = ivResetCover;
    this.ivUploadImg = ivUploadImg;
    this.tvContentEditCancel = tvContentEditCancel;
    this.tvContentEditFinish = tvContentEditFinish;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the root is added at most once, by addView
    // below; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_rich_edit_cover, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditCoverBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the error after the block names the first missing view.
    int id;
    // Each failed lookup breaks out of this block; reaching the return means every view was found.
    missingId: {
      id = R.id.cl_rich_cover;
      ConstraintLayout clRichCover = (ConstraintLayout) rootView.findViewById(id);
      if (clRichCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_img;
      ImageView ivCoverImg = (ImageView) rootView.findViewById(id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.iv_delete_cover;
      ImageView ivDeleteCover = (ImageView) rootView.findViewById(id);
      if (ivDeleteCover == null) {
        break missingId;
      }

      id = R.id.iv_reset_cover;
      ImageView ivResetCover = (ImageView) rootView.findViewById(id);
      if (ivResetCover == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView ivUploadImg = (ImageView) rootView.findViewById(id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.rl_content_edit_cover;
      RelativeLayout rlContentEditCover = (RelativeLayout) rootView.findViewById(id);
      if (rlContentEditCover == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_cancel;
      TextView tvContentEditCancel = (TextView) rootView.findViewById(id);
      if (tvContentEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_finish;
      TextView tvContentEditFinish = (TextView) rootView.findViewById(id);
      if (tvContentEditFinish == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityRichEditCoverBinding((ConstraintLayout) rootView, clRichCover, ivCoverImg,
          ivDeleteCover, ivResetCover, ivUploadImg, rlContentEditCover, textView9,
          tvContentEditCancel, tvContentEditFinish, view);
    }
    // Runs only after a break, turning the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
