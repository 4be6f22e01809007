/*
 * Binds a LinearLayout header made of two included panels, a media no-message panel and a
 * no-network panel, each wrapped in its own binding. inflate creates the header unattached,
 * optionally attaches it, then calls bind. bind finds each include container by id and passes it
 * to that panel's bind. Errors can therefore come from this method's own null checks or from the
 * nested bind calls.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class HomeMediaHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoMarginMediaMessageBinding noMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding noNetwork;

  private HomeMediaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NoMarginMediaMessageBinding noMessage,
      @NonNull NoMarginNetworkRefreshBinding noNetwork) {
    this.rootView = rootView;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_media_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested bind runs before ll_no_network is searched, so a problem inside the message
      // panel is raised ahead of a missing network panel.
      NoMarginMediaMessageBinding binding_llNoMessage = NoMarginMediaMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      return new HomeMediaHeaderBinding((LinearLayout) rootView, binding_llNoMessage,
          binding_llNoNetwork);
    }
    // id holds the last value set before the break, either ll_no_message or ll_no_network, and
    // getResourceName converts it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
