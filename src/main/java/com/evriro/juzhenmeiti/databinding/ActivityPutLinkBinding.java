/*
 * Binds the put-link layout to typed references: an ImageView, a RelativeLayout, a RecyclerView,
 * an UnaversalRefreshLayout, a RadioGroup, two DrawableCenterRadioButton views, a plain View, and
 * two included layouts held as nested bindings. inflate creates the tree from the layout resource
 * and passes its root to bind. bind looks up each child by id in order, wraps the two includes in
 * their own binding classes, and calls the constructor only when every lookup has succeeded.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.DrawableCenterRadioButton;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityPutLinkBinding implements ViewBinding {
  /**
   * Root of the put-link layout; bind casts the given view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReleaseLinkBack;

  /**
   * Nested binding built in bind from the view found at ll_no_message, rather than the raw
   * included View.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final DrawableCenterRadioButton rbCreateLink;

  @NonNull
  public final DrawableCenterRadioButton rbShareLink;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final RelativeLayout rlReleaseLinkTitle;

  @NonNull
  public final RecyclerView rvLinkList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View viewBottom;

  private ActivityPutLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReleaseLinkBack, @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork,
      @NonNull DrawableCenterRadioButton rbCreateLink,
      @NonNull DrawableCenterRadioButton rbShareLink, @NonNull RadioGroup rgBottom,
      @NonNull RelativeLayout rlReleaseLinkTitle, @NonNull RecyclerView rvLinkList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivReleaseLinkBack = ivReleaseLinkBack;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rbCreateLink = rbCreateLink;
    this.rbShareLink = rbShareLink;
    this.rgBottom = rgBottom;
    this.rlReleaseLinkTitle = rlReleaseLinkTitle;
    this.rvLinkList = rvLinkList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the root therefore gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; only the explicit addView below attaches it, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_put_link, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup. When a break happens, id still names the view
      // that was not found.
      id = R.id.iv_release_link_back;
      ImageView ivReleaseLinkBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseLinkBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Looked up as a plain View because it is an included layout; the NoMarginMessageBinding
      // wrapper is created from it on the next line.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, and nothing here catches a failure from it,
      // so such an exception goes straight to the caller.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rb_create_link;
      DrawableCenterRadioButton rbCreateLink = ViewBindings.findChildViewById(rootView, id);
      if (rbCreateLink == null) {
        break missingId;
      }

      id = R.id.rb_share_link;
      DrawableCenterRadioButton rbShareLink = ViewBindings.findChildViewById(rootView, id);
      if (rbShareLink == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      // The RadioGroup and both radio buttons are found independently under the root, so this code
      // does not check that the buttons sit inside the group.
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.rl_release_link_title;
      RelativeLayout rlReleaseLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseLinkTitle == null) {
        break missingId;
      }

      id = R.id.rv_link_list;
      RecyclerView rvLinkList = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Final lookup; reaching the constructor below means all ten children, including both nested
      // bindings, were found.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityPutLinkBinding((ConstraintLayout) rootView, ivReleaseLinkBack,
          binding_llNoMessage, binding_llNoNetwork, rbCreateLink, rbShareLink, rgBottom,
          rlReleaseLinkTitle, rvLinkList, unaversalRefreshLayout, viewBottom);
    }
    // The missing id is reported by its resource name, which makes the failing view identifiable
    // from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
