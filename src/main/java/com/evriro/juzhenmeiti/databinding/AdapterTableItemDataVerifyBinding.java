/*
 * Binds a row layout with a RelativeLayout root, holding its CheckBox and two TextViews. The
 * static bind method finds them in order and throws a NullPointerException naming the first
 * missing id; the root itself serves both as getRoot and as rootAlias.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTableItemDataVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvSelectLimit;

  private AdapterTableItemDataVerifyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CheckBox cbSelect, @NonNull RelativeLayout rootAlias, @NonNull TextView tvRuleName,
      @NonNull TextView tvSelectLimit) {
    this.rootLayout = rootLayout;
    this.cbSelect = cbSelect;
    this.rootAlias = rootAlias;
    this.tvRuleName = tvRuleName;
    this.tvSelectLimit = tvSelectLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Three lookups run in order with the cast in between; if cb_select exists but tv_rule_name does
   * not, id is R.id.tv_rule_name at the break and tv_select_limit is never searched.
   */
  @NonNull
  public static AdapterTableItemDataVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, after cb_select was found.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_select_limit;
      TextView tvSelectLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLimit == null) {
        break missingId;
      }

      return new AdapterTableItemDataVerifyBinding((RelativeLayout) rootView, cbSelect, rootAlias,
          tvRuleName, tvSelectLimit);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
