/*
 * Wraps a LinearLayout root in a view binding; it has no child views to look up, and bind is the
 * only way to create an instance.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoMarginMediaMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoMarginMediaMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null view is rejected with a NullPointerException whose message is "rootView". A non-null
   * view that is not a LinearLayout fails at the cast instead.
   */
  @NonNull
  public static NoMarginMediaMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoMarginMediaMessageBinding((LinearLayout) rootView);
  }
}
