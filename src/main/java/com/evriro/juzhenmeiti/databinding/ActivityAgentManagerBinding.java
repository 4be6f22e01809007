/*
 * Gives typed access to the views of the activity_agent_manager layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass it to bind, and bind can also
 * wrap a view inflated elsewhere. bind finds seven child views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when all
 * seven are present.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityAgentManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout inviteAgentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView agentListView;

  @NonNull
  public final TextView inviteAgentText;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  @NonNull
  public final View bottomView;

  private ActivityAgentManagerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backButton, @NonNull LinearLayout inviteAgentLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView agentListView,
      @NonNull TextView inviteAgentText, @NonNull UnaversalRefreshLayout refreshLayout,
      @NonNull View bottomView) {
    this.root = root;
    this.backButton = backButton;
    this.inviteAgentLayout = inviteAgentLayout;
    this.titleLayout = titleLayout;
    this.agentListView = agentListView;
    this.inviteAgentText = inviteAgentText;
    this.refreshLayout = refreshLayout;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAgentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated view. The parent is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.activity_agent_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_agent_manager_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_invite_agent;
      LinearLayout inviteAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteAgentLayout == null) {
        break missingId;
      }

      id = R.id.rl_agent_manager_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_agent_list;
      RecyclerView agentListView = ViewBindings.findChildViewById(rootView, id);
      if (agentListView == null) {
        break missingId;
      }

      id = R.id.tv_invite_agent;
      TextView inviteAgentText = ViewBindings.findChildViewById(rootView, id);
      if (inviteAgentText == null) {
        break missingId;
      }

      // Unlike the other ids, this id is not in the prefix_name style. The resource name in any
      // error message reads unaversalRefreshLayout.
      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This is the last lookup; a null here breaks to the throw with id set to R.id.view_bottom.
      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups above. The cast throws
      // ClassCastException when the layout's root is not a ConstraintLayout.
      return new ActivityAgentManagerBinding((ConstraintLayout) rootView, backButton,
          inviteAgentLayout, titleLayout, agentListView, inviteAgentText, refreshLayout, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
