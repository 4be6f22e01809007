/*
 * Binds an existing item view whose LinearLayout root holds a check box, a text input, an inner
 * input row and a hint text, exposing each as a final field. bind is the only factory here, so the
 * view must already exist when it is passed in. bind resolves the four children in turn and either
 * builds the holder or throws, naming the first absent id.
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

public final class AdapterTableRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvHint;

  private AdapterTableRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull EditText etInput, @NonNull LinearLayout llInput,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.etInput = etInput;
    this.llInput = llInput;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableRadioItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are searched below rootView, not on it, and in this order: if both cb_select and
      // tv_hint are absent, the message names cb_select.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a wrong root type surfaces
      // here as ClassCastException.
      return new AdapterTableRadioItemBinding((LinearLayout) rootView, cbSelect, etInput, llInput,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
