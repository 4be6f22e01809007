/*
 * Binds the adapter_release_media_type_item layout, whose ConstraintLayout root is also exposed as
 * itemLayout next to a check box and two text views. inflate hands the new tree to bind. bind
 * finds each required child in turn, throws naming the first absent id, and otherwise passes all
 * views to the private constructor.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterReleaseMediaTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckItem;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvMediaTypeHint;

  @NonNull
  public final TextView tvMediaTypeName;

  private AdapterReleaseMediaTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckItem, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView tvMediaTypeHint, @NonNull TextView tvMediaTypeName) {
    this.rootView = rootView;
    this.cbCheckItem = cbCheckItem;
    this.itemLayout = itemLayout;
    this.tvMediaTypeHint = tvMediaTypeHint;
    this.tvMediaTypeName = tvMediaTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReleaseMediaTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned. Because it is added afterwards, a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_release_media_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReleaseMediaTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      // Lookups run cb_check_item, tv_media_type_hint, tv_media_type_name. If the hint and name
      // views are both absent, id holds tv_media_type_hint at the break, so that is the one
      // reported.
      id = R.id.cb_check_item;
      CheckBox cbCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckItem == null) {
        break missingId;
      }

      // itemLayout aliases the root instead of being searched for, so it equals getRoot(). A root
      // of another type throws ClassCastException once cb_check_item has been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_media_type_hint;
      TextView tvMediaTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_media_type_name;
      TextView tvMediaTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeName == null) {
        break missingId;
      }

      return new AdapterReleaseMediaTypeItemBinding((ConstraintLayout) rootView, cbCheckItem,
          itemLayout, tvMediaTypeHint, tvMediaTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
