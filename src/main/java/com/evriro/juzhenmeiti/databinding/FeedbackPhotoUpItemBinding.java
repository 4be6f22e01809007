/*
 * Binds the feedback_photo_up_item layout, which holds a delete image and a photo image. inflate
 * creates the tree and passes its root to bind, which finds both children by id or throws, naming
 * the one that is missing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class FeedbackPhotoUpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhotoUp;

  private FeedbackPhotoUpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhotoUp) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhotoUp = ivPhotoUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackPhotoUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound. Any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.feedback_photo_up_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPhotoUpItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out with id still naming iv_delete. The exception then reports that
      // id, and iv_photo_up is never searched.
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo_up;
      ImageView ivPhotoUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUp == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FeedbackPhotoUpItemBinding((ConstraintLayout) rootView, ivDelete, ivPhotoUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
