/*
 * Provides typed references for the dialog_table_item_type layout, whose root is a RelativeLayout
 * holding an ImageView, a MaxHeightRecyclerView and a TextView. Both inflate overloads end in
 * bind, which is the only code that constructs the binding. A binding comes back complete or bind
 * throws, naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.MaxHeightRecyclerView;

public final class DialogTableItemTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final MaxHeightRecyclerView rvClsType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, after checking all three children for null.
   */
  private DialogTableItemTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull MaxHeightRecyclerView rvClsType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.rvClsType = rvClsType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a supplied parent contributes layout parameters only.
    View root = inflater.inflate(R.layout.dialog_table_item_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableItemTypeBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_dismiss, rv_cls_type, tv_title; a break at any step leaves id on that view's
    // id for the message below.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rv_cls_type;
      // The lookup is generic in its return type, so a view with this id that is not a
      // MaxHeightRecyclerView fails with ClassCastException on this assignment, not with the
      // missing-view exception.
      MaxHeightRecyclerView rvClsType = ViewBindings.findChildViewById(rootView, id);
      if (rvClsType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new DialogTableItemTypeBinding((RelativeLayout) rootView, ivDismiss, rvClsType,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
