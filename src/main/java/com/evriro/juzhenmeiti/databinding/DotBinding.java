/*
 * Exposes a RelativeLayout root through ViewBinding's getRoot, returning whatever the rootView
 * field holds, typed as RelativeLayout.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DotBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
