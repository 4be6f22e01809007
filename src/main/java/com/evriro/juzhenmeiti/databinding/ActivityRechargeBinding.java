/*
 * Binds the activity_recharge layout. It holds the recharge button, two DrawableCenterRadioButton
 * choices, a RecyclerView list, several text views, containers and two plain View elements. Both
 * inflate methods route the inflated root into bind, which resolves eighteen ids in a fixed order
 * and builds an instance only when every one is found. Otherwise it throws, naming the first
 * missing id. Callers then work with the final public fields and with getRoot, which returns the
 * layout's ConstraintLayout root.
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

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. bind's cast makes a ConstraintLayout root a requirement of
   * the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rechargeButton;

  /**
   * constraintLayout, constraintLayout3 and constraintLayout4 are three separate containers, bound
   * from the ids of the same names.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivRechargeBack;

  /**
   * This and wechatRadio use the custom DrawableCenterRadioButton type, so the layout must declare
   * exactly that class at rb_alipay and rb_wechat or the assignment in bind fails.
   */
  @NonNull
  public final DrawableCenterRadioButton alipayRadio;

  @NonNull
  public final DrawableCenterRadioButton wechatRadio;

  @NonNull
  public final RelativeLayout rlRechargeTitle;

  /**
   * Bound from rv_recharge_money_list. This class only holds the reference; no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView rechargeMoneyList;

  @NonNull
  public final TextView tvAccountCoinNum;

  @NonNull
  public final TextView tvAccountMoneyHint;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvRechargeNumHint;

  @NonNull
  public final TextView tvRechargeStyleHint;

  @NonNull
  public final TextView tvTransferMoney;

  /**
   * Bound from the id view and typed as plain View, so only View methods are available on it
   * without a cast; viewLine is the same, bound from view_line.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, and it passes all eighteen views only after each one has
   * been checked to be non-null.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rechargeButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView, @NonNull ImageView ivRechargeBack,
      @NonNull DrawableCenterRadioButton alipayRadio, @NonNull DrawableCenterRadioButton wechatRadio,
      @NonNull RelativeLayout rlRechargeTitle, @NonNull RecyclerView rechargeMoneyList,
      @NonNull TextView tvAccountCoinNum, @NonNull TextView tvAccountMoneyHint,
      @NonNull TextView hintText, @NonNull TextView tvRechargeNumHint,
      @NonNull TextView tvRechargeStyleHint, @NonNull TextView tvTransferMoney,
      @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rechargeButton = rechargeButton;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView = imageView;
    this.ivRechargeBack = ivRechargeBack;
    this.alipayRadio = alipayRadio;
    this.wechatRadio = wechatRadio;
    this.rlRechargeTitle = rlRechargeTitle;
    this.rechargeMoneyList = rechargeMoneyList;
    this.tvAccountCoinNum = tvAccountCoinNum;
    this.tvAccountMoneyHint = tvAccountMoneyHint;
    this.hintText = hintText;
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
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout params are then not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater returning the layout's own root. If it attached, inflate
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Attaching requires a non-null parent; a null one with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, and each assigns id first. A break leaves id at the failed
    // lookup. For example, if rv_recharge_money_list is absent, the first nine views are found, id
    // equals R.id.rv_recharge_money_list, and the remaining eight ids are never searched.
    missingId: {
      id = R.id.btn_recharge;
      // findChildViewById searches only beneath rootView, so ids reused in other layouts do not
      // interfere.
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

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

      id = R.id.iv_recharge_back;
      ImageView ivRechargeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBack == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      // The generic return type of findChildViewById is inferred from this variable, so a view of
      // another class at rb_alipay causes a ClassCastException here rather than a null.
      DrawableCenterRadioButton alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      DrawableCenterRadioButton wechatRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadio == null) {
        break missingId;
      }

      id = R.id.rl_recharge_title;
      RelativeLayout rlRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeTitle == null) {
        break missingId;
      }

      id = R.id.rv_recharge_money_list;
      RecyclerView rechargeMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMoneyList == null) {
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
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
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

      // Reached only when all eighteen lookups found a view. The root cast throws if the layout's
      // top element is not a ConstraintLayout.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, rechargeButton,
          constraintLayout, constraintLayout3, constraintLayout4, imageView, ivRechargeBack,
          alipayRadio, wechatRadio, rlRechargeTitle, rechargeMoneyList, tvAccountCoinNum,
          tvAccountMoneyHint, hintText, tvRechargeNumHint, tvRechargeStyleHint, tvTransferMoney,
          view, viewLine);
    }
    // Converts the failing numeric id into its resource name, so the message names the entry, such
    // as the id/view_line entry, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
