/*
 * Binds the empty-state row of the content list. This row has a LinearLayout root and no children
 * that callers need, so the binding holds only the root. inflate builds it from
 * R.layout.adapter_create_content_empty_item and passes it to bind.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evriro.juzhenmeiti.R;

public final class AdapterCreateContentEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterCreateContentEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreateContentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand so that bind receives the inflated row rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_create_content_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreateContentEmptyItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave the binding with a null root, so this check fails at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new AdapterCreateContentEmptyItemBinding((LinearLayout) rootView);
  }
}
