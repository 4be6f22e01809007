/*
 * Binds a preview row: a RelativeLayout root holding a checkbox, four text views (hint, jump hint,
 * name, related hint) and a separator view. bind looks up each child by ID in the order cb_select,
 * tv_hint, tv_jump_hint, tv_name, tv_related_hint, view. The first absent one ends the search with
 * a NullPointerException naming it. Only when all six are found is the root cast and the holder
 * built, with every field final and set once.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTableCheckboxPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView jumpHintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView relatedHintText;

  /**
   * Held as a plain View, so any widget type carrying the ID view satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private AdapterTableCheckboxPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull TextView hintText,
      @NonNull TextView jumpHintText, @NonNull TextView nameText,
      @NonNull TextView relatedHintText, @NonNull View separator) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.hintText = hintText;
    this.jumpHintText = jumpHintText;
    this.nameText = nameText;
    this.relatedHintText = relatedHintText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableCheckboxPreviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_jump_hint;
      TextView jumpHintText = ViewBindings.findChildViewById(rootView, id);
      if (jumpHintText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_related_hint;
      TextView relatedHintText = ViewBindings.findChildViewById(rootView, id);
      if (relatedHintText == null) {
        break missingId;
      }

      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check, so a root of another type fails with
      // ClassCastException only after all six children were found.
      return new AdapterTableCheckboxPreviewItemBinding((RelativeLayout) rootView, selectCheckBox,
          hintText, jumpHintText, nameText, relatedHintText, separator);
    }
    // Example: if only tv_name is missing, cb_select, tv_hint and tv_jump_hint pass, id is left at
    // tv_name, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
