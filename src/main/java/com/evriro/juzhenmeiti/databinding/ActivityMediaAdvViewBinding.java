/*
 * Binds the views of the activity_media_adv_view layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required child by id, wraps the two included sub-layouts in their own
 * bindings, and passes everything to the private constructor. The first missing child stops the
 * lookups and raises an exception naming its resource id, so a binding is either complete or never
 * created.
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

public final class ActivityMediaAdvViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final NoNetworkRefreshBinding noNetwork;

  @NonNull
  public final RelativeLayout lowerContributionTitle;

  @NonNull
  public final RecyclerView mediaAdvList;

  @NonNull
  public final TextView mediaDetailName;

  @NonNull
  public final TextView newRelease;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityMediaAdvViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backButton, @NonNull ImageView shadow, @NonNull NoMessageBinding noMessage,
      @NonNull NoNetworkRefreshBinding noNetwork,
      @NonNull RelativeLayout lowerContributionTitle, @NonNull RecyclerView mediaAdvList,
      @NonNull TextView mediaDetailName, @NonNull TextView newRelease,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.root = root;
    this.backButton = backButton;
    this.shadow = shadow;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.lowerContributionTitle = lowerContributionTitle;
    this.mediaAdvList = mediaAdvList;
    this.mediaDetailName = mediaDetailName;
    this.newRelease = newRelease;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaAdvViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaAdvViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterward, so both cases run through the same
    // bind path; when attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_media_adv_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaAdvViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, skips the return,
    // and falls through to the error code below; only reaching the end of the block builds the
    // binding.
    missingId: {
      id = R.id.iv_media_adv_view_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }
      // Reached only after noMessage has been checked as non-null, so the nested bind always
      // receives a real view.
      NoMessageBinding binding_noMessage = NoMessageBinding.bind(noMessage);

      id = R.id.ll_no_network;
      View noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      NoNetworkRefreshBinding binding_noNetwork = NoNetworkRefreshBinding.bind(noNetwork);

      id = R.id.rl_lower_contribution_title;
      RelativeLayout lowerContributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lowerContributionTitle == null) {
        break missingId;
      }

      id = R.id.rv_media_adv_list;
      RecyclerView mediaAdvList = ViewBindings.findChildViewById(rootView, id);
      if (mediaAdvList == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_name;
      TextView mediaDetailName = ViewBindings.findChildViewById(rootView, id);
      if (mediaDetailName == null) {
        break missingId;
      }

      id = R.id.tv_new_release;
      TextView newRelease = ViewBindings.findChildViewById(rootView, id);
      if (newRelease == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityMediaAdvViewBinding((ConstraintLayout) rootView, backButton, shadow,
          binding_noMessage, binding_noNetwork, lowerContributionTitle, mediaAdvList,
          mediaDetailName, newRelease, refreshLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry; if
    // the iv_shadow lookup failed, the message ends in id/iv_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
