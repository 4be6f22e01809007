/*
 * Wraps a RelativeLayout row with three text views, tv_name, tv_select_value and tv_set_value, and
 * exposes the root again as layout. inflate loads bottom_options_logics_item under the given
 * parent's layout params, attaches it when asked and delegates to bind. bind casts the root, looks
 * up the three children in order, and returns a holder with every field set, or throws a
 * NullPointerException naming the first missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class BottomOptionsLogicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvSetValue;

  private BottomOptionsLogicsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvName, @NonNull TextView tvSelectValue,
      @NonNull TextView tvSetValue) {
    this.rootView = rootView;
    this.layout = layout;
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
  public static BottomOptionsLogicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_options_logics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOptionsLogicsItemBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException, so the missing-view
    // message below is never reached for it.
    RelativeLayout layout = (RelativeLayout) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches only inside rootView's children. A root that is not a ViewGroup
      // makes this first lookup fail, and the error then names tv_name.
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

      return new BottomOptionsLogicsItemBinding((RelativeLayout) rootView, layout, tvName,
          tvSelectValue, tvSetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
