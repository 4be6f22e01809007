/*
 * Collects the child views of one inflated layout into final fields so callers reach each by name
 * instead of searching the tree. The static bind method is the only way to build an instance. It
 * looks up four ids under the given root, wraps the two included blocks in their own binding
 * objects, and passes everything to the private constructor. Callers inflate the layout themselves
 * and hand over its top view, which must be a LinearLayout.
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

public final class ActivityMediaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view with id ll_no_message rather than the view itself, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private ActivityMediaSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RecyclerView rvContentList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rvContentList = rvContentList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of any other class throws a ClassCastException here even
      // after all four lookups succeed.
      return new ActivityMediaSearchBinding((LinearLayout) rootView, binding_llNoMessage,
          binding_llNoNetwork, rvContentList, unaversalRefreshLayout);
    }
    // id still holds the id whose lookup failed, because the checks stop at the first gap. For
    // example, with ll_no_message found and ll_no_network absent, the message names ll_no_network
    // even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
