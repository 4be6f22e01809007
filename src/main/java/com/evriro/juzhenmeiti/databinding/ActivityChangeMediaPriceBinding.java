/*
 * Holds typed references to the views of the activity_change_media_price layout, so callers reach
 * each view without repeated lookups. A caller gets an instance in one of two ways: one of the
 * inflate methods inflates the layout and passes the new tree to bind, or the caller passes an
 * already inflated tree straight to bind. bind looks up 23 required children by resource id in a
 * fixed order. It builds the instance only when every lookup succeeds, and otherwise throws an
 * exception naming the first id it could not find. All references sit in final fields, so they
 * never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityChangeMediaPriceBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a layout whose root is another class fails at that cast instead of here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_media_change_price_back. Field names in this class differ from the layout
   * ids, and the only record of which id feeds which field is the sequence of lookups in bind.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Filled from R.id.rl_agent_put_reward. The two reward rows and the title bar are typed as
   * RelativeLayout, so the layout must keep those classes or the typed lookup assignment fails.
   */
  @NonNull
  public final RelativeLayout agentPutRewardLayout;

  @NonNull
  public final RelativeLayout agentReadRewardLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView agentPutRewardHint;

  @NonNull
  public final TextView agentPutRewardPercent;

  @NonNull
  public final TextView agentPutRewardPrice;

  @NonNull
  public final TextView agentReadRewardHint;

  @NonNull
  public final TextView agentReadRewardPercent;

  @NonNull
  public final TextView agentReadRewardPrice;

  @NonNull
  public final TextView changePriceHint;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView predictIncome;

  @NonNull
  public final TextView predictIncomeHint;

  @NonNull
  public final TextView readRewardHint;

  @NonNull
  public final TextView readRewardPercent;

  @NonNull
  public final TextView readRewardPrice;

  @NonNull
  public final TextView setAgentPutReward;

  @NonNull
  public final TextView setAgentReadReward;

  @NonNull
  public final TextView setPrice;

  @NonNull
  public final TextView setReward;

  @NonNull
  public final TextView singlePrice;

  @NonNull
  public final TextView singlePriceHint;

  private ActivityChangeMediaPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout agentPutRewardLayout,
      @NonNull RelativeLayout agentReadRewardLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView agentPutRewardHint, @NonNull TextView agentPutRewardPercent,
      @NonNull TextView agentPutRewardPrice, @NonNull TextView agentReadRewardHint,
      @NonNull TextView agentReadRewardPercent, @NonNull TextView agentReadRewardPrice,
      @NonNull TextView changePriceHint, @NonNull TextView confirm,
      @NonNull TextView predictIncome, @NonNull TextView predictIncomeHint,
      @NonNull TextView readRewardHint, @NonNull TextView readRewardPercent,
      @NonNull TextView readRewardPrice, @NonNull TextView setAgentPutReward,
      @NonNull TextView setAgentReadReward, @NonNull TextView setPrice, @NonNull TextView setReward,
      @NonNull TextView singlePrice, @NonNull TextView singlePriceHint) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.agentPutRewardLayout = agentPutRewardLayout;
    this.agentReadRewardLayout = agentReadRewardLayout;
    this.titleLayout = titleLayout;
    this.agentPutRewardHint = agentPutRewardHint;
    this.agentPutRewardPercent = agentPutRewardPercent;
    this.agentPutRewardPrice = agentPutRewardPrice;
    this.agentReadRewardHint = agentReadRewardHint;
    this.agentReadRewardPercent = agentReadRewardPercent;
    this.agentReadRewardPrice = agentReadRewardPrice;
    this.changePriceHint = changePriceHint;
    this.confirm = confirm;
    this.predictIncome = predictIncome;
    this.predictIncomeHint = predictIncomeHint;
    this.readRewardHint = readRewardHint;
    this.readRewardPercent = readRewardPercent;
    this.readRewardPrice = readRewardPrice;
    this.setAgentPutReward = setAgentPutReward;
    this.setAgentReadReward = setAgentReadReward;
    this.setPrice = setPrice;
    this.setReward = setReward;
    this.singlePrice = singlePrice;
    this.singlePriceHint = singlePriceHint;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build layout params from until the view is added somewhere.
   */
  @NonNull
  public static ActivityChangeMediaPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMediaPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can create layout params
    // suited to the parent's type without attaching the view. Attaching happens below, and only on
    // request. When attachToParent is true, parent must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_change_media_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when bind is called. If the layout lacks a required id, bind throws
    // while the new root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMediaPriceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup when
    // control breaks out to the error path.
    int id;
    // Each null lookup breaks out of this block. Only reaching the return at its end means all 23
    // views were found. The order of lookups decides which id is reported: if both tv_confirm and
    // tv_single_price_hint were absent, the message would name tv_confirm, because it is checked
    // first.
    missingId: {
      id = R.id.iv_media_change_price_back;
      // findChildViewById searches the descendants of rootView through its children and never
      // matches rootView itself, so an id placed on the root does not satisfy any lookup here.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_agent_put_reward;
      RelativeLayout agentPutRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPutRewardLayout == null) {
        break missingId;
      }

      id = R.id.rl_agent_read_reward;
      RelativeLayout agentReadRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentReadRewardLayout == null) {
        break missingId;
      }

      id = R.id.rl_media_change_price_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_put_reward_hint;
      TextView agentPutRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (agentPutRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_agent_put_reward_percent;
      TextView agentPutRewardPercent = ViewBindings.findChildViewById(rootView, id);
      if (agentPutRewardPercent == null) {
        break missingId;
      }

      id = R.id.tv_agent_put_reward_price;
      TextView agentPutRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (agentPutRewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_agent_read_reward_hint;
      TextView agentReadRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (agentReadRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_agent_read_reward_percent;
      TextView agentReadRewardPercent = ViewBindings.findChildViewById(rootView, id);
      if (agentReadRewardPercent == null) {
        break missingId;
      }

      id = R.id.tv_agent_read_reward_price;
      TextView agentReadRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (agentReadRewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_change_price_hint;
      TextView changePriceHint = ViewBindings.findChildViewById(rootView, id);
      if (changePriceHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_predict_income;
      TextView predictIncome = ViewBindings.findChildViewById(rootView, id);
      if (predictIncome == null) {
        break missingId;
      }

      id = R.id.tv_predict_income_hint;
      TextView predictIncomeHint = ViewBindings.findChildViewById(rootView, id);
      if (predictIncomeHint == null) {
        break missingId;
      }

      id = R.id.tv_read_reward_hint;
      TextView readRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (readRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_read_reward_percent;
      TextView readRewardPercent = ViewBindings.findChildViewById(rootView, id);
      if (readRewardPercent == null) {
        break missingId;
      }

      id = R.id.tv_read_reward_price;
      TextView readRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (readRewardPrice == null) {
        break missingId;
      }

      id = R.id.tv_set_agent_put_reward;
      TextView setAgentPutReward = ViewBindings.findChildViewById(rootView, id);
      if (setAgentPutReward == null) {
        break missingId;
      }

      id = R.id.tv_set_agent_read_reward;
      TextView setAgentReadReward = ViewBindings.findChildViewById(rootView, id);
      if (setAgentReadReward == null) {
        break missingId;
      }

      id = R.id.tv_set_price;
      TextView setPrice = ViewBindings.findChildViewById(rootView, id);
      if (setPrice == null) {
        break missingId;
      }

      id = R.id.tv_set_reward;
      TextView setReward = ViewBindings.findChildViewById(rootView, id);
      if (setReward == null) {
        break missingId;
      }

      id = R.id.tv_single_price;
      TextView singlePrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
        break missingId;
      }

      id = R.id.tv_single_price_hint;
      TextView singlePriceHint = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceHint == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter order exactly. Many parameters
      // share the TextView type, so swapping two of them would still compile and would silently
      // bind the wrong views.
      return new ActivityChangeMediaPriceBinding((ConstraintLayout) rootView, backButton,
          agentPutRewardLayout, agentReadRewardLayout, titleLayout, agentPutRewardHint,
          agentPutRewardPercent, agentPutRewardPrice, agentReadRewardHint, agentReadRewardPercent,
          agentReadRewardPrice, changePriceHint, confirm, predictIncome, predictIncomeHint,
          readRewardHint, readRewardPercent, readRewardPrice, setAgentPutReward, setAgentReadReward,
          setPrice, setReward, singlePrice, singlePriceHint);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, a missing
    // tv_confirm gives a message ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller ever receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
