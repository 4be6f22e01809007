/*
 * Holds a LinearLayout root field and returns it from getRoot; it offers no inflate or bind
 * factory and no child-view fields.
 */
package com.evriro.juzhenmeiti.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPickTimeBinding implements ViewBinding {
  @NonNull
  private LinearLayout          rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
