/*
 * Holds typed references to a RelativeLayout item with a check box, four text views and a plain
 * view whose id is view. bind resolves the six children in a fixed order, stopping at the first
 * one not found and throwing a NullPointerException that carries its resource name. The
 * constructor is private and called only from bind after every lookup succeeds, so every instance
 * has all fields non-null.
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

public final class AdapterTableRadioPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJumpHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelatedHint;

  /**
   * Typed only as View, so any view class under that id is accepted; callers needing a subclass
   * must cast.
   */
  @NonNull
  public final View view;

  private AdapterTableRadioPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvHint, @NonNull TextView tvJumpHint,
      @NonNull TextView tvName, @NonNull TextView tvRelatedHint, @NonNull View view) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvHint = tvHint;
    this.tvJumpHint = tvJumpHint;
    this.tvName = tvName;
    this.tvRelatedHint = tvRelatedHint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableRadioPreviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups scan the children of rootView. A root that is not a ViewGroup finds nothing, so
      // the error then names cb_select, the first id tried.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jump_hint;
      TextView tvJumpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_related_hint;
      TextView tvRelatedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new AdapterTableRadioPreviewItemBinding((RelativeLayout) rootView, cbSelect, tvHint,
          tvJumpHint, tvName, tvRelatedHint, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
