/*
 * Binds the poster-theme crop layout to typed, non-null view references. Either inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind looks up eight
 * children by id in a fixed order and passes them, with the root, to the private constructor. A
 * binding is created only after every lookup succeeds; otherwise bind throws, so callers never
 * receive a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityPosterThemeCropBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the given view to that
   * class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivRotate;

  @NonNull
  public final LinearLayout llCameraResult;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * A public alias of rootView: bind fills both from the same cast, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityPosterThemeCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull TextView ivRotate,
      @NonNull LinearLayout llCameraResult, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRotate = ivRotate;
    this.llCameraResult = llCameraResult;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterThemeCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterThemeCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToParent is fixed to false. With a non-null parent it can
    // still build the root's layout parameters; the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_poster_theme_crop, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterThemeCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if iv_back is absent, the block exits with id equal to R.id.iv_back, and that is
      // the name reported.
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

      id = R.id.iv_rotate;
      TextView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      LinearLayout llCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (llCameraResult == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // Assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityPosterThemeCropBinding((RelativeLayout) rootView, clTitle, ivBack,
          ivRotate, llCameraResult, tvConfirm, tvTitle, ucrop, ucropFrame, rootLayout);
    }
    // Converts the numeric id into its resource name, so the exception text names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
