/*
 * Binds the views of the activity_crop layout, whose root is a RelativeLayout, to typed final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and hands them all to the private constructor. bind can also be
 * called directly on a tree that is already inflated. The class keeps no state beyond these
 * references.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given, so that view must be a RelativeLayout,
   * and this is the same object as containerLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraResultOk;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final RelativeLayout llCameraResult;

  @NonNull
  public final TextView tvChangeRotate;

  /**
   * Bound from the id ucrop, not ucrop_frame; ucrop_frame is the id used for ucropFrame.
   */
  @NonNull
  public final UCropView cropView;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * Not looked up by id: bind assigns the root view itself, so this always refers to the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView viewCameraCropTop;

  private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivCameraResultOk, @NonNull ImageView ivRotate,
      @NonNull RelativeLayout llCameraResult, @NonNull TextView tvChangeRotate,
      @NonNull UCropView cropView, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout containerLayout, @NonNull TextView viewCameraCropTop) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCameraResultOk = ivCameraResultOk;
    this.ivRotate = ivRotate;
    this.llCameraResult = llCameraResult;
    this.tvChangeRotate = tvChangeRotate;
    this.cropView = cropView;
    this.ucropFrame = ucropFrame;
    this.containerLayout = containerLayout;
    this.viewCameraCropTop = viewCameraCropTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so it returns the layout's own root
    // rather than parent; parent still supplies the layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; calling addView on a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed, so only
    // the first missing view in this order is reported and later ones are never checked.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_ok;
      ImageView ivCameraResultOk = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraResultOk == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      RelativeLayout llCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (llCameraResult == null) {
        break missingId;
      }

      id = R.id.tv_change_rotate;
      TextView tvChangeRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRotate == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // This cast, like the one in the return below, throws ClassCastException if the root is not
      // a RelativeLayout; it leaves id unchanged, so a later failed lookup still names its own
      // view.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.view_camera_crop_top;
      TextView viewCameraCropTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraCropTop == null) {
        break missingId;
      }

      return new ActivityCropBinding((RelativeLayout) rootView, clTitle, ivBack, ivCameraResultOk,
          ivRotate, llCameraResult, tvChangeRotate, cropView, ucropFrame, containerLayout,
          viewCameraCropTop);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // exception message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
