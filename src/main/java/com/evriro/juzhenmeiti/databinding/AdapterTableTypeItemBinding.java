/*
 * Binds an item whose whole layout is one IconTextView. bind therefore performs no child lookups
 * and stores that same view as both root and item.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evriro.juzhenmeiti.utils.IconTextView;

public final class AdapterTableTypeItemBinding implements ViewBinding {
  @NonNull
  private final IconTextView rootView;

  @NonNull
  public final IconTextView item;

  private AdapterTableTypeItemBinding(@NonNull IconTextView rootView, @NonNull IconTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public IconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableTypeItemBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and build a holder with null fields;
    // here a null argument throws, labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IconTextView item = (IconTextView) rootView;

    return new AdapterTableTypeItemBinding((IconTextView) rootView, item);
  }
}
