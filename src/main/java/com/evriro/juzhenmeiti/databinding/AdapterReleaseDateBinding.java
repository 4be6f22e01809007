/*
 * Implements ViewBinding for a RelativeLayout root, returning the rootView field from getRoot
 * without any lookup or inflation of its own.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterReleaseDateBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
