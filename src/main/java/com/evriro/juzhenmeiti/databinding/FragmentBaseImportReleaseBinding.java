/*
 * Binds an existing view tree with a RelativeLayout root that holds two included sub-layouts, a
 * RecyclerView and an UnaversalRefreshLayout. For each include, bind first finds its root by id
 * and then wraps it with the nested binding's own bind. The outer object therefore exposes nested
 * bindings rather than raw views for those two. Any child not found stops the process with an
 * exception naming its id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentBaseImportReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoMarginMessageReleaseBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RecyclerView rvReleaseList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentBaseImportReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull NoMarginMessageReleaseBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RecyclerView rvReleaseList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rvReleaseList = rvReleaseList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseImportReleaseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups. Only
      // the included root is checked here; its own children are left to
      // NoMarginMessageReleaseBinding.bind.
      NoMarginMessageReleaseBinding binding_llNoMessage = NoMarginMessageReleaseBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same two-step pattern for the network-refresh include: find its root by ll_no_network,
      // then bind it.
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rv_release_list;
      RecyclerView rvReleaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed.
      return new FragmentBaseImportReleaseBinding((RelativeLayout) rootView, binding_llNoMessage,
          binding_llNoNetwork, rvReleaseList, unaversalRefreshLayout);
    }
    // id holds the first id, in lookup order, whose search returned null. For example, it is
    // R.id.rv_release_list if only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
