/*
 * Implements ViewBinding for a layout rooted in a RelativeLayout, and getRoot returns the
 * rootLayout field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityContentBrowseTableBtnSlideBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
