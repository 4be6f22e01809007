/*
 * Exposes a RelativeLayout root through getRoot and has no lookup, inflate or bind methods.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSetAgeBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
