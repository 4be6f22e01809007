/*
 * Binds the business notification list layout: a RelativeLayout root containing
 * rv_media_notify_list and a refresh layout. bind finds both under the root in that order, stops
 * at the first null and throws with that id's full resource name, so a returned binding never
 * holds a null view.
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

public final class FragmentMediaBusinessNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMediaNotifyList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private FragmentMediaBusinessNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMediaNotifyList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.rvMediaNotifyList = rvMediaNotifyList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBusinessNotifyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing list is reported even when the refresh
      // layout is missing too.
      id = R.id.rv_media_notify_list;
      RecyclerView rvMediaNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaNotifyList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root that still has both children throws
      // ClassCastException here.
      return new FragmentMediaBusinessNotifyBinding((RelativeLayout) rootView, rvMediaNotifyList,
          unaversalRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
