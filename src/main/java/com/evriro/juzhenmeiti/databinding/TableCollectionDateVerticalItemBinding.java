/*
 * Wraps the views of the table_collection_date_vertical_item layout so callers need no id lookups
 * of their own. inflate builds the view tree and passes its root to bind, which finds nine child
 * views by id and stores them with the root in one object whose fields never change. bind is the
 * only path to the private constructor, so each child field of an instance is non-null. A layout
 * lacking any of these ids ends in a NullPointerException that names the first absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;
import com.evriro.juzhenmeiti.widget.RequiredTextView;

public final class TableCollectionDateVerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRightHint;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RequiredTextView tvNameHint;

  @NonNull
  public final IconTextView tvPrefixIcon;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final IconTextView tvRightHint;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances come only from bind, which has already rejected every null child.
   */
  private TableCollectionDateVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivRightHint, @NonNull LinearLayout llSelect,
      @NonNull RequiredTextView tvNameHint, @NonNull IconTextView tvPrefixIcon,
      @NonNull TextView tvRemarks, @NonNull TextView tvRequired, @NonNull IconTextView tvRightHint,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivRightHint = ivRightHint;
    this.llSelect = llSelect;
    this.tvNameHint = tvNameHint;
    this.tvPrefixIcon = tvPrefixIcon;
    this.tvRemarks = tvRemarks;
    this.tvRequired = tvRequired;
    this.tvRightHint = tvRightHint;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCollectionDateVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than
    // parent. A non-null parent still supplies the layout params the root is measured with.
    View root = inflater.inflate(R.layout.table_collection_date_vertical_item, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be
    // null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCollectionDateVerticalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure message names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried,
    // skipping the return so control falls through to the throw below.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_right_hint;
      ImageView ivRightHint = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHint == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      RequiredTextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_prefix_icon;
      IconTextView tvPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixIcon == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_right_hint;
      IconTextView tvRightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHint == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root class throws
      // ClassCastException once all nine lookups have succeeded.
      return new TableCollectionDateVerticalItemBinding((LinearLayout) rootView, ivClear,
          ivRightHint, llSelect, tvNameHint, tvPrefixIcon, tvRemarks, tvRequired, tvRightHint,
          tvSelect);
    }
    // getResourceName gives the full package:type/name form; if tv_remarks were the first absent
    // view, the message would end in id/tv_remarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
