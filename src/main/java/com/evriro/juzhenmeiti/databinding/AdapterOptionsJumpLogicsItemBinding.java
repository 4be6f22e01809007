/*
 * Binds an item whose RelativeLayout root serves as its content layout and contains three text
 * views. bind casts the root once, looks up tv_name, tv_select_value and tv_set_value, and stores
 * them in final public fields. The first missing text view aborts bind with a NullPointerException
 * carrying its resource name.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterOptionsJumpLogicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is the same view as rootView, because bind passes the one cast root into both constructor
   * slots.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvSetValue;

  private AdapterOptionsJumpLogicsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView tvName,
      @NonNull TextView tvSelectValue, @NonNull TextView tvSetValue) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
    this.tvSelectValue = tvSelectValue;
    this.tvSetValue = tvSetValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionsJumpLogicsItemBinding bind(@NonNull View rootView) {
    // The root itself serves as the content layout; the other children are looked up in turn.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_value;
      TextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValue == null) {
        break missingId;
      }

      id = R.id.tv_set_value;
      TextView tvSetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSetValue == null) {
        break missingId;
      }

      return new AdapterOptionsJumpLogicsItemBinding((RelativeLayout) rootView, contentLayout,
          tvName, tvSelectValue, tvSetValue);
    }
    // For example, when tv_name is present but tv_select_value is not, id holds
    // R.id.tv_select_value and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
