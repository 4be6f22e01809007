/*
 * Provides getRoot for a ConstraintLayout-rooted item. It returns exactly the object stored in the
 * rootView field, with no lookup or inflation.
 */
package com.evriro.juzhenmeiti.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterNotifyListItemOnlyTitleBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
