/*
 * Binds the table_collection_radio_item layout, whose choices sit in a RecyclerView. inflate
 * creates the views and calls bind, which finds four children by id and wraps them with the root.
 * Since only bind reaches the private constructor, each field of an instance is non-null. A
 * missing id throws a NullPointerException that names it.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RequiredTextView;

public final class TableCollectionRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final RequiredTextView tvNameHint;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRequired;

  private TableCollectionRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelect, @NonNull RequiredTextView tvNameHint,
      @NonNull TextView tvRemarks, @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.rvSelect = rvSelect;
    this.tvNameHint = tvNameHint;
    this.tvRemarks = tvRemarks;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCollectionRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root; parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.table_collection_radio_item, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCollectionRadioItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure message names the first missing view.
    int id;
    // rv_select is tried first, so if it and any label are absent, rv_select is the id reported.
    missingId: {
      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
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

      // Fails with ClassCastException unless the root view is a LinearLayout.
      return new TableCollectionRadioItemBinding((LinearLayout) rootView, rvSelect, tvNameHint,
          tvRemarks, tvRequired);
    }
    // id still holds the failing id after the break, and its package:id/name form is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
