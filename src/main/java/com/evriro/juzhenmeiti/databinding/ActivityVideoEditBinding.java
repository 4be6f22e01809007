/*
 * Binds the activity_video_edit layout to typed fields for its checkbox, title and bottom bars,
 * text buttons and VideoView. inflate builds the tree and passes its root to bind. bind looks up
 * nine descendants by id in a fixed order and throws on the first one that is absent. A tenth
 * field, contentLayout, is the root itself, so getRoot and contentLayout return the same object.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSaveGallery;

  @NonNull
  public final ConstraintLayout clEditBottom;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout clVideoEditTitle;

  @NonNull
  public final ImageView ivVideoEditBack;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvChangeSound;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Private; only bind calls it, after every looked-up view is non-null, and contentLayout
   * receives the same object as rootView.
   */
  private ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSaveGallery, @NonNull ConstraintLayout clEditBottom,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout clVideoEditTitle,
      @NonNull ImageView ivVideoEditBack, @NonNull TextView textView4,
      @NonNull TextView tvChangeSound, @NonNull TextView tvConfirm, @NonNull TextView tvRecord,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.cbSaveGallery = cbSaveGallery;
    this.clEditBottom = clEditBottom;
    this.contentLayout = contentLayout;
    this.clVideoEditTitle = clVideoEditTitle;
    this.ivVideoEditBack = ivVideoEditBack;
    this.textView4 = textView4;
    this.tvChangeSound = tvChangeSound;
    this.tvConfirm = tvConfirm;
    this.tvRecord = tvRecord;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if cb_save_gallery is present but cl_edit_bottom is not, the block breaks at the
    // second check, the message names cl_edit_bottom, and no later view is searched.
    missingId: {
      id = R.id.cb_save_gallery;
      CheckBox cbSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveGallery == null) {
        break missingId;
      }

      id = R.id.cl_edit_bottom;
      ConstraintLayout clEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (clEditBottom == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below rootView, so the root's own id would never match. No id is set for this step, so a
      // failure here is a ClassCastException, not the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_video_edit_title;
      ConstraintLayout clVideoEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVideoEditTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_edit_back;
      ImageView ivVideoEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoEditBack == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_change_sound;
      TextView tvChangeSound = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSound == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as contentLayout.
      return new ActivityVideoEditBinding((ConstraintLayout) rootView, cbSaveGallery, clEditBottom,
          contentLayout, clVideoEditTitle, ivVideoEditBack, textView4, tvChangeSound, tvConfirm,
          tvRecord, videoPreview);
    }
    // The message is the fixed prefix plus the full resource name of the first absent id, such as
    // one ending in id/video_preview when only the VideoView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
