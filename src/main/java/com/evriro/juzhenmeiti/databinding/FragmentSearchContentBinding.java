/*
 * Holds typed references to the views of a LinearLayout screen: an included no-message panel, an
 * included no-network panel, a RecyclerView list and an UnaversalRefreshLayout. The static bind
 * method looks up each view under the given root in a fixed order. It wraps the two included
 * panels in their own binding objects, and only after every lookup succeeds does it build the
 * instance through the private constructor. A missing view stops the lookups at once and raises a
 * NullPointerException that names its resource entry.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding noNetwork;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  private FragmentSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull NoMessageBinding noMessage, @NonNull NoMarginNetworkRefreshBinding noNetwork,
      @NonNull RecyclerView contentList, @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below, with id
    // still holding the view that was not found; success returns from inside the block.
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The included panel is bound on its own here, so a missing child inside it fails in
      // NoMessageBinding.bind before the later lookups run.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rv_content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new FragmentSearchContentBinding((LinearLayout) rootView, binding_llNoMessage,
          binding_llNoNetwork, contentList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
