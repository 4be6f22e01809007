/*
 * Binds one cover row: a ConstraintLayout root holding a cover image, a selection marker image and
 * a title. inflate builds the row from R.layout.adapter_cover_item and then calls bind. bind finds
 * the three children and stores them in final fields, so no further lookups are needed while the
 * row is reused.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is not a separate child container.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView coverTitle;

  private AdapterCoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView coverImage,
      @NonNull ImageView selectImage, @NonNull TextView coverTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.coverImage = coverImage;
    this.selectImage = selectImage;
    this.coverTitle = coverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so bind receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCoverItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order iv_cover_img, iv_select, tv_cover_title. The id left in place
    // when the block is exited names the first one missing.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.iv_cover_img;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tv_cover_title;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      return new AdapterCoverItemBinding((ConstraintLayout) rootView, layout, coverImage,
          selectImage, coverTitle);
    }
    // Turns the id into its resource name, for example one ending in id/iv_select, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
