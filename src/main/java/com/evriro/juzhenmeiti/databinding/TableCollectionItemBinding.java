/*
 * Exposes the views of the table_collection_item layout, an input row with an EditText, through
 * final typed fields. inflate creates the views and passes the root to bind, which resolves seven
 * children by id, starting with et_input. bind then wraps them with the root in one holder.
 * Instances come only from bind, so each field is set and non-null. A layout missing one of the
 * ids ends in a NullPointerException naming the first one not found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class TableCollectionItemBinding implements ViewBinding {
  /**
   * Read through getRoot; LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RequiredTextView tvNameHint;

  @NonNull
  public final IconTextView tvPrefixIcon;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final IconTextView tvSuffixIcon;

  /**
   * Private; bind is its only caller and has null-checked every view first.
   */
  private TableCollectionItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClear, @NonNull RequiredTextView tvNameHint, @NonNull IconTextView tvPrefixIcon,
      @NonNull TextView tvRemarks, @NonNull TextView tvRequired, @NonNull IconTextView tvSuffixIcon) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.tvNameHint = tvNameHint;
    this.tvPrefixIcon = tvPrefixIcon;
    this.tvRemarks = tvRemarks;
    this.tvRequired = tvRequired;
    this.tvSuffixIcon = tvSuffixIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root itself, not parent; parent, if non-null, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.table_collection_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCollectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure message names the first missing view.
    int id;
    // A null lookup breaks to the statements after this block with id naming the view just tried.
    // For instance, a layout without tv_prefix_icon stops there, and the later three lookups never
    // run.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      id = R.id.tv_suffix_icon;
      IconTextView tvSuffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other class.
      return new TableCollectionItemBinding((LinearLayout) rootView, etInput, ivClear, tvNameHint,
          tvPrefixIcon, tvRemarks, tvRequired, tvSuffixIcon);
    }
    // The message uses the package:id/name form of the failing id, so a missing et_input shows
    // id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
