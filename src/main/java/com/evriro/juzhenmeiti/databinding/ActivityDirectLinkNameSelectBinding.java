/*
 * Binds the views of the activity_direct_link_name_select layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate creates the view tree and passes it to bind.
 * bind resolves each required child by id and passes them to the private constructor. Several
 * fields take names that differ from their ids, so the id used for each field is the one in bind.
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

public final class ActivityDirectLinkNameSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id imageView9.
   */
  @NonNull
  public final ImageView ivDecoration;

  /**
   * Bound from the id iv_add_question_back, not from an id named iv_back.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDirectLinkName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewBottomLine;

  private ActivityDirectLinkNameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvDirectLinkName, @NonNull TextView tvConfirm,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivBack = ivBack;
    this.rlConfirm = rlConfirm;
    this.rlTitle = rlTitle;
    this.rvDirectLinkName = rvDirectLinkName;
    this.tvConfirm = tvConfirm;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectLinkNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectLinkNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while
    // parent still supplies the layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_direct_link_name_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectLinkNameSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id set to the view that failed, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.imageView9;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_add_question_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rl_direct_link_name_select_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_direct_link_name;
      RecyclerView rvDirectLinkName = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectLinkName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // The target type is plain View, so any widget with this id is accepted.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityDirectLinkNameSelectBinding((ConstraintLayout) rootView, ivDecoration,
          ivBack, rlConfirm, rlTitle, rvDirectLinkName, tvConfirm, viewBottomLine);
    }
    // Converts the failing id into its full resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
