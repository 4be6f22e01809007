/*
 * Binds the activity_map_view layout, a RelativeLayout root holding a MapView, an ImageView and a
 * RelativeLayout. bind finds the three children by id in order. It either builds the binding with
 * all three or throws a NullPointerException naming the first id it could not find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.evriro.juzhenmeiti.R;

public final class ActivityMapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.bmapView as ActivityMapBinding but reads it as a MapView. A view of another
   * class under that id in this layout throws ClassCastException in bind.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView ivMediaRangeBack;

  @NonNull
  public final RelativeLayout rlMediaRangeTitle;

  private ActivityMapViewBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView ivMediaRangeBack, @NonNull RelativeLayout rlMediaRangeTitle) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.ivMediaRangeBack = ivMediaRangeBack;
    this.rlMediaRangeTitle = rlMediaRangeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies LayoutParams during inflation; attaching happens through
   * addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.iv_media_range_back;
      ImageView ivMediaRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaRangeBack == null) {
        break missingId;
      }

      id = R.id.rl_media_range_title;
      RelativeLayout rlMediaRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaRangeTitle == null) {
        break missingId;
      }

      return new ActivityMapViewBinding((RelativeLayout) rootView, bmapView, ivMediaRangeBack,
          rlMediaRangeTitle);
    }
    // For example, if iv_media_range_back is absent, id still holds that id once the map view has
    // been found, rl_media_range_title is never searched, and the message names
    // iv_media_range_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
