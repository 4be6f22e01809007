/*
 * Gives typed, non-null access to the five required children of the activity_create_content
 * layout. inflate inflates the layout, optionally adds it to a parent, and hands the root to bind.
 * bind checks each child id in order, returning a finished binding when all are found and
 * otherwise throwing with the name of the first missing one.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityCreateContentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. Its type comes from the cast in bind, so the layout's
   * root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentEditBack;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final RecyclerView rvContentItem;

  @NonNull
  public final TextView tvContentEditView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found all five children.
   */
  private ActivityCreateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentEditBack, @NonNull RelativeLayout rlContentEdit,
      @NonNull RecyclerView rvContentItem, @NonNull TextView tvContentEditView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContentEditBack = ivContentEditBack;
    this.rlContentEdit = rlContentEdit;
    this.rvContentItem = rvContentItem;
    this.tvContentEditView = tvContentEditView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind requires.
    // Attaching is done separately afterwards, and only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out with id pointing at it; only after all five lookups succeed does
    // the return inside run.
    missingId: {
      id = R.id.iv_content_edit_back;
      ImageView ivContentEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContentEditBack == null) {
        break missingId;
      }

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.rv_content_item;
      RecyclerView rvContentItem = ViewBindings.findChildViewById(rootView, id);
      if (rvContentItem == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_view;
      TextView tvContentEditView = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCreateContentBinding((ConstraintLayout) rootView, ivContentEditBack,
          rlContentEdit, rvContentItem, tvContentEditView, tvTitle);
    }
    // Reached only by a break; the name from getResourceName identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
