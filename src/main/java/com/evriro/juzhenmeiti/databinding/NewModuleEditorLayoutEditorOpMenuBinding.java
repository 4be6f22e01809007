/*
 * Exposes a HorizontalScrollView as a view binding's root; getRoot simply returns the stored
 * rootView field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewModuleEditorLayoutEditorOpMenuBinding implements ViewBinding {
  @NonNull
  private HorizontalScrollView rootView;

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
