/*
 * Exposes a LinearLayout as a view binding's root; getRoot returns the stored rootView field
 * unchanged.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupviewTablePartShadowBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
