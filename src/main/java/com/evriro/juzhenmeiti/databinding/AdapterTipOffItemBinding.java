/*
 * Provides typed access to a LinearLayout row holding a check box and a text view, with the root
 * also exposed as layout. inflate creates the row from adapter_tip_off_item, attaches it when
 * asked and passes it to bind. bind resolves cb_check_item and tv_tip_off_type and returns the
 * holder, or throws naming the absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTipOffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckItem;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTipOffType;

  private AdapterTipOffItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckItem, @NonNull LinearLayout layout, @NonNull TextView tvTipOffType) {
    this.rootView = rootView;
    this.cbCheckItem = cbCheckItem;
    this.layout = layout;
    this.tvTipOffType = tvTipOffType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTipOffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row rather than parent, which is what bind needs.
    // parent still supplies layout params, and addView attaches the row afterwards when requested.
    View root = inflater.inflate(R.layout.adapter_tip_off_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTipOffItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_check_item;
      CheckBox cbCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckItem == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing check box is reported before a wrong
      // root type could raise ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_tip_off_type;
      TextView tvTipOffType = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOffType == null) {
        break missingId;
      }

      return new AdapterTipOffItemBinding((LinearLayout) rootView, cbCheckItem, layout,
          tvTipOffType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
