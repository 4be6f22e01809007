/*
 * Holds typed references to the child views of the table_collection_addr_item row, whose root is a
 * LinearLayout. Callers either inflate the layout through inflate or pass an existing root to
 * bind, and both paths end in bind. bind looks up each of the eight children once, in a fixed
 * order, and either builds the holder or throws naming the first child it could not find. Fields
 * are final, so a holder always points at the same views it was built with.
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

public final class TableCollectionAddrItemBinding implements ViewBinding {
  /**
   * Root row, returned by getRoot; bind casts whatever view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView rightHintIcon;

  /**
   * Wraps the select text and is looked up under the ll_select id, so the field name and the id
   * differ.
   */
  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RequiredTextView nameHint;

  @NonNull
  public final IconTextView prefixIcon;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView select;

  /**
   * Private so that every instance comes out of bind, after all eight lookups have returned
   * non-null views.
   */
  private TableCollectionAddrItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ImageView rightHintIcon,
      @NonNull LinearLayout selectLayout, @NonNull RequiredTextView nameHint,
      @NonNull IconTextView prefixIcon, @NonNull TextView remarks, @NonNull TextView required,
      @NonNull TextView select) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.rightHintIcon = rightHintIcon;
    this.selectLayout = selectLayout;
    this.nameHint = nameHint;
    this.prefixIcon = prefixIcon;
    this.remarks = remarks;
    this.required = required;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCollectionAddrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only supplies layout params, and the
    // returned view is the row, not the parent it would be added to.
    View root = inflater.inflate(R.layout.table_collection_addr_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCollectionAddrItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup leaves this labeled block with break, so only a full pass reaches the
    // return inside it, and id still holds the lookup that failed.
    missingId: {
      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_hint;
      ImageView rightHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHintIcon == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      RequiredTextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.tv_prefix_icon;
      IconTextView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new TableCollectionAddrItemBinding((LinearLayout) rootView, clearIcon, rightHintIcon,
          selectLayout, nameHint, prefixIcon, remarks, required, select);
    }
    // Reached only after a break. For example, if ll_select is absent, the first two lookups
    // succeed, id is left at ll_select, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
