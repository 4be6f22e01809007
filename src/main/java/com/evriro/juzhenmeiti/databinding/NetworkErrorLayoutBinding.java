/*
 * Exposes a RelativeLayout as a view binding's root through getRoot, which returns the rootView
 * field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
