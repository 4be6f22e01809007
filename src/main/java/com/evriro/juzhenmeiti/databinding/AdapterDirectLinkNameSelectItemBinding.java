/*
 * Binds one direct-link choice row: a ConstraintLayout root holding a checkbox and two text views
 * for name and description. inflate builds the row from
 * R.layout.adapter_direct_link_name_select_item and passes it to bind. bind finds each child once
 * and stores it in a final field, so an adapter can toggle the checkbox and fill the texts without
 * further lookups.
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

public final class AdapterDirectLinkNameSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind uses the root cast for both arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox selectCheckBox;

  private AdapterDirectLinkNameSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull CheckBox selectCheckBox) {
    this.rootView = rootView;
    this.layout = layout;
    this.descText = descText;
    this.nameText = nameText;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDirectLinkNameSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps the row root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.adapter_direct_link_name_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDirectLinkNameSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up first even though it is the last field. If the checkbox and
      // tv_direct_link_name are both missing, the message names cb_select_direct_link.
      id = R.id.cb_select_direct_link;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // A wrong root type fails here with ClassCastException, but only after cb_select_direct_link
      // has been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.tv_direct_link_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_direct_link_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AdapterDirectLinkNameSelectItemBinding((ConstraintLayout) rootView, layout,
          descText, nameText, selectCheckBox);
    }
    // Turns the last id tried into its resource name, for example one ending in
    // id/tv_direct_link_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
