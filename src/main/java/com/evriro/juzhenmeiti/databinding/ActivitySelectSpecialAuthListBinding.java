/*
 * Binds the views of the activity_select_special_auth_list layout to typed final fields, so
 * callers can reach them without their own id lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up each required child by id and calls the private
 * constructor only after every child is found. The root must be a ConstraintLayout, because bind
 * casts it to one.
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
import com.evriro.juzhenmeiti.widget.pinned.PinnedHeaderRecyclerView;

public final class ActivitySelectSpecialAuthListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final ImageView ivSelectSpecialAuthBack;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final RelativeLayout rlSelectSpecialAuthTitle;

  @NonNull
  public final RecyclerView rvIndexList;

  /**
   * Typed as PinnedHeaderRecyclerView, so the view found under rv_special_list must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PinnedHeaderRecyclerView rvSpecialList;

  @NonNull
  public final TextView tvIndexName;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private ActivitySelectSpecialAuthListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndex, @NonNull ImageView ivSelectSpecialAuthBack,
      @NonNull RelativeLayout rlIndex, @NonNull RelativeLayout rlSelectSpecialAuthTitle,
      @NonNull RecyclerView rvIndexList, @NonNull PinnedHeaderRecyclerView rvSpecialList,
      @NonNull TextView tvIndexName) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.ivSelectSpecialAuthBack = ivSelectSpecialAuthBack;
    this.rlIndex = rlIndex;
    this.rlSelectSpecialAuthTitle = rlSelectSpecialAuthTitle;
    this.rvIndexList = rvIndexList;
    this.rvSpecialList = rvSpecialList;
    this.tvIndexName = tvIndexName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSpecialAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSpecialAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent, while the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_select_special_auth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSpecialAuthListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still held in id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both iv_index and
      // tv_index_name were absent, the exception would name only iv_index.
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_select_special_auth_back;
      ImageView ivSelectSpecialAuthBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSpecialAuthBack == null) {
        break missingId;
      }

      id = R.id.rl_index;
      RelativeLayout rlIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlIndex == null) {
        break missingId;
      }

      id = R.id.rl_select_special_auth_title;
      RelativeLayout rlSelectSpecialAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSpecialAuthTitle == null) {
        break missingId;
      }

      id = R.id.rv_index_list;
      RecyclerView rvIndexList = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexList == null) {
        break missingId;
      }

      id = R.id.rv_special_list;
      PinnedHeaderRecyclerView rvSpecialList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialList == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySelectSpecialAuthListBinding((ConstraintLayout) rootView, ivIndex,
          ivSelectSpecialAuthBack, rlIndex, rlSelectSpecialAuthTitle, rvIndexList, rvSpecialList,
          tvIndexName);
    }
    // id still holds the failed lookup's resource, which is turned here into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
