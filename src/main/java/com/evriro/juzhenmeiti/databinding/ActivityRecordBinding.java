/*
 * Binds the activity_record layout, which mixes standard widgets with the custom types
 * CaptureLayout, CameraView, FocusImageView and CameraTabView. inflate builds the tree and hands
 * its root to bind. bind checks eleven ids in order and either constructs an instance holding all
 * of them or throws, naming the first id it could not find. The resulting final fields and getRoot
 * are what callers use afterwards.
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
import com.evriro.juzhenmeiti.widget.record.video.recorder.CaptureLayout;
import com.evriro.juzhenmeiti.widget.record.video.recorder.ui.CameraView;
import com.evriro.juzhenmeiti.widget.record.video.recorder.ui.FocusImageView;
import com.evriro.juzhenmeiti.widget.record.widget.CameraTabView;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final ImageView imageSwitch;

  /**
   * Bound from iv_back, the same id that ActivityQrMediaBinding uses. Each lookup is limited to
   * its own root view, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the view with id iv_tab_indicator, typed only as View, so callers must cast it to use
   * anything beyond View methods.
   */
  @NonNull
  public final View view;

  /**
   * The field types must match the classes declared in the layout for record_camera_view,
   * recorder_focus_iv, capture_layout and tl_camera_tab, or bind throws a ClassCastException at
   * assignment.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FocusImageView recorderFocusIv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlVideoTitle;

  @NonNull
  public final CameraTabView tlCameraTab;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView rephotoText;

  /**
   * Private, so a binding exists only after bind has found all eleven views.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull ImageView imageSwitch,
      @NonNull ImageView ivBack, @NonNull View view, @NonNull CameraView cameraView,
      @NonNull FocusImageView recorderFocusIv, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlVideoTitle, @NonNull CameraTabView tlCameraTab,
      @NonNull TextView tvConfirm, @NonNull TextView rephotoText) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.imageSwitch = imageSwitch;
    this.ivBack = ivBack;
    this.view = view;
    this.cameraView = cameraView;
    this.recorderFocusIv = recorderFocusIv;
    this.rlBottom = rlBottom;
    this.rlVideoTitle = rlVideoTitle;
    this.tlCameraTab = tlCameraTab;
    this.tvConfirm = tvConfirm;
    this.rephotoText = rephotoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the value passed to bind is the layout's root, not the
    // parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step records its id before searching, and the first null breaks out to the error path
    // with that id. For example, a missing recorder_focus_iv leaves id at R.id.recorder_focus_iv
    // after five successful lookups, and the last five ids are never checked.
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tab_indicator;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.recorder_focus_iv;
      FocusImageView recorderFocusIv = ViewBindings.findChildViewById(rootView, id);
      if (recorderFocusIv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_video_title;
      RelativeLayout rlVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitle == null) {
        break missingId;
      }

      id = R.id.tl_camera_tab;
      CameraTabView tlCameraTab = ViewBindings.findChildViewById(rootView, id);
      if (tlCameraTab == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rephoto;
      TextView rephotoText = ViewBindings.findChildViewById(rootView, id);
      if (rephotoText == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast here throws if the root is not a
      // ConstraintLayout.
      return new ActivityRecordBinding((ConstraintLayout) rootView, captureLayout, imageSwitch,
          ivBack, view, cameraView, recorderFocusIv, rlBottom, rlVideoTitle, tlCameraTab,
          tvConfirm, rephotoText);
    }
    // Resolves the failing id to its resource name so the thrown message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
