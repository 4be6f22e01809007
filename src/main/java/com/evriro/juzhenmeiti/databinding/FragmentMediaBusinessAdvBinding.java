/*
 * Binds the business ad list layout, a RelativeLayout root with a RecyclerView and a refresh
 * layout. bind looks them up in that order under the root, and the first null breaks to an
 * exception that names the missing id; when both exist it casts the root and builds the binding.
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

public final class FragmentMediaBusinessAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentMediaBusinessAdvBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvContentList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.rvContentList = rvContentList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBusinessAdvBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If rv_content_list is absent, the message names it and the refresh layout is never looked
      // up.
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

      // Both children are non-null here; a root that is a ViewGroup but not a RelativeLayout fails
      // at the cast.
      return new FragmentMediaBusinessAdvBinding((RelativeLayout) rootView, rvContentList,
          unaversalRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
