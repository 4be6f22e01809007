/*
 * Binds the activity_transaction_record layout, whose root is a RelativeLayout, to typed fields
 * for twenty-one child views: two ImageViews, five RelativeLayouts and fourteen TextViews. Either
 * inflate overload creates the tree and passes its root to bind, which resolves each child by ID
 * in a fixed order and hands them to the private constructor. A missing child stops binding with a
 * NullPointerException that names it, so a returned instance always has every field set. The
 * binding holds views only and sets no text or state on them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityTransactionRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type, so callers need no cast. bind
   * produces it by casting the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTransactionRecordBack;

  @NonNull
  public final ImageView ivTransactionRecordShadow;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPayer;

  @NonNull
  public final RelativeLayout rlTransaction;

  @NonNull
  public final RelativeLayout rlTransactionRecordMoney;

  @NonNull
  public final RelativeLayout rlTransactionRecordTitle;

  @NonNull
  public final TextView tvBispHint;

  @NonNull
  public final TextView tvCollectionTime;

  @NonNull
  public final TextView tvCollectionTimeHint;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvCurrentStateHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPayer;

  @NonNull
  public final TextView tvPayerHint;

  @NonNull
  public final TextView tvTradeNumber;

  @NonNull
  public final TextView tvTradeNumberHint;

  @NonNull
  public final TextView tvTransactionRecordMoney;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Parameter order matches the order of lookups in bind and the argument list there. With
   * fourteen TextView parameters in a row, a swap in that call compiles silently and binds the
   * wrong view to a field.
   */
  private ActivityTransactionRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTransactionRecordBack, @NonNull ImageView ivTransactionRecordShadow,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPayer,
      @NonNull RelativeLayout rlTransaction, @NonNull RelativeLayout rlTransactionRecordMoney,
      @NonNull RelativeLayout rlTransactionRecordTitle, @NonNull TextView tvBispHint,
      @NonNull TextView tvCollectionTime, @NonNull TextView tvCollectionTimeHint,
      @NonNull TextView tvCommonProblem, @NonNull TextView tvCurrentState,
      @NonNull TextView tvCurrentStateHint, @NonNull TextView tvName, @NonNull TextView tvNameHint,
      @NonNull TextView tvPayer, @NonNull TextView tvPayerHint, @NonNull TextView tvTradeNumber,
      @NonNull TextView tvTradeNumberHint, @NonNull TextView tvTransactionRecordMoney,
      @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.ivTransactionRecordBack = ivTransactionRecordBack;
    this.ivTransactionRecordShadow = ivTransactionRecordShadow;
    this.rlName = rlName;
    this.rlPayer = rlPayer;
    this.rlTransaction = rlTransaction;
    this.rlTransactionRecordMoney = rlTransactionRecordMoney;
    this.rlTransactionRecordTitle = rlTransactionRecordTitle;
    this.tvBispHint = tvBispHint;
    this.tvCollectionTime = tvCollectionTime;
    this.tvCollectionTimeHint = tvCollectionTimeHint;
    this.tvCommonProblem = tvCommonProblem;
    this.tvCurrentState = tvCurrentState;
    this.tvCurrentStateHint = tvCurrentStateHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvPayer = tvPayer;
    this.tvPayerHint = tvPayerHint;
    this.tvTradeNumber = tvTradeNumber;
    this.tvTradeNumberHint = tvTradeNumberHint;
    this.tvTransactionRecordMoney = tvTransactionRecordMoney;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the root's layout attributes are not turned into params, and
    // the caller has to add getRoot to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent, which is what bind expects. Passing parent still lets the root
    // get params for it.
    View root = inflater.inflate(R.layout.activity_transaction_record, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check. The root is added only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a RelativeLayout holding
   * all twenty-one IDs.
   */
  @NonNull
  public static ActivityTransactionRecordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the ID of the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw, with id left
    // at the lookup that just returned null.
    missingId: {
      id = R.id.iv_transaction_record_back;
      // findChildViewById looks only among the root's descendants and returns null when none has
      // the ID. A null result is the only failure each check reacts to.
      ImageView ivTransactionRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionRecordBack == null) {
        break missingId;
      }

      id = R.id.iv_transaction_record_shadow;
      ImageView ivTransactionRecordShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionRecordShadow == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_payer;
      RelativeLayout rlPayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPayer == null) {
        break missingId;
      }

      id = R.id.rl_transaction;
      RelativeLayout rlTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rlTransaction == null) {
        break missingId;
      }

      id = R.id.rl_transaction_record_money;
      RelativeLayout rlTransactionRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionRecordMoney == null) {
        break missingId;
      }

      id = R.id.rl_transaction_record_title;
      RelativeLayout rlTransactionRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionRecordTitle == null) {
        break missingId;
      }

      // Lookups switch here from containers to the fourteen TextViews. The order still matters,
      // because it decides which ID is reported when several are missing.
      id = R.id.tv_bisp_hint;
      TextView tvBispHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBispHint == null) {
        break missingId;
      }

      id = R.id.tv_collection_time;
      TextView tvCollectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTime == null) {
        break missingId;
      }

      id = R.id.tv_collection_time_hint;
      TextView tvCollectionTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_common_problem;
      TextView tvCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonProblem == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_current_state_hint;
      TextView tvCurrentStateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStateHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // Example: if tv_name and tv_payer are both absent, the check for tv_name runs first and
      // breaks out. The message then names tv_name, and tv_payer is never looked up.
      id = R.id.tv_payer;
      TextView tvPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPayer == null) {
        break missingId;
      }

      id = R.id.tv_payer_hint;
      TextView tvPayerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerHint == null) {
        break missingId;
      }

      id = R.id.tv_trade_number;
      TextView tvTradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNumber == null) {
        break missingId;
      }

      id = R.id.tv_trade_number_hint;
      TextView tvTradeNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_money;
      TextView tvTransactionRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionRecordMoney == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views. A root that is not a
      // RelativeLayout then fails here with ClassCastException instead of the missing-view error.
      return new ActivityTransactionRecordBinding((RelativeLayout) rootView,
          ivTransactionRecordBack, ivTransactionRecordShadow, rlName, rlPayer, rlTransaction,
          rlTransactionRecordMoney, rlTransactionRecordTitle, tvBispHint, tvCollectionTime,
          tvCollectionTimeHint, tvCommonProblem, tvCurrentState, tvCurrentStateHint, tvName,
          tvNameHint, tvPayer, tvPayerHint, tvTradeNumber, tvTradeNumberHint,
          tvTransactionRecordMoney, tvTransactionType);
    }
    // getResourceName maps the saved id to its full name of the form package:id/entry, for example
    // package:id/tv_payer when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a null result, so a caller that wants to
    // survive a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
