/*
 * Implements ViewBinding by holding one ConstraintLayout field, rootView, and returning that field
 * unchanged from getRoot.
 */
package com.evriro.juzhenmeiti.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVideoAdsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
