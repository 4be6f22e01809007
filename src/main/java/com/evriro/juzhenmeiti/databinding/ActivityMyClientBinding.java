/*
 * Holds typed references to the views of the activity_my_client layout, obtained either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind, which finds seven child views by id before the private constructor stores them. A
 * binding is only created when every lookup succeeds, so each public field is non-null. The fields
 * are final and set once, so an instance always points at the same views.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMyClientBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast rather than copied, so changes made
   * through getRoot act on the live hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button invitationButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView contributionList;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  @NonNull
  public final ImageView overlayImage;

  private ActivityMyClientBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button invitationButton, @NonNull ImageView backImage,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView contributionList,
      @NonNull TextView queryText, @NonNull UnaversalRefreshLayout refreshLayout,
      @NonNull ImageView overlayImage) {
    this.rootLayout = rootLayout;
    this.invitationButton = invitationButton;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.contributionList = contributionList;
    this.queryText = queryText;
    this.refreshLayout = refreshLayout;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for it. Attaching is always
    // false here and is done separately below, so a true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClientBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error code below while id still holds
    // the failing resource id. The only normal exit is the return inside the block.
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both this button
      // and the list are absent, only btn_invitation_friend is named.
      id = R.id.btn_invitation_friend;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class raises ClassCastException, not a null.
      Button invitationButton = ViewBindings.findChildViewById(rootView, id);
      if (invitationButton == null) {
        break missingId;
      }

      id = R.id.iv_my_client_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rl_my_client_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_contribution_list;
      RecyclerView contributionList = ViewBindings.findChildViewById(rootView, id);
      if (contributionList == null) {
        break missingId;
      }

      id = R.id.tv_contribution_query;
      TextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // In this layout the id named view must resolve to an ImageView.
      id = R.id.view;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Otherwise this cast fails, and only after
      // every child lookup has already passed.
      return new ActivityMyClientBinding((ConstraintLayout) rootView, invitationButton, backImage,
          titleLayout, contributionList, queryText, refreshLayout, overlayImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, an absent back image is reported ending in id/iv_my_client_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
