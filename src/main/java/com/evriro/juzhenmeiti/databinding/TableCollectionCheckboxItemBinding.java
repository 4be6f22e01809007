/*
 * Binds the table_collection_checkbox_item row, a LinearLayout holding a RecyclerView for the
 * options plus name, required and remarks texts. Both inflate and bind lead to the same four
 * lookups. A missing child ends binding with an exception, so a returned holder always has all
 * four views.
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

public final class TableCollectionCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under rv_select; its adapter and layout manager are not set here and must be supplied by
   * the caller.
   */
  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final RequiredTextView nameHint;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView required;

  /**
   * Private; instances come only from bind once all four children are found.
   */
  private TableCollectionCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectList, @NonNull RequiredTextView nameHint,
      @NonNull TextView remarks, @NonNull TextView required) {
    this.rootView = rootView;
    this.selectList = selectList;
    this.nameHint = nameHint;
    this.remarks = remarks;
    this.required = required;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCollectionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the row and not the parent.
    View root = inflater.inflate(R.layout.table_collection_checkbox_item, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCollectionCheckboxItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks children in the order rv_select, tv_name_hint, tv_remarks, tv_required; if several
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.rv_select;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      RequiredTextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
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

      // The root handed to bind must be a LinearLayout or this cast fails.
      return new TableCollectionCheckboxItemBinding((LinearLayout) rootView, selectList, nameHint,
          remarks, required);
    }
    // id still holds the lookup that returned null and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
