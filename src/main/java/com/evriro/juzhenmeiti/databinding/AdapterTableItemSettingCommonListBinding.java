/*
 * Binds a list row whose RelativeLayout root holds a CheckBox and a name TextView. The static bind
 * method finds both by id, throws a NullPointerException naming the first one missing, and returns
 * a binding whose rootAlias is the same object as getRoot.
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

public final class AdapterTableItemSettingCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView tvName;

  private AdapterTableItemSettingCommonListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CheckBox cbSelect, @NonNull RelativeLayout rootAlias, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.cbSelect = cbSelect;
    this.rootAlias = rootAlias;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * If cb_select is missing, id is still R.id.cb_select at the break, so the message names it and
   * tv_name is not searched.
   */
  @NonNull
  public static AdapterTableItemSettingCommonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after cb_select was found.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterTableItemSettingCommonListBinding((RelativeLayout) rootView, cbSelect,
          rootAlias, tvName);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
