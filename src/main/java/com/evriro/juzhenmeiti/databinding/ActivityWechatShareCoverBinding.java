/*
 * Wraps a view tree inflated from R.layout.activity_wechat_share_cover and holds typed references
 * to nine of its descendant views plus the root. Both inflate overloads end in bind. bind looks
 * each view up by id in a fixed order and builds the instance through the private constructor, so
 * a binding exists only once every lookup has succeeded. A failed lookup throws a
 * NullPointerException naming the missing id instead of returning a partial binding.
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

public final class ActivityWechatShareCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRichCover;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final ImageView ivDeleteCover;

  @NonNull
  public final ImageView ivResetCover;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final RelativeLayout rlContentEditCover;

  @NonNull
  public final TextView tvContentEditCancel;

  @NonNull
  public final TextView tvContentEditFinish;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already been checked for null.
   */
  private ActivityWechatShareCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRichCover, @NonNull ImageView ivCoverImg,
      @NonNull ImageView ivDeleteCover, @NonNull ImageView ivResetCover,
      @NonNull ImageView ivUploadImg, @NonNull RelativeLayout rlContentEditCover,
      @NonNull TextView tvContentEditCancel, @NonNull TextView tvContentEditFinish,
      @NonNull View view) {
    this.rootView = rootView;
    this.clRichCover = clRichCover;
    this.ivCoverImg = ivCoverImg;
    this.ivDeleteCover = ivDeleteCover;
    this.ivResetCover = ivResetCover;
    this.ivUploadImg = ivUploadImg;
    this.rlContentEditCover = rlContentEditCover;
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
  public static ActivityWechatShareCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflater has no parent to build layout params
    // from and the root's layout_ attributes go unused until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatShareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets the parent supply layout params for the root
    // without adding it. The attach is done separately below so that bind still receives the root
    // itself and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_wechat_share_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatShareCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw with id still
    // holding the lookup that failed. For example, if cl_rich_cover and iv_cover_img are found but
    // iv_delete_cover is not, id equals R.id.iv_delete_cover at the throw.
    missingId: {
      id = R.id.cl_rich_cover;
      // The result type is inferred from the assignment, so a view that has this id but a
      // different class fails here with ClassCastException rather than returning null.
      ConstraintLayout clRichCover = ViewBindings.findChildViewById(rootView, id);
      if (clRichCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_img;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.iv_delete_cover;
      ImageView ivDeleteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCover == null) {
        break missingId;
      }

      id = R.id.iv_reset_cover;
      ImageView ivResetCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResetCover == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.rl_content_edit_cover;
      RelativeLayout rlContentEditCover = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEditCover == null) {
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
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new ActivityWechatShareCoverBinding((ConstraintLayout) rootView, clRichCover,
          ivCoverImg, ivDeleteCover, ivResetCover, ivUploadImg, rlContentEditCover,
          tvContentEditCancel, tvContentEditFinish, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
