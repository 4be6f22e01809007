/*
 * Binds one row of a selection list: a check box, a text view, a divider view and an inner
 * ConstraintLayout under a ConstraintLayout root. inflate builds the row from its layout and hands
 * it to bind. bind looks up the four children once and stores them in final fields. A missing
 * child makes bind throw a NullPointerException naming its id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterNewReleaseGroupSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbGroupItem;

  @NonNull
  public final ConstraintLayout clGroupSelect;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final View viewLine;

  private AdapterNewReleaseGroupSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbGroupItem, @NonNull ConstraintLayout clGroupSelect,
      @NonNull TextView tvGroupName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbGroupItem = cbGroupItem;
    this.clGroupSelect = clGroupSelect;
    this.tvGroupName = tvGroupName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only for layout parameters, with attach set to false. It then
   * adds the view by hand when attachToParent is true, so parent must be non-null in that case or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static AdapterNewReleaseGroupSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_new_release_group_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewReleaseGroupSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_group_item;
      CheckBox cbGroupItem = ViewBindings.findChildViewById(rootView, id);
      if (cbGroupItem == null) {
        break missingId;
      }

      id = R.id.cl_group_select;
      ConstraintLayout clGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (clGroupSelect == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. Any other root
      // type throws ClassCastException here.
      return new AdapterNewReleaseGroupSelectItemBinding((ConstraintLayout) rootView, cbGroupItem,
          clGroupSelect, tvGroupName, viewLine);
    }
    // id is left at the lookup that failed. For example, with R.id.tv_group_name missing, the
    // message names tv_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
