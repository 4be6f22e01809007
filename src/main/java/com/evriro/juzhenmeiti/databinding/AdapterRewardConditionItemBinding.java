/*
 * Binds the adapter_reward_condition_item layout: a ConstraintLayout root plus a check box, a
 * nested ConstraintLayout, two text views and a plain View. inflate delegates to bind, which
 * resolves five child ids in a fixed order. bind throws with the resource name of the first absent
 * one and otherwise builds the binding. All fields are final and assigned only by the private
 * constructor, which only bind calls, so a binding carries every view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterRewardConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReward;

  @NonNull
  public final ConstraintLayout clRewardItem;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvRewardHint;

  @NonNull
  public final View viewLine;

  private AdapterRewardConditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbReward, @NonNull ConstraintLayout clRewardItem,
      @NonNull TextView tvRewardDesc, @NonNull TextView tvRewardHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbReward = cbReward;
    this.clRewardItem = clRewardItem;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardHint = tvRewardHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached item root. Attachment is done by hand afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_reward_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardConditionItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_reward;
      CheckBox cbReward = ViewBindings.findChildViewById(rootView, id);
      if (cbReward == null) {
        break missingId;
      }

      // clRewardItem is searched for below the root rather than taken from the root itself. It is
      // therefore a different view from getRoot(), and its absence raises the missing-view
      // exception like any other child.
      id = R.id.cl_reward_item;
      ConstraintLayout clRewardItem = ViewBindings.findChildViewById(rootView, id);
      if (clRewardItem == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_hint;
      TextView tvRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when every child exists.
      return new AdapterRewardConditionItemBinding((ConstraintLayout) rootView, cbReward,
          clRewardItem, tvRewardDesc, tvRewardHint, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
