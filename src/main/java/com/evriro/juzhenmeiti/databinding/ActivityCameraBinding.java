/*
 * Binds the activity_camera layout's views, sixteen public fields plus the root, into one object.
 * The inflate overloads inflate the layout and hand it to bind. bind looks up fifteen views by id
 * in a fixed order and stops at the first one absent, throwing a NullPointerException that names
 * it. The root itself is not looked up: bind casts it to RelativeLayout and stores that same
 * object twice, as the private root behind getRoot and as the public rootView field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.ui.my.setting.auth.camera.CameraPreview;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final FrameLayout flCameraOption;

  /**
   * A Guideline is a View, so bind resolves it by id like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCameraCrop;

  @NonNull
  public final ImageView ivCameraFinish;

  @NonNull
  public final ImageView ivCameraResultCancel;

  @NonNull
  public final ImageView ivCameraResultOk;

  @NonNull
  public final ImageView ivCameraTake;

  @NonNull
  public final ConstraintLayout llCameraCropContainer;

  @NonNull
  public final LinearLayout llCameraOption;

  @NonNull
  public final RelativeLayout llCameraResult;

  /**
   * The same object as rootLayout, not a separate child; bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeRotate;

  /**
   * The crop views are of mixed types: bottom and top are TextViews and left is a plain View, and
   * bind's assignments require exactly those types.
   */
  @NonNull
  public final TextView viewCameraCropBottom;

  @NonNull
  public final View viewCameraCropLeft;

  @NonNull
  public final TextView viewCameraCropTop;

  /**
   * Private so that instances come only from bind, once every view has been found and the root has
   * been cast.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CameraPreview cameraPreview, @NonNull FrameLayout flCameraOption,
      @NonNull Guideline guideline, @NonNull ImageView ivCameraCrop,
      @NonNull ImageView ivCameraFinish, @NonNull ImageView ivCameraResultCancel,
      @NonNull ImageView ivCameraResultOk, @NonNull ImageView ivCameraTake,
      @NonNull ConstraintLayout llCameraCropContainer, @NonNull LinearLayout llCameraOption,
      @NonNull RelativeLayout llCameraResult, @NonNull RelativeLayout rootView,
      @NonNull TextView tvChangeRotate, @NonNull TextView viewCameraCropBottom,
      @NonNull View viewCameraCropLeft, @NonNull TextView viewCameraCropTop) {
    this.rootLayout = rootLayout;
    this.cameraPreview = cameraPreview;
    this.flCameraOption = flCameraOption;
    this.guideline = guideline;
    this.ivCameraCrop = ivCameraCrop;
    this.ivCameraFinish = ivCameraFinish;
    this.ivCameraResultCancel = ivCameraResultCancel;
    this.ivCameraResultOk = ivCameraResultOk;
    this.ivCameraTake = ivCameraTake;
    this.llCameraCropContainer = llCameraCropContainer;
    this.llCameraOption = llCameraOption;
    this.llCameraResult = llCameraResult;
    this.rootView = rootView;
    this.tvChangeRotate = tvChangeRotate;
    this.viewCameraCropBottom = viewCameraCropBottom;
    this.viewCameraCropLeft = viewCameraCropLeft;
    this.viewCameraCropTop = viewCameraCropTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; parent must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id; the
    // return inside it is reached only after all fifteen lookups succeed.
    missingId: {
      id = R.id.camera_preview;
      // The search covers the root's descendants but not the root itself, and a view of the wrong
      // class under this id fails with ClassCastException rather than as missing.
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.fl_camera_option;
      FrameLayout flCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (flCameraOption == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_camera_crop;
      ImageView ivCameraCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraCrop == null) {
        break missingId;
      }

      id = R.id.iv_camera_finish;
      ImageView ivCameraFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFinish == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_cancel;
      ImageView ivCameraResultCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraResultCancel == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_ok;
      ImageView ivCameraResultOk = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraResultOk == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      ImageView ivCameraTake = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTake == null) {
        break missingId;
      }

      id = R.id.ll_camera_crop_container;
      ConstraintLayout llCameraCropContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCameraCropContainer == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      LinearLayout llCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (llCameraOption == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      RelativeLayout llCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (llCameraResult == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, before tv_change_rotate and the three ids after it are
      // checked, and before any of them could be reported missing.
      RelativeLayout cameraRoot = (RelativeLayout) rootView;

      id = R.id.tv_change_rotate;
      TextView tvChangeRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRotate == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_bottom;
      TextView viewCameraCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraCropBottom == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_left;
      // Typed as plain View, unlike the top and bottom crop views, so any view class under this id
      // is accepted.
      View viewCameraCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraCropLeft == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_top;
      TextView viewCameraCropTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraCropTop == null) {
        break missingId;
      }

      // cameraRoot is passed twice, first as rootLayout and again as rootView, so getRoot() and
      // the rootView field return the same instance.
      return new ActivityCameraBinding(cameraRoot, cameraPreview, flCameraOption,
          guideline, ivCameraCrop, ivCameraFinish, ivCameraResultCancel, ivCameraResultOk,
          ivCameraTake, llCameraCropContainer, llCameraOption, llCameraResult, cameraRoot,
          tvChangeRotate, viewCameraCropBottom, viewCameraCropLeft, viewCameraCropTop);
    }
    // Example: if ll_camera_result is absent, the ten lookups before it succeed and id stays
    // R.id.ll_camera_result, so the message carries that resource name; the root cast and the four
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
