/*
 * Implements ViewBinding for a LinearLayout root, which getRoot returns as the binding's only view
 * reference.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSinglePickerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
