/*
 * Binds a cover-type choice row that needs one text view, found under the id tv_covet_type_name
 * inside a ConstraintLayout root. inflate builds the row from
 * R.layout.adapter_cover_type_select_item and hands it to bind. bind looks the child up once and
 * keeps it in a final field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterCoverTypeSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView typeName;

  private AdapterCoverTypeSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCoverTypeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps the inflated row, not its parent, as the view passed
    // to bind.
    View root = inflater.inflate(R.layout.adapter_cover_type_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCoverTypeSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only failure reported here is tv_covet_type_name being missing.
    missingId: {
      id = R.id.tv_covet_type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new AdapterCoverTypeSelectItemBinding((ConstraintLayout) rootView, typeName);
    }
    // Resource name of the id, so the message ends in id/tv_covet_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
