/*
 * Exposes a LinearLayout root through getRoot, returning whatever the rootView field holds, and
 * has no child view fields.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeleteAdvLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
