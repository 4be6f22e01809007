/*
 * Implements ViewBinding with a single LinearLayout root field that getRoot returns, and declares
 * no constructor, inflate or bind.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
