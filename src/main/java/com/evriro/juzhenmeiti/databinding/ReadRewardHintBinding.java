/*
 * Exposes a ConstraintLayout as a view binding's root; getRoot returns the rootView field as
 * stored.
 */
package com.evriro.juzhenmeiti.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReadRewardHintBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
