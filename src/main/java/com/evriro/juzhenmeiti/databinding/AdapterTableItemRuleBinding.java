/*
 * Binds a rule row whose RelativeLayout root holds a CheckBox, two EditTexts, two inner
 * RelativeLayouts, two TextViews and a plain View. The static bind method finds each by id in a
 * fixed order and throws a NullPointerException naming the first id with no match. Otherwise it
 * returns a binding with final fields, where rootAlias and getRoot are the same object.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTableItemRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etInputRangeNum;

  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final RelativeLayout rlInputItem;

  @NonNull
  public final RelativeLayout rlRange;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Filled from the child whose id is R.id.view, so a missing child is reported under that id, not
   * under this field's name.
   */
  @NonNull
  public final View divider;

  private AdapterTableItemRuleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CheckBox cbSelect, @NonNull EditText etInputNum, @NonNull EditText etInputRangeNum,
      @NonNull RelativeLayout rootAlias, @NonNull RelativeLayout rlInputItem,
      @NonNull RelativeLayout rlRange, @NonNull TextView tvRuleName, @NonNull TextView tvUnit,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.cbSelect = cbSelect;
    this.etInputNum = etInputNum;
    this.etInputRangeNum = etInputRangeNum;
    this.rootAlias = rootAlias;
    this.rlInputItem = rlInputItem;
    this.rlRange = rlRange;
    this.tvRuleName = tvRuleName;
    this.tvUnit = tvUnit;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * id is updated before each of the eight lookups, so the break always leaves it on the first
   * failing one. For example, a layout with all ids but rl_range breaks with id equal to
   * R.id.rl_range, and tv_rule_name, tv_unit and view are never searched.
   */
  @NonNull
  public static AdapterTableItemRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_input_range_num;
      EditText etInputRangeNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputRangeNum == null) {
        break missingId;
      }

      // The cast comes after three successful lookups; a root of another type throws
      // ClassCastException here instead of reaching any missing-id message.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.rl_input_Item;
      RelativeLayout rlInputItem = ViewBindings.findChildViewById(rootView, id);
      if (rlInputItem == null) {
        break missingId;
      }

      id = R.id.rl_range;
      RelativeLayout rlRange = ViewBindings.findChildViewById(rootView, id);
      if (rlRange == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The local named view is passed into the constructor's divider slot.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterTableItemRuleBinding((RelativeLayout) rootView, cbSelect, etInputNum,
          etInputRangeNum, rootAlias, rlInputItem, rlRange, tvRuleName, tvUnit, view);
    }
    // The message names the id left in id by the last lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
