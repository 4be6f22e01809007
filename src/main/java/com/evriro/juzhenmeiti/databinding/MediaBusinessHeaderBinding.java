/*
 * Binds an inflated media_business_header layout to a divider view and to two nested bindings for
 * its no-message and no-network blocks. bind finds each block's container by id and hands it to
 * that block's own bind. A failure can therefore come from this class or from a nested class, each
 * naming its own missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class MediaBusinessHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id view, not from an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MediaNoMarginMessageBinding noMessage;

  @NonNull
  public final MediaNoMarginNetworkRefreshBinding noNetwork;

  private MediaBusinessHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MediaNoMarginMessageBinding noMessage,
      @NonNull MediaNoMarginNetworkRefreshBinding noNetwork) {
    this.rootView = rootView;
    this.divider = divider;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaBusinessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_business_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaBusinessHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Runs only after ll_no_message was found. If a child inside it is missing, the nested bind
      // throws with that child's id rather than an id from this class.
      MediaNoMarginMessageBinding binding_noMessage = MediaNoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same pattern as above: ll_no_network must exist first, then its own bind checks for
      // tv_refresh inside it.
      MediaNoMarginNetworkRefreshBinding binding_noNetwork = MediaNoMarginNetworkRefreshBinding.bind(llNoNetwork);

      // The View found here becomes the divider field, through the constructor's second argument.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups succeed.
      return new MediaBusinessHeaderBinding((ConstraintLayout) rootView, view, binding_noMessage,
          binding_noNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
