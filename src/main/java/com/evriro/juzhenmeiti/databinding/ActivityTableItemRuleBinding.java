/*
 * Gives typed access to the back button, title bar, rule list, confirm text and title text of the
 * activity_table_item_rule layout, whose root is a ConstraintLayout. Creation always goes through
 * bind, called directly or through either inflate method. bind constructs the object only after
 * finding all five children, so a partly bound instance cannot exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityTableItemRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTableItemRuleBack;

  @NonNull
  public final RelativeLayout rlTableItemRuleTitle;

  @NonNull
  public final RecyclerView rvRuleList;

  /**
   * Found by R.id.tv_confirm, the same id name used by the other table screens' bindings. Each
   * lookup searches only the tree under the rootView it is given, so the shared name does not mix
   * them up.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityTableItemRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTableItemRuleBack, @NonNull RelativeLayout rlTableItemRuleTitle,
      @NonNull RecyclerView rvRuleList, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTableItemRuleBack = ivTableItemRuleBack;
    this.rlTableItemRuleTitle = rlTableItemRuleTitle;
    this.rvRuleList = rvRuleList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means XML layout attributes on the root have no container to resolve
    // against, and the result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_table_item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableItemRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by its resource name.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only one missing id is
    // reported even if several views are absent.
    missingId: {
      id = R.id.iv_table_item_rule_back;
      ImageView ivTableItemRuleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableItemRuleBack == null) {
        break missingId;
      }

      id = R.id.rl_table_item_rule_title;
      RelativeLayout rlTableItemRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableItemRuleTitle == null) {
        break missingId;
      }

      id = R.id.rv_rule_list;
      RecyclerView rvRuleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout. Any other root class raises ClassCastException
      // here, after all lookups have succeeded.
      return new ActivityTableItemRuleBinding((ConstraintLayout) rootView, ivTableItemRuleBack,
          rlTableItemRuleTitle, rvRuleList, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
