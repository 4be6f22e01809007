/*
 * Binds an existing ConstraintLayout-rooted tree with two included sub-layouts, a RecyclerView, a
 * TextView and an UnaversalRefreshLayout. bind looks each child up in a fixed sequence and turns
 * the two include roots into nested binding objects. It returns a new instance only if nothing is
 * missing; otherwise it throws with the first missing child's resource name.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentCreateAgentLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the view whose id is tv_confirm; the field name does not match that id.
   */
  @NonNull
  public final TextView clSubmitBtn;

  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RecyclerView rvMediaData;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentCreateAgentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clSubmitBtn, @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RecyclerView rvMediaData,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.clSubmitBtn = clSubmitBtn;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rvMediaData = rvMediaData;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAgentLinkBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_no_message;
      // First the include's root view is located; it is then handed to
      // NoMarginMessageBinding.bind, so the public field exposes the nested binding, not the view.
      View ll_no_message = ViewBindings.findChildViewById(rootView, id);
      if (ll_no_message == null) {
        break missingId;
      }
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(ll_no_message);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Identical two-step handling for the network include, using ll_no_network and
      // NoMarginNetworkRefreshBinding.bind.
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rv_media_data;
      RecyclerView rvMediaData = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaData == null) {
        break missingId;
      }

      // Looked up fourth. If, say, both tv_confirm and the refresh layout are absent, only
      // tv_confirm is reported, because the break skips the last search.
      id = R.id.tv_confirm;
      TextView clSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitBtn == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded. A different
      // root type raises ClassCastException.
      return new FragmentCreateAgentLinkBinding((ConstraintLayout) rootView, clSubmitBtn,
          binding_llNoMessage, binding_llNoNetwork, rvMediaData, unaversalRefreshLayout);
    }
    // Only a break leads here. id is still the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
