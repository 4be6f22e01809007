/*
 * Exposes the auth-advantage dialog's RelativeLayout root and fifteen child views. By field type
 * these are four ImageViews, three RelativeLayout rows, seven TextViews and one plain View.
 * inflate turns R.layout.dialog_auth_advantage into a view tree and passes it to bind, which
 * resolves the fifteen ids one after another. Only a complete set reaches the private constructor.
 * When any id is absent, bind stops at that id and throws a NullPointerException naming it, so a
 * partly filled binding is never returned.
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

public final class DialogAuthAdvantageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccountCredit;

  @NonNull
  public final ImageView ivAccountReward;

  @NonNull
  public final ImageView ivAccountSecurity;

  /**
   * Filled from R.id.iv_auth_advantage_, whose trailing underscore the field name drops.
   */
  @NonNull
  public final ImageView ivAuthAdvantage;

  @NonNull
  public final RelativeLayout rlAccountCredit;

  @NonNull
  public final RelativeLayout rlAccountReward;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  /**
   * Named exactly after its layout id, textView3.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAccountCredit;

  @NonNull
  public final TextView tvAccountCreditHint;

  @NonNull
  public final TextView tvAccountReward;

  @NonNull
  public final TextView tvAccountRewardHint;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvIKnow;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with the view_line id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private. bind passes the root first, followed by the fifteen children in the same order it
   * looked them up.
   */
  private DialogAuthAdvantageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccountCredit, @NonNull ImageView ivAccountReward,
      @NonNull ImageView ivAccountSecurity, @NonNull ImageView ivAuthAdvantage,
      @NonNull RelativeLayout rlAccountCredit, @NonNull RelativeLayout rlAccountReward,
      @NonNull RelativeLayout rlAccountSecurity, @NonNull TextView textView3,
      @NonNull TextView tvAccountCredit, @NonNull TextView tvAccountCreditHint,
      @NonNull TextView tvAccountReward, @NonNull TextView tvAccountRewardHint,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvIKnow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAccountCredit = ivAccountCredit;
    this.ivAccountReward = ivAccountReward;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivAuthAdvantage = ivAuthAdvantage;
    this.rlAccountCredit = rlAccountCredit;
    this.rlAccountReward = rlAccountReward;
    this.rlAccountSecurity = rlAccountSecurity;
    this.textView3 = textView3;
    this.tvAccountCredit = tvAccountCredit;
    this.tvAccountCreditHint = tvAccountCreditHint;
    this.tvAccountReward = tvAccountReward;
    this.tvAccountRewardHint = tvAccountRewardHint;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvIKnow = tvIKnow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root's layout parameters from the XML are not
    // applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false for the inflater so that root is the layout's own top view,
    // which is what bind needs. Attaching is done by addView afterwards, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthAdvantageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each of the fifteen steps overwrites id before its lookup, so a break leaves id on the first
    // absent view. For example, with tv_i_know and view_line both absent, tv_i_know is reported
    // because it is checked first.
    missingId: {
      id = R.id.iv_account_credit;
      ImageView ivAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountCredit == null) {
        break missingId;
      }

      id = R.id.iv_account_reward;
      ImageView ivAccountReward = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountReward == null) {
        break missingId;
      }

      id = R.id.iv_account_security;
      ImageView ivAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.iv_auth_advantage_;
      ImageView ivAuthAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthAdvantage == null) {
        break missingId;
      }

      id = R.id.rl_account_credit;
      RelativeLayout rlAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCredit == null) {
        break missingId;
      }

      id = R.id.rl_account_reward;
      RelativeLayout rlAccountReward = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountReward == null) {
        break missingId;
      }

      id = R.id.rl_account_security;
      RelativeLayout rlAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSecurity == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_account_credit;
      TextView tvAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCredit == null) {
        break missingId;
      }

      id = R.id.tv_account_credit_hint;
      TextView tvAccountCreditHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCreditHint == null) {
        break missingId;
      }

      id = R.id.tv_account_reward;
      TextView tvAccountReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountReward == null) {
        break missingId;
      }

      id = R.id.tv_account_reward_hint;
      TextView tvAccountRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. A tree whose root is another type throws
      // ClassCastException even though every child was found.
      return new DialogAuthAdvantageBinding((RelativeLayout) rootView, ivAccountCredit,
          ivAccountReward, ivAccountSecurity, ivAuthAdvantage, rlAccountCredit, rlAccountReward,
          rlAccountSecurity, textView3, tvAccountCredit, tvAccountCreditHint, tvAccountReward,
          tvAccountRewardHint, tvAccountSecurity, tvIKnow, viewLine);
    }
    // Converts the int id into its full name, such as com.evriro.juzhenmeiti:id/tv_i_know, so the
    // thrown message identifies the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
