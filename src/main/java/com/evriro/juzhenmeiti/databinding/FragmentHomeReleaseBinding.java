/*
 * Binds the release list layout rooted in a ConstraintLayout: bind finds a relative layout, a
 * RecyclerView, a title TextView and a refresh layout under the root and gives them to the private
 * constructor. Lookups stop at the first null, and the exception then reports that id's resource
 * name, so no binding is ever built with a missing view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentHomeReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.relativeLayout4, not from an id matching this field's name.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvHomeReleaseItem;

  @NonNull
  public final TextView tvHomeReleaseTitle;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentHomeReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvHomeReleaseItem,
      @NonNull TextView tvHomeReleaseTitle,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.rvHomeReleaseItem = rvHomeReleaseItem;
    this.tvHomeReleaseTitle = tvHomeReleaseTitle;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeReleaseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before every lookup; if relativeLayout4 is present but rv_home_release_item is
      // not, the message names rv_home_release_item and the later two lookups are skipped.
      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_release_item;
      RecyclerView rvHomeReleaseItem = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeReleaseItem == null) {
        break missingId;
      }

      id = R.id.tv_home_release_title;
      TextView tvHomeReleaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReleaseTitle == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // A root that is a ViewGroup of another class than ConstraintLayout fails at this cast with
      // ClassCastException.
      return new FragmentHomeReleaseBinding((ConstraintLayout) rootView, relativeLayout,
          rvHomeReleaseItem, tvHomeReleaseTitle, unaversalRefreshLayout);
    }
    // The message carries the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
