/*
 * Holds typed references to three child views of the activity_media_service layout, which has a
 * RelativeLayout as its top view. Both inflate overloads funnel into bind, which looks each id up
 * under the root and only then runs the private constructor, so every field of a built instance is
 * non-null. getRoot returns the inflated top view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityMediaServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaServiceBack;

  @NonNull
  public final LinearLayout llServiceItem;

  @NonNull
  public final RelativeLayout rlMediaServiceTitle;

  private ActivityMediaServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMediaServiceBack, @NonNull LinearLayout llServiceItem,
      @NonNull RelativeLayout rlMediaServiceTitle) {
    this.rootView = rootView;
    this.ivMediaServiceBack = ivMediaServiceBack;
    this.llServiceItem = llServiceItem;
    this.rlMediaServiceTitle = rlMediaServiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that depend on a container's params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own top view, not the parent; the
    // parent still lends its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_media_service, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaServiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.iv_media_service_back;
      ImageView ivMediaServiceBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaServiceBack == null) {
        break missingId;
      }

      id = R.id.ll_service_item;
      LinearLayout llServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (llServiceItem == null) {
        break missingId;
      }

      id = R.id.rl_media_service_title;
      RelativeLayout rlMediaServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaServiceTitle == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails this cast with a ClassCastException.
      return new ActivityMediaServiceBinding((RelativeLayout) rootView, ivMediaServiceBack,
          llServiceItem, rlMediaServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
