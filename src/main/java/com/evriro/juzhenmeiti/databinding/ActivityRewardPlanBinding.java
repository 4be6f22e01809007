/*
 * Holds typed references to the views of the activity_reward_plan layout, so callers reach each
 * view through a field instead of repeated id lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree, and bind finds each required child by id in a
 * fixed order. Only when all twenty-two are found does bind construct the object. A missing view
 * makes bind throw a NullPointerException naming the first absent id, so an instance, once
 * obtained, never holds a null field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityRewardPlanBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the supplied root to this type, so the
   * layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final ImageView ivRewardPlanBack;

  @NonNull
  public final LinearLayout llRewardPerson;

  @NonNull
  public final RadioButton rbCustomPrice;

  @NonNull
  public final RadioButton rbDefaultPrice;

  @NonNull
  public final RadioGroup rgPriceType;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlRewardTitle;

  @NonNull
  public final TextView tvAmountAvailable;

  @NonNull
  public final TextView tvAmountAvailableHint;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvLackMoney;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvPayHint;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonHint;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRewardPlanFinish;

  @NonNull
  public final TextView tvRewardPlanHint;

  /**
   * Typed as plain View, so the element with id view_person may be any view class and bind does no
   * narrowing cast for it.
   */
  @NonNull
  public final View viewPerson;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; arguments are
   * stored as given, in the order bind passes them.
   */
  private ActivityRewardPlanBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etPerson, @NonNull ImageView ivRewardPlanBack,
      @NonNull LinearLayout llRewardPerson, @NonNull RadioButton rbCustomPrice,
      @NonNull RadioButton rbDefaultPrice, @NonNull RadioGroup rgPriceType,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlRewardTitle,
      @NonNull TextView tvAmountAvailable, @NonNull TextView tvAmountAvailableHint,
      @NonNull TextView tvAmountPayable, @NonNull TextView tvLackMoney,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvPayHint, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonHint, @NonNull TextView tvPriceHint, @NonNull TextView tvRecharge,
      @NonNull TextView tvRewardPlanFinish, @NonNull TextView tvRewardPlanHint,
      @NonNull View viewPerson) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etPerson = etPerson;
    this.ivRewardPlanBack = ivRewardPlanBack;
    this.llRewardPerson = llRewardPerson;
    this.rbCustomPrice = rbCustomPrice;
    this.rbDefaultPrice = rbDefaultPrice;
    this.rgPriceType = rgPriceType;
    this.rlBalance = rlBalance;
    this.rlRewardTitle = rlRewardTitle;
    this.tvAmountAvailable = tvAmountAvailable;
    this.tvAmountAvailableHint = tvAmountAvailableHint;
    this.tvAmountPayable = tvAmountPayable;
    this.tvLackMoney = tvLackMoney;
    this.tvMoneyHint = tvMoneyHint;
    this.tvPayHint = tvPayHint;
    this.tvPerson = tvPerson;
    this.tvPersonHint = tvPersonHint;
    this.tvPriceHint = tvPriceHint;
    this.tvRecharge = tvRecharge;
    this.tvRewardPlanFinish = tvRewardPlanFinish;
    this.tvRewardPlanHint = tvRewardPlanHint;
    this.viewPerson = viewPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params for the
    // root; LayoutInflater would otherwise return the parent, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_reward_plan, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks any required id fails here with the
    // exception thrown at the end of bind.
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPlanBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view that was not found.
    int id;
    // break missingId skips the return at the end of the block and falls through to the error
    // code, with id as it stood at the failed lookup.
    missingId: {
      id = R.id.et_money;
      // findChildViewById searches the views below rootView by id and yields null when none
      // matches. Its generic result is cast to the variable's type, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_person;
      EditText etPerson = ViewBindings.findChildViewById(rootView, id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.iv_reward_plan_back;
      ImageView ivRewardPlanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPlanBack == null) {
        break missingId;
      }

      id = R.id.ll_reward_person;
      LinearLayout llRewardPerson = ViewBindings.findChildViewById(rootView, id);
      if (llRewardPerson == null) {
        break missingId;
      }

      id = R.id.rb_custom_price;
      RadioButton rbCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomPrice == null) {
        break missingId;
      }

      id = R.id.rb_default_price;
      RadioButton rbDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultPrice == null) {
        break missingId;
      }

      id = R.id.rg_price_type;
      RadioGroup rgPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rgPriceType == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_reward_title;
      RelativeLayout rlRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount_available;
      TextView tvAmountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAvailable == null) {
        break missingId;
      }

      id = R.id.tv_amount_available_hint;
      TextView tvAmountAvailableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAvailableHint == null) {
        break missingId;
      }

      id = R.id.tv_amount_payable;
      TextView tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_lack_money;
      TextView tvLackMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLackMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      TextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_hint;
      TextView tvPersonHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonHint == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      TextView tvPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_reward_plan_finish;
      TextView tvRewardPlanFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPlanFinish == null) {
        break missingId;
      }

      id = R.id.tv_reward_plan_hint;
      TextView tvRewardPlanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPlanHint == null) {
        break missingId;
      }

      id = R.id.view_person;
      View viewPerson = ViewBindings.findChildViewById(rootView, id);
      if (viewPerson == null) {
        break missingId;
      }

      // Reached only after all checks pass; the cast to RelativeLayout throws ClassCastException
      // if rootView is of another type, even though every child was found.
      return new ActivityRewardPlanBinding((RelativeLayout) rootView, etMoney, etPerson,
          ivRewardPlanBack, llRewardPerson, rbCustomPrice, rbDefaultPrice, rgPriceType, rlBalance,
          rlRewardTitle, tvAmountAvailable, tvAmountAvailableHint, tvAmountPayable, tvLackMoney,
          tvMoneyHint, tvPayHint, tvPerson, tvPersonHint, tvPriceHint, tvRecharge,
          tvRewardPlanFinish, tvRewardPlanHint, viewPerson);
    }
    // Turns the numeric id into a readable name. For example, if et_person is absent, the first
    // check passes, id is left as R.id.et_person, and the message ends with that resource's full
    // name in package:type/entry form, ending in id/et_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
