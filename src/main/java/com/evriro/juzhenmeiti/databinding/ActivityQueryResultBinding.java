/*
 * Binds the activity_query_result layout: a confirm button, a result container and three text
 * views. inflate creates the view tree and bind checks each of the five ids in turn, stopping at
 * the first one that is absent. A successful bind stores the views in final public fields that
 * callers read directly.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityQueryResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It has to be a ConstraintLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout rechargeResultLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView rechargeHintText;

  @NonNull
  public final TextView rechargeNumText;

  /**
   * Reachable only from bind, so every field of a constructed instance refers to a view that was
   * found.
   */
  private ActivityQueryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout rechargeResultLayout,
      @NonNull TextView coinText, @NonNull TextView rechargeHintText,
      @NonNull TextView rechargeNumText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rechargeResultLayout = rechargeResultLayout;
    this.coinText = coinText;
    this.rechargeHintText = rechargeHintText;
    this.rechargeNumText = rechargeNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_query_result, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryResultBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id holding
    // the failing view's id. For example, if ll_recharge_result is absent, btn_confirm is found
    // first, then id is set to R.id.ll_recharge_result, and the three text views are never
    // searched.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ll_recharge_result;
      LinearLayout rechargeResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_hint;
      TextView rechargeHintText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHintText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_num;
      TextView rechargeNumText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumText == null) {
        break missingId;
      }

      // All five views were found. Any root type other than ConstraintLayout throws here.
      return new ActivityQueryResultBinding((ConstraintLayout) rootView, confirmButton,
          rechargeResultLayout, coinText, rechargeHintText, rechargeNumText);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
