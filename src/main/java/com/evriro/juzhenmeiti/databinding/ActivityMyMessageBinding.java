/*
 * Holds typed references to the views of the activity_my_message layout: a back button, a shadow
 * image, a list, a refresh layout, and two included sub-layouts bound through their own binding
 * classes. Both inflate overloads feed the root into bind. bind checks seven ids in a fixed order
 * before constructing the instance. The first absent id ends the process with a
 * NullPointerException naming it.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  /**
   * This is the object given to bind; getRoot hands back this same instance.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final NoNetworkRefreshBinding noNetwork;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  /**
   * Only bind constructs instances, and it does so only after each lookup has returned a view.
   */
  private ActivityMyMessageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backImage, @NonNull ImageView shadowImage,
      @NonNull NoMessageBinding noMessage, @NonNull NoNetworkRefreshBinding noNetwork,
      @NonNull RelativeLayout centerLayout, @NonNull RecyclerView messageList,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.shadowImage = shadowImage;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.centerLayout = centerLayout;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done explicitly below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error code with id set to the
    // lookup that failed.
    missingId: {
      // The lookups run in this order, so when several ids are absent, the earliest one here is
      // the one reported.
      id = R.id.iv_message_center_back;
      // The typed lookup casts to ImageView, so a different view class under this id throws
      // ClassCastException.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_message_shadow;
      ImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      // The include is resolved as a plain View by its include id, and the included layout's
      // children are bound by NoMessageBinding, not here.
      id = R.id.ll_no_message;
      View viewll_no_message = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_message == null) {
        break missingId;
      }
      NoMessageBinding binding_ll_no_message = NoMessageBinding.bind(viewll_no_message);

      // This is reached only if the no-message include bound without throwing, because an
      // exception from that bind call leaves this method at once.
      id = R.id.ll_no_network;
      View viewll_no_network = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_network == null) {
        break missingId;
      }
      NoNetworkRefreshBinding binding_ll_no_network = NoNetworkRefreshBinding.bind(viewll_no_network);

      id = R.id.rl_message_center;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_center_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type fails only after every child
      // lookup has passed.
      return new ActivityMyMessageBinding((RelativeLayout) rootView, backImage, shadowImage,
          binding_ll_no_message, binding_ll_no_network, centerLayout, messageList, refreshLayout);
    }
    // For example, an absent list is reported by a resource name ending in
    // id/rv_message_center_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
