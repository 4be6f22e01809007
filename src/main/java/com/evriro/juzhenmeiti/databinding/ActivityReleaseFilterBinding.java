/*
 * Binds the activity_release_filter layout, whose root is a RelativeLayout. Each inflate overload
 * builds the tree and passes its root to bind, which checks each required child by id and builds
 * the holder only when all of them are present. The children ll_no_message and ll_no_network are
 * included layouts, so their fields hold nested bindings made from the found views instead of the
 * views themselves.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityReleaseFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReleaseFilterBack;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Nested binding built from the view with id ll_no_message; ll_no_network below is handled the
   * same way.
   */
  @NonNull
  public final NoMessageGreyBinding llNoMessage;

  @NonNull
  public final NoNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlReleaseFilter;

  @NonNull
  public final RecyclerView rvReleaseFilter;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  @NonNull
  public final TextView tvFilterFinish;

  /**
   * Parameter order differs from field order: tvFilterFinish comes before unaversalRefreshLayout.
   * The call in bind follows this parameter order, so the two must change together.
   */
  private ActivityReleaseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReleaseFilterBack, @NonNull ImageView ivShadow,
      @NonNull NoMessageGreyBinding llNoMessage, @NonNull NoNetworkRefreshBinding llNoNetwork,
      @NonNull RelativeLayout rlReleaseFilter, @NonNull RecyclerView rvReleaseFilter,
      @NonNull TextView tvFilterFinish, @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.ivReleaseFilterBack = ivReleaseFilterBack;
    this.ivShadow = ivShadow;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlReleaseFilter = rlReleaseFilter;
    this.rvReleaseFilter = rvReleaseFilter;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.tvFilterFinish = tvFilterFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the layout root. parent, if
    // given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_release_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is written before each search, so on a break it names the first child in this order that
    // was not found.
    missingId: {
      id = R.id.iv_release_filter_back;
      ImageView ivReleaseFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseFilterBack == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Found as a plain View and wrapped only after the null check, so a missing include takes
      // the missing-id path rather than reaching NoMessageGreyBinding.bind.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoMessageGreyBinding binding_llNoMessage = NoMessageGreyBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Any exception from this nested bind stops the outer bind before rl_release_filter and the
      // later ids are checked.
      NoNetworkRefreshBinding binding_llNoNetwork = NoNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_release_filter;
      RelativeLayout rlReleaseFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseFilter == null) {
        break missingId;
      }

      id = R.id.rv_release_filter;
      RecyclerView rvReleaseFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_finish;
      TextView tvFilterFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterFinish == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityReleaseFilterBinding((RelativeLayout) rootView, ivReleaseFilterBack,
          ivShadow, binding_llNoMessage, binding_llNoNetwork, rlReleaseFilter, rvReleaseFilter,
          tvFilterFinish, unaversalRefreshLayout);
    }
    // Resolves the id to its resource name, for example a name ending in id/unaversalRefreshLayout
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
