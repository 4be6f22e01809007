/*
 * Binds the no_margin_network_refresh layout, a LinearLayout root with one refresh text view, to a
 * typed field. inflate creates the tree and passes its root to bind. bind throws naming tv_refresh
 * if that view cannot be found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class NoMarginNetworkRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefresh;

  private NoMarginNetworkRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to get the layout root, then adds it to parent only if
   * attachToParent is true.
   */
  @NonNull
  public static NoMarginNetworkRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_margin_network_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMarginNetworkRefreshBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, leaving this block early can only mean tv_refresh was missing.
    missingId: {
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new NoMarginNetworkRefreshBinding((LinearLayout) rootView, tvRefresh);
    }
    // Converts the missing ID into its resource name for the exception message, which then always
    // names tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
