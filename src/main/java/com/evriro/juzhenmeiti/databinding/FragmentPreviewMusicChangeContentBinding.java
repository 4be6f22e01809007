/*
 * Implements ViewBinding with only a root ConstraintLayout returned by getRoot, and holds no child
 * view references.
 */
package com.evriro.juzhenmeiti.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreviewMusicChangeContentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
