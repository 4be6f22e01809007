/*
 * Gives typed access to the two text views of the adapter_recharge_money_item layout, with the
 * root ConstraintLayout doubling as itemLayout. inflate builds the tree and delegates to bind.
 * bind looks up each child by id, stops at the first absent one, and otherwise passes the views to
 * the private constructor.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterRechargeMoneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvRechargeCoin;

  @NonNull
  public final TextView tvRechargeMoney;

  private AdapterRechargeMoneyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView tvRechargeCoin,
      @NonNull TextView tvRechargeMoney) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvRechargeCoin = tvRechargeCoin;
    this.tvRechargeMoney = tvRechargeMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent. Because addView
    // runs afterwards, parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_recharge_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechargeMoneyItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;
      // Lookup order decides the error: if both text views are absent, id still holds
      // tv_recharge_coin when the break fires, so the exception names only that one.
      id = R.id.tv_recharge_coin;
      TextView tvRechargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      return new AdapterRechargeMoneyItemBinding((ConstraintLayout) rootView, itemLayout,
          tvRechargeCoin, tvRechargeMoney);
    }
    // Turns the failing numeric id back into its full resource name for the message, a string of
    // the form package:id/tv_recharge_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
