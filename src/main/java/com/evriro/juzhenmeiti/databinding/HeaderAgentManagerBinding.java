/*
 * Binds a ConstraintLayout header with a search EditText, a cancel TextView and a divider view,
 * and can also inflate that layout first. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind finds the three children by id and
 * fails with a NullPointerException naming the first missing one. The root is exposed twice, as
 * rootView through getRoot and as the public container field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class HeaderAgentManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider;

  private HeaderAgentManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText searchInput,
      @NonNull TextView cancel, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.searchInput = searchInput;
    this.cancel = cancel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAgentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs for its cast; attachment is done separately below.
    View root = inflater.inflate(R.layout.header_agent_manager, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but passing null together with attachToParent true throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAgentManagerBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the id checks; container and rootView end up as the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.et_search_agent;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new HeaderAgentManagerBinding((ConstraintLayout) rootView, container, searchInput,
          cancel, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
