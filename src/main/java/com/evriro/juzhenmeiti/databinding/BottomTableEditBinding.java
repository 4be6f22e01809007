/*
 * Wraps the inflated bottom_table_edit layout, holding its LinearLayout root and its one
 * IconTextView child so callers reach them without repeated lookups. inflate builds the view tree
 * and hands it to bind, which finds the child by ID and either constructs the binding or throws
 * with the resource name of the absent view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;

public final class BottomTableEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView tvAddTableBottomItem;

  private BottomTableEditBinding(@NonNull LinearLayout root,
      @NonNull IconTextView tvAddTableBottomItem) {
    this.root = root;
    this.tvAddTableBottomItem = tvAddTableBottomItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout params, then adds
   * the view itself when asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BottomTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_table_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTableEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_add_table_bottom_item;
      IconTextView tvAddTableBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTableBottomItem == null) {
        break missingId;
      }

      return new BottomTableEditBinding((LinearLayout) rootView, tvAddTableBottomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
