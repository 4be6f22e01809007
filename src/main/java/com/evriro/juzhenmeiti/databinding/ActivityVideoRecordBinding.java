/*
 * Binds the activity_video_record layout, which holds a CaptureLayout, a SurfaceView, a VideoView
 * preview, title and top bars, and the confirm, retry and tip texts. inflate builds the view tree
 * and hands its root to bind. bind looks up twelve required descendants by id in a fixed order,
 * then either builds the holder through the private constructor or throws naming the first absent
 * id. All fields are final and set once, so a holder always refers to the same tree.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.record.video.recorder.CaptureLayout;

public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CaptureLayout, so the element with id capture_layout must be that class or
   * a subclass for the assignment in bind to succeed; otherwise it throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideoRecordTitle;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivVideoRecordBack;

  @NonNull
  public final LinearLayout llRecordOperation;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvRetryRecord;

  @NonNull
  public final VideoView videoPreview;

  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clVideoRecordTitle, @NonNull ImageView ivRecord,
      @NonNull ImageView ivVideoRecordBack, @NonNull LinearLayout llRecordOperation,
      @NonNull RelativeLayout rlBottom, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvConfirm, @NonNull TextView tvRecordTip,
      @NonNull TextView tvRetryRecord, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.clTop = clTop;
    this.clVideoRecordTitle = clVideoRecordTitle;
    this.ivRecord = ivRecord;
    this.ivVideoRecordBack = ivVideoRecordBack;
    this.llRecordOperation = llRecordOperation;
    this.rlBottom = rlBottom;
    this.surfaceView = surfaceView;
    this.tvConfirm = tvConfirm;
    this.tvRecordTip = tvRecordTip;
    this.tvRetryRecord = tvRetryRecord;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent, and bind still receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tv_confirm and video_preview are the same id names that ActivityVideoEditBinding looks up,
    // but each lookup searches only under the rootView passed in, so the two layouts do not
    // interfere. Lookups stop at the first null, so only that id is reported.
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_video_record_title;
      ConstraintLayout clVideoRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVideoRecordTitle == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_video_record_back;
      ImageView ivVideoRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordBack == null) {
        break missingId;
      }

      id = R.id.ll_record_operation;
      LinearLayout llRecordOperation = ViewBindings.findChildViewById(rootView, id);
      if (llRecordOperation == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_retry_record;
      TextView tvRetryRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryRecord == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all twelve lookups succeed.
      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, captureLayout, clTop,
          clVideoRecordTitle, ivRecord, ivVideoRecordBack, llRecordOperation, rlBottom,
          surfaceView, tvConfirm, tvRecordTip, tvRetryRecord, videoPreview);
    }
    // getResourceName may itself throw if id is not a known resource; here it always comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // Any caller of inflate or bind receives this NullPointerException directly; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
