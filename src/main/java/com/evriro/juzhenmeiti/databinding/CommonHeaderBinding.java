/*
 * Wraps the common_header layout, whose LinearLayout root contains two included sub-layouts
 * exposed as their own bindings rather than as raw views. bind finds each include's root by ID and
 * hands it to the matching nested binding's bind. It builds this binding only after both succeed,
 * and an absent include root raises a NullPointerException naming its ID.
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

public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the binding built over the view found under ll_no_message.
   */
  @NonNull
  public final NoMarginMessageBinding noMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding noNetwork;

  private CommonHeaderBinding(@NonNull LinearLayout root, @NonNull NoMarginMessageBinding noMessage,
      @NonNull NoMarginNetworkRefreshBinding noNetwork) {
    this.root = root;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested bind runs before ll_no_network is looked up, so any exception it throws comes
      // before the network check.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      // The root cast requires a LinearLayout top view. The nested bindings are stored here, not
      // the views that were found.
      return new CommonHeaderBinding((LinearLayout) rootView, binding_llNoMessage,
          binding_llNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
