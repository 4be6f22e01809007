/*
 * Wraps an existing ConstraintLayout-rooted tree and requires a RecyclerView and an
 * UnaversalRefreshLayout found by id. bind takes the root view, checks both children in turn, and
 * either builds the binding or throws with the resource name of the first absent child.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentBaseHomeMediaSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentBaseHomeMediaSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContentList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.rvContentList = rvContentList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseHomeMediaSearchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // rv_content_list is checked first, so when both children are missing, the error names it
      // and not the refresh layout.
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

      // The root is cast to ConstraintLayout only here, after both children are found. A
      // differently typed root throws ClassCastException.
      return new FragmentBaseHomeMediaSearchBinding((ConstraintLayout) rootView, rvContentList,
          unaversalRefreshLayout);
    }
    // Only a break reaches this point. id still holds the id of the search that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
