/*
 * Binds a caller-supplied LinearLayout tree to a typed field for its refresh text. bind is the
 * only entry point, and it throws naming tv_refresh when that view is absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class NoNetworkRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefresh;

  private NoNetworkRefreshBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A single lookup: either tv_refresh is found and the root is cast and wrapped, or the block is
   * left early.
   */
  @NonNull
  public static NoNetworkRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new NoNetworkRefreshBinding((LinearLayout) rootView, tvRefresh);
    }
    // The only ID that can reach this point is tv_refresh, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
