/*
 * Exposes the ConstraintLayout root of a view binding through getRoot, which returns the
 * rootLayout field unchanged.
 */
package com.evriro.juzhenmeiti.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityContentDetailTableHaveCoverConsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
