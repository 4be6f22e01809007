/*
 * Wraps a view tree whose RelativeLayout root holds two RadioButtons, a RadioGroup, a nested
 * RelativeLayout, five TextViews and a plain View. Callers inflate the tree themselves and pass it
 * to bind, which finds the ten children by ID in order and stores them. Several public fields are
 * named differently from the IDs they come from, so the constructor fixes which view each field
 * holds.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class CommonSetAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  /**
   * Holds the RadioGroup found under rg_sex_select.
   */
  @NonNull
  public final RadioGroup birthLayout;

  /**
   * Holds the RelativeLayout found under rl_set_age.
   */
  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final TextView textView5;

  /**
   * Holds the TextView found under tv_confirm.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Holds the TextView found under tv_hint.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSelectAgeHint;

  /**
   * Holds the TextView found under tv_select_birth_year.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final View view9;

  /**
   * Parameters follow the ID names while fields use other names, so the assignments below must
   * stay paired. The five TextView parameters are interchangeable to the compiler, so a swapped
   * argument would still compile.
   */
  private CommonSetAgeBinding(@NonNull RelativeLayout root, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman, @NonNull RadioGroup rgSexSelect,
      @NonNull RelativeLayout rlSetAge, @NonNull TextView textView5, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvSelectAgeHint,
      @NonNull TextView tvSelectBirthYear, @NonNull View view9) {
    this.root = root;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.birthLayout = rgSexSelect;
    this.genderLayout = rlSetAge;
    this.textView5 = textView5;
    this.btnConfirm = tvConfirm;
    this.tvTitle = tvHint;
    this.tvSelectAgeHint = tvSelectAgeHint;
    this.tvBirthday = tvSelectBirthYear;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSetAgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    // The ten lookups run in a fixed order and each sets id first, so a break leaves id on the
    // first absent view. A tree lacking tv_confirm reports tv_confirm even if later IDs are also
    // absent.
    missingId: {
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_sex_select;
      RadioGroup rgSexSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSexSelect == null) {
        break missingId;
      }

      id = R.id.rl_set_age;
      RelativeLayout rlSetAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSetAge == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_select_age_hint;
      TextView tvSelectAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_select_birth_year;
      TextView tvSelectBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBirthYear == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Arguments must match the constructor order: root, then the ten views in lookup order. The
      // root must be a RelativeLayout or the cast throws.
      return new CommonSetAgeBinding((RelativeLayout) rootView, rbMan, rbWoman, rgSexSelect,
          rlSetAge, textView5, tvConfirm, tvHint, tvSelectAgeHint, tvSelectBirthYear, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
