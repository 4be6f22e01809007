/*
 * Holds typed references into the table_collection_dropdown_vertical_item layout. inflate creates
 * the view tree, optionally adds it to a parent, and delegates to bind. bind resolves eight child
 * views by id and packs them with the root into a holder whose fields are final. The private
 * constructor is reached only from bind after its null checks, so callers can use each field
 * without testing it. A missing id surfaces at once as a NullPointerException carrying that id's
 * resource name.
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

public final class TableCollectionDropdownVerticalItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is LinearLayout because bind stores the root only after casting
   * it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRightHint;

  @NonNull
  public final LinearLayout llDropdownItem;

  @NonNull
  public final RequiredTextView tvNameHint;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final IconTextView tvRightHint;

  @NonNull
  public final TextView tvSelect;

  /**
   * Only bind constructs instances, and only after each argument passed its null check.
   */
  private TableCollectionDropdownVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivRightHint, @NonNull LinearLayout llDropdownItem,
      @NonNull RequiredTextView tvNameHint, @NonNull TextView tvRemarks, @NonNull TextView tvRequired,
      @NonNull IconTextView tvRightHint, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivRightHint = ivRightHint;
    this.llDropdownItem = llDropdownItem;
    this.tvNameHint = tvNameHint;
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
  public static TableCollectionDropdownVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than parent, so bind
    // below receives the right view. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.table_collection_dropdown_vertical_item, parent, false);
    // If attachToParent is true, parent must be non-null, since it is used directly for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing one of the ids throws even when its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static TableCollectionDropdownVerticalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure message names the first missing view.
    int id;
    // Each null lookup breaks out of this block, leaving id at the failing id. The return inside
    // is reached only if all eight views exist.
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

      id = R.id.ll_dropdown_item;
      LinearLayout llDropdownItem = ViewBindings.findChildViewById(rootView, id);
      if (llDropdownItem == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      RequiredTextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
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

      // The root must be a LinearLayout; any other view class fails this cast with
      // ClassCastException.
      return new TableCollectionDropdownVerticalItemBinding((LinearLayout) rootView, ivClear,
          ivRightHint, llDropdownItem, tvNameHint, tvRemarks, tvRequired, tvRightHint, tvSelect);
    }
    // Turns the numeric id into its package:id/name form. For a missing tv_required, for example,
    // the message ends with id/tv_required.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
