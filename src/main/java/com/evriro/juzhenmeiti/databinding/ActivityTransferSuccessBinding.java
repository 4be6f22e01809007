/*
 * Binds the activity_transfer_success layout, rooted at a LinearLayout, to typed fields for one
 * ImageView and eight TextViews. inflate creates the tree and passes its root to bind, which finds
 * each child by ID in a fixed order and then builds the instance through the private constructor.
 * Any missing child ends binding with a NullPointerException naming its ID, so a returned binding
 * never holds a null view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityTransferSuccessBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it typed as LinearLayout. It comes from the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransferSuccessBack;

  @NonNull
  public final TextView tvSuccessHint;

  @NonNull
  public final TextView tvSuccessType;

  @NonNull
  public final TextView tvTransferAccount;

  @NonNull
  public final TextView tvTransferAccountHint;

  @NonNull
  public final TextView tvTransferMoney;

  @NonNull
  public final TextView tvTransferSuccessFinish;

  @NonNull
  public final TextView tvTransferTime;

  @NonNull
  public final TextView tvTransferTimeHint;

  /**
   * Nine positional view arguments follow the root, eight of them TextViews. Swapping two in the
   * call from bind compiles but mixes up fields.
   */
  private ActivityTransferSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTransferSuccessBack, @NonNull TextView tvSuccessHint,
      @NonNull TextView tvSuccessType, @NonNull TextView tvTransferAccount,
      @NonNull TextView tvTransferAccountHint, @NonNull TextView tvTransferMoney,
      @NonNull TextView tvTransferSuccessFinish, @NonNull TextView tvTransferTime,
      @NonNull TextView tvTransferTimeHint) {
    this.rootView = rootView;
    this.ivTransferSuccessBack = ivTransferSuccessBack;
    this.tvSuccessHint = tvSuccessHint;
    this.tvSuccessType = tvSuccessType;
    this.tvTransferAccount = tvTransferAccount;
    this.tvTransferAccountHint = tvTransferAccountHint;
    this.tvTransferMoney = tvTransferMoney;
    this.tvTransferSuccessFinish = tvTransferSuccessFinish;
    this.tvTransferTime = tvTransferTime;
    this.tvTransferTimeHint = tvTransferTimeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are derived for the root, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout root for bind. parent is
    // given only so the root's layout attributes become params for it.
    View root = inflater.inflate(R.layout.activity_transfer_success, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the ID of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id carries the ID of that
    // lookup.
    missingId: {
      id = R.id.iv_transfer_success_back;
      ImageView ivTransferSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferSuccessBack == null) {
        break missingId;
      }

      id = R.id.tv_success_hint;
      TextView tvSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessHint == null) {
        break missingId;
      }

      id = R.id.tv_success_type;
      TextView tvSuccessType = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessType == null) {
        break missingId;
      }

      id = R.id.tv_transfer_account;
      TextView tvTransferAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAccount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_account_hint;
      TextView tvTransferAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAccountHint == null) {
        break missingId;
      }

      id = R.id.tv_transfer_money;
      TextView tvTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMoney == null) {
        break missingId;
      }

      // Example: if every earlier view is present but tv_transfer_success_finish is not, id equals
      // its ID here and the message names it. tv_transfer_time is then never searched.
      id = R.id.tv_transfer_success_finish;
      TextView tvTransferSuccessFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferSuccessFinish == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time_hint;
      TextView tvTransferTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTimeHint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine children are found, so a root of another
      // type gives ClassCastException rather than the missing-view error.
      return new ActivityTransferSuccessBinding((LinearLayout) rootView, ivTransferSuccessBack,
          tvSuccessHint, tvSuccessType, tvTransferAccount, tvTransferAccountHint, tvTransferMoney,
          tvTransferSuccessFinish, tvTransferTime, tvTransferTimeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
