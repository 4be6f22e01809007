/*
 * Gives typed access to the views of the activity_reflect layout: either inflate that layout, or
 * hand an already inflated root to bind, which looks up each required child by id and builds the
 * holder once. Both inflate overloads end in bind, so every instance comes from the same lookup
 * and the same failure path. The fields are final and set only in the private constructor, so a
 * binding always refers to one view tree. The root must be a ConstraintLayout; it is exposed
 * through getRoot and also through the public rootLayout field.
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
import com.evriro.juzhenmeiti.widget.DrawableCenterRadioButton;

public final class ActivityReflectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReflet;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivRelectBack;

  @NonNull
  public final DrawableCenterRadioButton rbAlipay;

  @NonNull
  public final DrawableCenterRadioButton rbWechat;

  @NonNull
  public final RelativeLayout rlRelectTitle;

  @NonNull
  public final RecyclerView rvReflectMoneyList;

  @NonNull
  public final TextView tvAccountCoinNum;

  @NonNull
  public final TextView tvAccountMoneyHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRechargeNumHint;

  @NonNull
  public final TextView tvRechargeStyleHint;

  @NonNull
  public final TextView tvTransferMoney;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * parameter order must match the argument list in bind.
   */
  private ActivityReflectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReflet,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView,
      @NonNull ImageView ivRelectBack, @NonNull DrawableCenterRadioButton rbAlipay,
      @NonNull DrawableCenterRadioButton rbWechat, @NonNull RelativeLayout rlRelectTitle,
      @NonNull RecyclerView rvReflectMoneyList, @NonNull TextView tvAccountCoinNum,
      @NonNull TextView tvAccountMoneyHint, @NonNull TextView tvHint,
      @NonNull TextView tvRechargeNumHint, @NonNull TextView tvRechargeStyleHint,
      @NonNull TextView tvTransferMoney, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnReflet = btnReflet;
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView = imageView;
    this.ivRelectBack = ivRelectBack;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rlRelectTitle = rlRelectTitle;
    this.rvReflectMoneyList = rvReflectMoneyList;
    this.tvAccountCoinNum = tvAccountCoinNum;
    this.tvAccountMoneyHint = tvAccountMoneyHint;
    this.tvHint = tvHint;
    this.tvRechargeNumHint = tvRechargeNumHint;
    this.tvRechargeStyleHint = tvRechargeStyleHint;
    this.tvTransferMoney = tvTransferMoney;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is never left to the inflater but done by hand below, so bind always receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reflect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each step sets id before searching, so on any break id still names the child that was not
    // found. The lookups run in this fixed order, so when several children are missing, the
    // exception reports the first one in that order.
    missingId: {
      id = R.id.btn_reflet;
      // The result is cast to the declared type on assignment. A child that has this id but
      // another view type therefore throws ClassCastException instead of taking the missing-view
      // path.
      Button btnReflet = ViewBindings.findChildViewById(rootView, id);
      if (btnReflet == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups run. A root that is not a ConstraintLayout
      // fails with ClassCastException here, after btn_reflet has been found but before the other
      // ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_relect_back;
      ImageView ivRelectBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRelectBack == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      DrawableCenterRadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      DrawableCenterRadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rl_relect_title;
      RelativeLayout rlRelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRelectTitle == null) {
        break missingId;
      }

      id = R.id.rv_reflect_money_list;
      RecyclerView rvReflectMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (rvReflectMoneyList == null) {
        break missingId;
      }

      id = R.id.tv_account_coin_num;
      TextView tvAccountCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_account_money_hint;
      TextView tvAccountMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_num_hint;
      TextView tvRechargeNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNumHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_style_hint;
      TextView tvRechargeStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeStyleHint == null) {
        break missingId;
      }

      id = R.id.tv_transfer_money;
      TextView tvTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMoney == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again to fill the
      // private root field.
      return new ActivityReflectBinding((ConstraintLayout) rootView, btnReflet, rootLayout,
          constraintLayout, constraintLayout3, constraintLayout4, imageView, ivRelectBack, rbAlipay,
          rbWechat, rlRelectTitle, rvReflectMoneyList, tvAccountCoinNum, tvAccountMoneyHint, tvHint,
          tvRechargeNumHint, tvRechargeStyleHint, tvTransferMoney, view, viewLine);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/entry,
    // so the message names the missing child, for example the entry btn_reflet when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never built with a missing view; the caller gets this exception instead, with
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
