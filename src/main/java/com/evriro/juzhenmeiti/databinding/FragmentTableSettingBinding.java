/*
 * Wraps a ScrollView root and one LinearLayout child found by the ll_item id, so callers reach
 * that container through the itemLayout field without searching for it. bind throws a
 * NullPointerException naming ll_item if the child is absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class FragmentTableSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private FragmentTableSettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root itself must be the ScrollView, while the LinearLayout is a descendant found by
      // id; a root of another type fails this cast with ClassCastException.
      return new FragmentTableSettingBinding((ScrollView) rootView, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
