/*
 * Gives typed access to a wallet screen whose root is an UnaversalRefreshLayout holding layouts
 * and TextViews for balance, income, bill, recharge, pay password and totals. bind looks up twelve
 * child views by id in declaration order, stops at the first absent one and throws a
 * NullPointerException with its resource name. The refresh layout is not looked up separately: it
 * is the root itself, so rootView and refreshLayout refer to the same object.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; getRoot returns it typed as UnaversalRefreshLayout, so callers
   * need no cast.
   */
  @NonNull
  private final UnaversalRefreshLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout myIncomeLayout;

  @NonNull
  public final RelativeLayout walletTitleLayout;

  @NonNull
  public final TextView balanceMoney;

  @NonNull
  public final TextView bill;

  @NonNull
  public final TextView myIncomeHint;

  @NonNull
  public final TextView payPassword;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView reflect;

  @NonNull
  public final TextView todayAdd;

  @NonNull
  public final TextView walletTotalCount;

  @NonNull
  public final TextView walletTotalHint;

  /**
   * Alias of the root, kept as a named field so code can reach the refresh layout under this name
   * as well as through getRoot.
   */
  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up
   * argument is non-null.
   */
  private FragmentWalletBinding(@NonNull UnaversalRefreshLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull RelativeLayout myIncomeLayout,
      @NonNull RelativeLayout walletTitleLayout, @NonNull TextView balanceMoney,
      @NonNull TextView bill, @NonNull TextView myIncomeHint, @NonNull TextView payPassword,
      @NonNull TextView recharge, @NonNull TextView reflect, @NonNull TextView todayAdd,
      @NonNull TextView walletTotalCount, @NonNull TextView walletTotalHint,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.myIncomeLayout = myIncomeLayout;
    this.walletTitleLayout = walletTitleLayout;
    this.balanceMoney = balanceMoney;
    this.bill = bill;
    this.myIncomeHint = myIncomeHint;
    this.payPassword = payPassword;
    this.recharge = recharge;
    this.reflect = reflect;
    this.todayAdd = todayAdd;
    this.walletTotalCount = walletTotalCount;
    this.walletTotalHint = walletTotalHint;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public UnaversalRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming exactly that
    // view; for example, if tv_bill is missing, the lookups stop after four successes and the
    // message names tv_bill.
    missingId: {
      id = R.id.ll_wallet_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_income;
      RelativeLayout myIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myIncomeLayout == null) {
        break missingId;
      }

      id = R.id.rl_wallet_title;
      RelativeLayout walletTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance_money;
      TextView balanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (balanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.tv_my_income_hint;
      TextView myIncomeHint = ViewBindings.findChildViewById(rootView, id);
      if (myIncomeHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_password;
      TextView payPassword = ViewBindings.findChildViewById(rootView, id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.tv_reflect;
      TextView reflect = ViewBindings.findChildViewById(rootView, id);
      if (reflect == null) {
        break missingId;
      }

      id = R.id.tv_today_add;
      TextView todayAdd = ViewBindings.findChildViewById(rootView, id);
      if (todayAdd == null) {
        break missingId;
      }

      id = R.id.tv_wallet_total_count;
      TextView walletTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (walletTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_total_hint;
      TextView walletTotalHint = ViewBindings.findChildViewById(rootView, id);
      if (walletTotalHint == null) {
        break missingId;
      }

      // No id lookup is done for the refresh layout; the cast reuses the root, and a root of
      // another type fails here with ClassCastException rather than with the missing-id exception.
      UnaversalRefreshLayout refreshLayout = (UnaversalRefreshLayout) rootView;

      return new FragmentWalletBinding((UnaversalRefreshLayout) rootView, topLayout, myIncomeLayout,
          walletTitleLayout, balanceMoney, bill, myIncomeHint, payPassword, recharge, reflect,
          todayAdd, walletTotalCount, walletTotalHint, refreshLayout);
    }
    // Reached only through a break, so id is the view whose lookup returned null, and the root's
    // Resources resolve it to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
