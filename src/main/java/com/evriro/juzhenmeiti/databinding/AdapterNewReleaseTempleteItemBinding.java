/*
 * Binds an item whose RelativeLayout root holds a single check box. inflate creates the view from
 * its layout, and bind finds the check box by id. Both the root and the check box are kept in
 * final fields.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterNewReleaseTempleteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTempleteType;

  private AdapterNewReleaseTempleteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTempleteType) {
    this.rootView = rootView;
    this.cbTempleteType = cbTempleteType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent after inflation, so parent
   * must not be null then. bind runs afterwards in either case.
   */
  @NonNull
  public static AdapterNewReleaseTempleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_new_release_templete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewReleaseTempleteItemBinding bind(@NonNull View rootView) {
    int id;
    // If cb_templete_type is not found, the break skips the constructor. The throw below then
    // reports that id by its resource name.
    missingId: {
      id = R.id.cb_templete_type;
      CheckBox cbTempleteType = ViewBindings.findChildViewById(rootView, id);
      if (cbTempleteType == null) {
        break missingId;
      }

      return new AdapterNewReleaseTempleteItemBinding((RelativeLayout) rootView, cbTempleteType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
