/*
 * Wraps a LinearLayout root that has no looked-up child views; bind is the only way to create an
 * instance.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoMessageWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoMessageWebBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null view is rejected with a NullPointerException whose message is "rootView". A
   * non-LinearLayout view fails at the cast.
   */
  @NonNull
  public static NoMessageWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoMessageWebBinding((LinearLayout) rootView);
  }
}
