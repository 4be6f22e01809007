package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Holds the views of one jump-logics item row; the root RelativeLayout doubles as itemLayout,
 * so both fields refer to the same view.
 */
public final class AdapterJumpLogicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvName;

  private AdapterJumpLogicsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull RelativeLayout itemLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a RelativeLayout holding cb_select and tv_name; a wrong root type
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static AdapterJumpLogicsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // No lookup here: the root itself is the item layout, so this step can never break out.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterJumpLogicsItemBinding((RelativeLayout) rootView, cbSelect, itemLayout,
          tvName);
    }
    // Reached only by a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
