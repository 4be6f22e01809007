/*
 * Gives typed access to the required child views of the activity_contribution layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up
 * eleven children in a fixed order. It then either builds the instance or throws, naming the first
 * id it could not find. The two included layouts are exposed as their own binding objects, each
 * built from the container view found for it. All fields are final, so a binding never points at
 * different views after it is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityContributionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id constraintLayout6, not from an id that matches this field's name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivMediaDetailBack;

  /**
   * Holds a binding object for the included layout, not the included view itself; bind builds it
   * from the view found under ll_no_message.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlLowerContributionTitle;

  @NonNull
  public final RecyclerView rvContributionList;

  @NonNull
  public final TextView tvContributionTime;

  @NonNull
  public final TextView tvContributionType;

  @NonNull
  public final TextView tvNextContributionCoin;

  @NonNull
  public final TextView tvTotalContributionCoin;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private ActivityContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivMediaDetailBack,
      @NonNull NoMarginMessageBinding llNoMessage, @NonNull NoMarginNetworkRefreshBinding llNoNetwork,
      @NonNull RelativeLayout rlLowerContributionTitle, @NonNull RecyclerView rvContributionList,
      @NonNull TextView tvContributionTime, @NonNull TextView tvContributionType,
      @NonNull TextView tvNextContributionCoin, @NonNull TextView tvTotalContributionCoin,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivMediaDetailBack = ivMediaDetailBack;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlLowerContributionTitle = rlLowerContributionTitle;
    this.rvContributionList = rvContributionList;
    this.tvContributionTime = tvContributionTime;
    this.tvContributionType = tvContributionType;
    this.tvNextContributionCoin = tvNextContributionCoin;
    this.tvTotalContributionCoin = tvTotalContributionCoin;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not turned into
    // layout parameters; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent while still returning the layout's own root, which bind needs. Attaching is then done
    // by hand. If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the missing view's id; only a
    // full pass reaches the return inside it. For example, if both iv_media_detail_back and
    // rv_contribution_list are absent, only iv_media_detail_back is reported, because it is
    // checked first.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_media_detail_back;
      ImageView ivMediaDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing view listed later here.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_lower_contribution_title;
      RelativeLayout rlLowerContributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLowerContributionTitle == null) {
        break missingId;
      }

      id = R.id.rv_contribution_list;
      RecyclerView rvContributionList = ViewBindings.findChildViewById(rootView, id);
      if (rvContributionList == null) {
        break missingId;
      }

      id = R.id.tv_contribution_time;
      TextView tvContributionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionTime == null) {
        break missingId;
      }

      id = R.id.tv_contribution_type;
      TextView tvContributionType = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionType == null) {
        break missingId;
      }

      id = R.id.tv_next_contribution_coin;
      TextView tvNextContributionCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNextContributionCoin == null) {
        break missingId;
      }

      id = R.id.tv_total_contribution_coin;
      TextView tvTotalContributionCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContributionCoin == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the caller passed the root of activity_contribution and not one of its
      // children.
      return new ActivityContributionBinding((ConstraintLayout) rootView, contentLayout,
          ivMediaDetailBack, binding_llNoMessage, binding_llNoNetwork, rlLowerContributionTitle,
          rvContributionList, tvContributionTime, tvContributionType, tvNextContributionCoin,
          tvTotalContributionCoin, unaversalRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the recorded id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
