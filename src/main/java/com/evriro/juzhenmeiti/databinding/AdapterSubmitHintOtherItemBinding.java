/*
 * Binds a RelativeLayout row with a checkbox, a free-text input, a name label and a separator
 * view, found by the IDs cb_select, et_input_other, tv_name and view. The caller supplies the
 * inflated row to bind. bind checks these four children in that order and throws at the first one
 * absent, naming its ID. The holder keeps the four children plus the root, which is exposed a
 * second time as layout.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterSubmitHintOtherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final EditText otherInput;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView nameText;

  /**
   * Typed only as View, so any widget carrying the ID view satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private AdapterSubmitHintOtherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull EditText otherInput,
      @NonNull RelativeLayout layout, @NonNull TextView nameText, @NonNull View separator) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.otherInput = otherInput;
    this.layout = layout;
    this.nameText = nameText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubmitHintOtherItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input_other;
      EditText otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      // layout aliases the root. The cast waits until two children are found, so their absence is
      // reported before a wrong root type would be.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new AdapterSubmitHintOtherItemBinding((RelativeLayout) rootView, selectCheckBox,
          otherInput, layout, nameText, separator);
    }
    // Example: with et_input_other absent, the break leaves id at that ID, and the message names
    // it rather than the later tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
