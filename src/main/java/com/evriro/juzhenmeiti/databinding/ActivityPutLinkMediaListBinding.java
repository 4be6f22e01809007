/*
 * Binds the put-link media-list layout to typed references: two ImageViews, a RelativeLayout, a
 * RecyclerView, a TextView, an UnaversalRefreshLayout, and two included layouts wrapped in their
 * own binding classes. inflate builds the tree from the layout resource, attaches it only on
 * request, and calls bind. bind checks each id in order, creates the nested bindings as soon as
 * their views are found, and builds this binding only after all eight lookups succeed. A missing
 * view makes it throw a NullPointerException naming that id.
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

public final class ActivityPutLinkMediaListBinding implements ViewBinding {
  /**
   * Root of the media-list layout, exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMediaListBack;

  /**
   * Typed as NoMessageBinding, not the NoMarginMessageBinding that ActivityPutLinkBinding uses for
   * the same field name. The two screens' placeholder fields are therefore of different types.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  @NonNull
  public final NoNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlMediaListTitle;

  @NonNull
  public final RecyclerView rvMediaData;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private ActivityPutLinkMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHelp, @NonNull ImageView ivMediaListBack,
      @NonNull NoMessageBinding llNoMessage, @NonNull NoNetworkRefreshBinding llNoNetwork,
      @NonNull RelativeLayout rlMediaListTitle, @NonNull RecyclerView rvMediaData,
      @NonNull TextView tvConfirm, @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.ivMediaListBack = ivMediaListBack;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlMediaListTitle = rlMediaListTitle;
    this.rvMediaData = rvMediaData;
    this.tvConfirm = tvConfirm;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutLinkMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the result is detached and gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutLinkMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false; whether the view is attached is decided
    // only by the check below.
    View root = inflater.inflate(R.layout.activity_put_link_media_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutLinkMediaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks sets which id is reported; for example, with both iv_help and
      // tv_confirm absent, only iv_help appears in the message.
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_media_list_back;
      ImageView ivMediaListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaListBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining ids are
      // checked. A failure inside it is not caught here.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same pattern as the message include: the view is found as a plain View first, then wrapped
      // by NoNetworkRefreshBinding.
      NoNetworkRefreshBinding binding_llNoNetwork = NoNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_media_list_title;
      RelativeLayout rlMediaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaListTitle == null) {
        break missingId;
      }

      id = R.id.rv_media_data;
      RecyclerView rvMediaData = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaData == null) {
        break missingId;
      }

      // tv_confirm is also looked up by ActivityPosterThemeCropBinding. Each binding resolves it
      // only under its own root, so the two never collide.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ActivityPutLinkMediaListBinding((ConstraintLayout) rootView, ivHelp,
          ivMediaListBack, binding_llNoMessage, binding_llNoNetwork, rlMediaListTitle, rvMediaData,
          tvConfirm, unaversalRefreshLayout);
    }
    // Turns the stored id into its resource name so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
