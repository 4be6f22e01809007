/*
 * Wraps the adapter_rich_edit_title layout, whose root is a ConstraintLayout, and exposes its
 * single ImageView child as subtitleImage. Callers either go through inflate, which builds the
 * view tree and then calls bind, or pass an existing root straight to bind. Both paths end in the
 * same lookup and fail the same way.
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

public final class AdapterRichEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView subtitleImage;

  private AdapterRichEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subtitleImage) {
    this.rootView = rootView;
    this.subtitleImage = subtitleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRichEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root given to bind is
    // always this layout's own root and not the parent. Passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_rich_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRichEditTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_subtitle_img;
      ImageView subtitleImage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleImage == null) {
        break missingId;
      }

      return new AdapterRichEditTitleBinding((ConstraintLayout) rootView, subtitleImage);
    }
    // Reached only by breaking out of the block above, with id still set to R.id.iv_subtitle_img.
    // The message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
