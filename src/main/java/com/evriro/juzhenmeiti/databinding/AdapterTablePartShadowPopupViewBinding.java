/*
 * Wraps a LinearLayout root whose one looked-up child is the tv_mode text view, giving typed
 * access to it. inflate builds the tree from adapter_table_part_shadow_popup_view, adds it to a
 * parent when asked, then hands it to bind, which checks for the child and constructs the holder.
 * The public layout field and getRoot return the same root object.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTablePartShadowPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvMode;

  private AdapterTablePartShadowPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTablePartShadowPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for that
    // parent. The optional addView then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_table_part_shadow_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTablePartShadowPopupViewBinding bind(@NonNull View rootView) {
    // The root itself serves as layout, so a root that is not a LinearLayout fails with
    // ClassCastException before any child lookup.
    LinearLayout layout = (LinearLayout) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new AdapterTablePartShadowPopupViewBinding((LinearLayout) rootView, layout, tvMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
