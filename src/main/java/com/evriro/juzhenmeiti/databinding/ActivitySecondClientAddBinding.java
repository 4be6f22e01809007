/*
 * Binds the views of the activity_second_client_add layout to typed fields: a back button, a title
 * bar, a list, a refresh layout and two included layouts wrapped in their own bindings. Both
 * inflate overloads inflate without attaching, optionally add the root to the given parent, and
 * finish in bind. bind checks six ids in order and throws naming the first one that is absent. The
 * root must be a ConstraintLayout.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivitySecondClientAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Uses NoMessageBinding and NoNetworkRefreshBinding rather than the NoMargin variants, so here
   * the same ll_no_message and ll_no_network ids are bound through different binding classes.
   */
  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final NoNetworkRefreshBinding noNetwork;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView clientList;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  private ActivitySecondClientAddBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton, @NonNull NoMessageBinding noMessage,
      @NonNull NoNetworkRefreshBinding noNetwork, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView clientList, @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.titleLayout = titleLayout;
    this.clientList = clientList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySecondClientAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondClientAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the next step so the
    // returned view is the layout's own root. Passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_second_client_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondClientAddBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the lookup that failed and falls through to the error below the
    // block.
    missingId: {
      id = R.id.iv_second_client_add_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View viewll_no_massage = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_massage == null) {
        break missingId;
      }
      // Wrapped only after the null check, so this code never passes null to
      // NoMessageBinding.bind.
      NoMessageBinding binding_ll_no_massage = NoMessageBinding.bind(viewll_no_massage);

      id = R.id.ll_no_network;
      View viewll_no_network = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_network == null) {
        break missingId;
      }
      NoNetworkRefreshBinding binding_ll_no_network = NoNetworkRefreshBinding.bind(viewll_no_network);

      id = R.id.rl_second_client_add_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_second_client_add_list;
      RecyclerView clientList = ViewBindings.findChildViewById(rootView, id);
      if (clientList == null) {
        break missingId;
      }

      // This id is unaversalRefreshLayout, while the search screen looks up the same widget type
      // under unaversalfresh, so a layout for one of these bindings does not satisfy the other.
      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivitySecondClientAddBinding((ConstraintLayout) rootView, backButton,
          binding_ll_no_massage, binding_ll_no_network, titleLayout, clientList, refreshLayout);
    }
    // Example: if rl_second_client_add_title is missing, the first three lookups pass and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
