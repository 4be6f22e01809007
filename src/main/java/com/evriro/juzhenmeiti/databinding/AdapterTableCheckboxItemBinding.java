/*
 * Binds a LinearLayout row made of a checkbox, a text input, a LinearLayout found by ll_input and
 * a hint label, under the IDs cb_select, et_input, ll_input and tv_hint. bind walks these four in
 * order and returns a holder only if all are present. Otherwise it throws a NullPointerException
 * naming the first ID not found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTableCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView hintText;

  private AdapterTableCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull EditText input,
      @NonNull LinearLayout inputLayout, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.input = input;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableCheckboxItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Looked up separately from input; both lookups search under the same root, so neither
      // reference is derived from the other.
      id = R.id.ll_input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after all four lookups succeed.
      return new AdapterTableCheckboxItemBinding((LinearLayout) rootView, selectCheckBox, input,
          inputLayout, hintText);
    }
    // getResourceName turns the int ID back into a readable name. For example, a missing tv_hint
    // yields "Missing required view with ID: " followed by its package:id/tv_hint name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
