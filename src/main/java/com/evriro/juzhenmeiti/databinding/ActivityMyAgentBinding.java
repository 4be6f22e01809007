/*
 * Exposes six child views of the activity_my_agent layout, under a ConstraintLayout top view, as
 * final fields. Among them are a RecyclerView, an UnaversalRefreshLayout and a plain View. inflate
 * creates the tree and defers to bind, which resolves every id in fixed order and reaches the
 * private constructor only if all six are present, so the fields are never null on a built
 * instance.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityMyAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyAgentBack;

  @NonNull
  public final LinearLayout llReleaseLink;

  @NonNull
  public final RelativeLayout rlMyAgentTitle;

  @NonNull
  public final RecyclerView rvAgentList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  /**
   * Typed as plain View, so any view class under view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  private ActivityMyAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyAgentBack, @NonNull LinearLayout llReleaseLink,
      @NonNull RelativeLayout rlMyAgentTitle, @NonNull RecyclerView rvAgentList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivMyAgentBack = ivMyAgentBack;
    this.llReleaseLink = llReleaseLink;
    this.rlMyAgentTitle = rlMyAgentTitle;
    this.rvAgentList = rvAgentList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container, so root layout attributes that need a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the call returns the layout's own top view, which bind needs as its
    // root; the parent, when given, just supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_agent, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAgentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.iv_my_agent_back;
      ImageView ivMyAgentBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAgentBack == null) {
        break missingId;
      }

      id = R.id.ll_release_link;
      LinearLayout llReleaseLink = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseLink == null) {
        break missingId;
      }

      id = R.id.rl_my_agent_title;
      RelativeLayout rlMyAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAgentTitle == null) {
        break missingId;
      }

      id = R.id.rv_agent_list;
      RecyclerView rvAgentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAgentList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      // The refresh layout is a class from the com.codefew package. The generic lookup casts the
      // found view to it, so a view of another class under this id throws a ClassCastException.
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout or
      // this cast throws a ClassCastException.
      return new ActivityMyAgentBinding((ConstraintLayout) rootView, ivMyAgentBack, llReleaseLink,
          rlMyAgentTitle, rvAgentList, unaversalRefreshLayout, viewBottom);
    }
    // Only the first missing id in lookup order is reported: if iv_my_agent_back is absent, the
    // message names it no matter which later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
