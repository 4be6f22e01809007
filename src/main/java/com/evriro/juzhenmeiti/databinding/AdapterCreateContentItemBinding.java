/*
 * Binds one content list row: a LinearLayout root holding two add buttons, a rounded content
 * image, delete, drag-sort and play icons, a RelativeLayout content container, and two text views
 * for content and position. inflate builds the row from R.layout.adapter_create_content_item and
 * passes it to bind. bind looks up all nine children once and stores them in final fields, so an
 * adapter can show, hide or listen on each control without searching the tree again.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class AdapterCreateContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView addBottomImage;

  /**
   * Typed as the app's RoundCornerImageView. The view found under iv_content_img must be that
   * class, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView contentImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView dragSortImage;

  @NonNull
  public final ImageView playImage;

  /**
   * Container for the row's content, looked up under rl_content_item; it is distinct from the
   * LinearLayout root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView positionText;

  private AdapterCreateContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull ImageView addBottomImage,
      @NonNull RoundCornerImageView contentImage, @NonNull ImageView deleteImage,
      @NonNull ImageView dragSortImage, @NonNull ImageView playImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addBottomImage = addBottomImage;
    this.contentImage = contentImage;
    this.deleteImage = deleteImage;
    this.dragSortImage = dragSortImage;
    this.playImage = playImage;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreateContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating means bind gets the row root and can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.adapter_create_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreateContentItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, from iv_add_content to tv_position, and stop at the
    // first miss. If iv_play_img and tv_position are both absent, only iv_play_img is reported.
    missingId: {
      id = R.id.iv_add_content;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_add_content_bottom;
      ImageView addBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (addBottomImage == null) {
        break missingId;
      }

      id = R.id.iv_content_img;
      // The generic return type is inferred as RoundCornerImageView, so a plain ImageView under
      // this id causes ClassCastException here instead of a null result.
      RoundCornerImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_item;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_drag_sort;
      ImageView dragSortImage = ViewBindings.findChildViewById(rootView, id);
      if (dragSortImage == null) {
        break missingId;
      }

      id = R.id.iv_play_img;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.rl_content_item;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type is therefore reported
      // only when no child is missing.
      return new AdapterCreateContentItemBinding((LinearLayout) rootView, addImage, addBottomImage,
          contentImage, deleteImage, dragSortImage, playImage, contentLayout, contentText,
          positionText);
    }
    // Resolves the last id tried into its resource name, for example one ending in
    // id/iv_drag_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
