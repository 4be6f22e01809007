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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityAgentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView jumpIcon;

  @NonNull
  public final LinearLayout queryDateLayout;

  @NonNull
  public final RelativeLayout advNumLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView advNumText;

  @NonNull
  public final TextView advNumHintText;

  @NonNull
  public final TextView agentFollowText;

  @NonNull
  public final TextView agentFollowHintText;

  @NonNull
  public final TextView agentJoinDateText;

  @NonNull
  public final TextView agentJoinDateHintText;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView agentNameHintText;

  @NonNull
  public final TextView agentStatusText;

  @NonNull
  public final TextView agentStatusHintText;

  @NonNull
  public final TextView followAddNumText;

  @NonNull
  public final TextView followAddNumHintText;

  @NonNull
  public final TextView queryDateText;

  @NonNull
  public final TextView stopAgentText;

  /**
   * The arguments are positional, and fourteen of them are TextViews. Swapping two TextView
   * arguments still compiles but binds the wrong views, so the order must match the calls in bind.
   */
  private ActivityAgentDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull ImageView jumpIcon, @NonNull LinearLayout queryDateLayout,
      @NonNull RelativeLayout advNumLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView advNumText, @NonNull TextView advNumHintText,
      @NonNull TextView agentFollowText, @NonNull TextView agentFollowHintText,
      @NonNull TextView agentJoinDateText, @NonNull TextView agentJoinDateHintText,
      @NonNull TextView agentNameText, @NonNull TextView agentNameHintText,
      @NonNull TextView agentStatusText, @NonNull TextView agentStatusHintText,
      @NonNull TextView followAddNumText, @NonNull TextView followAddNumHintText,
      @NonNull TextView queryDateText, @NonNull TextView stopAgentText) {
    this.root = root;
    this.backButton = backButton;
    this.jumpIcon = jumpIcon;
    this.queryDateLayout = queryDateLayout;
    this.advNumLayout = advNumLayout;
    this.titleLayout = titleLayout;
    this.advNumText = advNumText;
    this.advNumHintText = advNumHintText;
    this.agentFollowText = agentFollowText;
    this.agentFollowHintText = agentFollowHintText;
    this.agentJoinDateText = agentJoinDateText;
    this.agentJoinDateHintText = agentJoinDateHintText;
    this.agentNameText = agentNameText;
    this.agentNameHintText = agentNameHintText;
    this.agentStatusText = agentStatusText;
    this.agentStatusHintText = agentStatusHintText;
    this.followAddNumText = followAddNumText;
    this.followAddNumHintText = followAddNumHintText;
    this.queryDateText = queryDateText;
    this.stopAgentText = stopAgentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAgentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Any layout params on the root element are therefore
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, inflate would return parent, and
    // bind would then look for the children under the wrong root.
    View root = inflater.inflate(R.layout.activity_agent_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Control leaves this labelled block only through a break, when a lookup returns null. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Each assignment to id comes before its lookup, so id always names the most recent attempt.
      // If the first five lookups succeed and tv_adv_num is not found, the exception names
      // tv_adv_num.
      id = R.id.iv_agent_detail_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView jumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (jumpIcon == null) {
        break missingId;
      }

      id = R.id.ll_query_date;
      LinearLayout queryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (queryDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_adv_num;
      RelativeLayout advNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (advNumLayout == null) {
        break missingId;
      }

      id = R.id.rl_agent_detail_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_adv_num;
      TextView advNumText = ViewBindings.findChildViewById(rootView, id);
      if (advNumText == null) {
        break missingId;
      }

      // The ten value and ...HintText TextViews are found separately. A layout that drops only a
      // hint view still fails binding, with that hint's id in the message.
      id = R.id.tv_adv_num_hint;
      TextView advNumHintText = ViewBindings.findChildViewById(rootView, id);
      if (advNumHintText == null) {
        break missingId;
      }

      id = R.id.tv_agent_follow;
      TextView agentFollowText = ViewBindings.findChildViewById(rootView, id);
      if (agentFollowText == null) {
        break missingId;
      }

      id = R.id.tv_agent_follow_hint;
      TextView agentFollowHintText = ViewBindings.findChildViewById(rootView, id);
      if (agentFollowHintText == null) {
        break missingId;
      }

      id = R.id.tv_agent_join_date;
      TextView agentJoinDateText = ViewBindings.findChildViewById(rootView, id);
      if (agentJoinDateText == null) {
        break missingId;
      }

      id = R.id.tv_agent_join_date_hint;
      TextView agentJoinDateHintText = ViewBindings.findChildViewById(rootView, id);
      if (agentJoinDateHintText == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
      if (agentNameText == null) {
        break missingId;
      }

      id = R.id.tv_agent_name_hint;
      TextView agentNameHintText = ViewBindings.findChildViewById(rootView, id);
      if (agentNameHintText == null) {
        break missingId;
      }

      id = R.id.tv_agent_status;
      TextView agentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusText == null) {
        break missingId;
      }

      id = R.id.tv_agent_status_hint;
      TextView agentStatusHintText = ViewBindings.findChildViewById(rootView, id);
      if (agentStatusHintText == null) {
        break missingId;
      }

      id = R.id.tv_follow_add_num;
      TextView followAddNumText = ViewBindings.findChildViewById(rootView, id);
      if (followAddNumText == null) {
        break missingId;
      }

      id = R.id.tv_follow_add_num_hint;
      TextView followAddNumHintText = ViewBindings.findChildViewById(rootView, id);
      if (followAddNumHintText == null) {
        break missingId;
      }

      id = R.id.tv_query_date;
      TextView queryDateText = ViewBindings.findChildViewById(rootView, id);
      if (queryDateText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all nineteen children were found under
      // rootView.
      id = R.id.tv_stop_agent;
      TextView stopAgentText = ViewBindings.findChildViewById(rootView, id);
      if (stopAgentText == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups and the fields. rootView is cast to
      // ConstraintLayout, which throws ClassCastException when the layout's root is another type.
      return new ActivityAgentDetailBinding((ConstraintLayout) rootView, backButton, jumpIcon,
          queryDateLayout, advNumLayout, titleLayout, advNumText, advNumHintText, agentFollowText,
          agentFollowHintText, agentJoinDateText, agentJoinDateHintText, agentNameText,
          agentNameHintText, agentStatusText, agentStatusHintText, followAddNumText,
          followAddNumHintText, queryDateText, stopAgentText);
    }
    // Runs only after a break; id holds the first view that was not found. The name is added to
    // the exception message so a missing view can be traced to its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
