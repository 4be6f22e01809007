/*
 * Wraps the bottom_table_item_setting_common_list_item layout, exposing its LinearLayout root and
 * a single CommonItemLayout child. inflate builds the view and passes it to bind, which finds the
 * child by ID and constructs the binding, or throws a NullPointerException carrying the resource
 * name of the absent ID.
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
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;

public final class BottomTableItemSettingCommonListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonItemLayout llSwitch;

  private BottomTableItemSettingCommonListItemBinding(@NonNull LinearLayout root,
      @NonNull CommonItemLayout llSwitch) {
    this.root = root;
    this.llSwitch = llSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflation never attaches directly; parent only lends layout params. The view is added
   * afterward when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static BottomTableItemSettingCommonListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_table_item_setting_common_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTableItemSettingCommonListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.ll_switch;
      CommonItemLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The root cast requires the top view to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new BottomTableItemSettingCommonListItemBinding((LinearLayout) rootView, llSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
