/*
 * Wraps an existing RelativeLayout-rooted tree that must contain a RecyclerView and an
 * UnaversalRefreshLayout, found by id. bind checks both in order and builds the binding, or throws
 * naming the first child it could not find.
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

public final class FragmentBaseReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvReleaseList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentBaseReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvReleaseList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.rvReleaseList = rvReleaseList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseReleaseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The list is searched first, so with both children absent, only rv_release_list appears in
      // the error.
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

      // Casting the root to RelativeLayout happens only once both lookups have succeeded. Any
      // other root type throws ClassCastException.
      return new FragmentBaseReleaseBinding((RelativeLayout) rootView, rvReleaseList,
          unaversalRefreshLayout);
    }
    // Reachable only through a break, with id left at the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
