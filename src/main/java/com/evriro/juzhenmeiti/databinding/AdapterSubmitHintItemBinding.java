/*
 * Binds a RelativeLayout row holding a checkbox and a name text view, found by the IDs cb_select
 * and tv_name. Only bind is offered, so the caller inflates the row itself and passes its root in.
 * A holder comes back only when both children exist.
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

public final class AdapterSubmitHintItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView nameText;

  private AdapterSubmitHintItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull RelativeLayout layout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.layout = layout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubmitHintItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // The root is cast only after cb_select is found, so a missing checkbox is reported by its
      // ID before a wrong root type could raise ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AdapterSubmitHintItemBinding((RelativeLayout) rootView, selectCheckBox, layout,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
