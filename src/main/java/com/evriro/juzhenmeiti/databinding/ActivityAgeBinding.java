/*
 * Gives typed access to the views of the activity_age layout, with a RelativeLayout as the root.
 * Either inflate creates the layout and passes it to bind, or bind is called on a view that
 * already exists. bind looks up eleven child views by id, one after another, and builds the object
 * only when every lookup succeeds. The first id not found is turned into its resource name and
 * thrown as a NullPointerException, so a partly filled binding never exists.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout ageSelectLayout;

  @NonNull
  public final LinearLayout maxAgeLayout;

  @NonNull
  public final LinearLayout minAgeLayout;

  @NonNull
  public final RadioButton ageRadioButton;

  @NonNull
  public final RadioButton noLimitRadioButton;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final RelativeLayout ageTitleLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView maxAgeText;

  @NonNull
  public final TextView minAgeText;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each
   * public field is always set.
   */
  private ActivityAgeBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull LinearLayout ageSelectLayout, @NonNull LinearLayout maxAgeLayout,
      @NonNull LinearLayout minAgeLayout, @NonNull RadioButton ageRadioButton,
      @NonNull RadioButton noLimitRadioButton, @NonNull RadioGroup typeRadioGroup,
      @NonNull RelativeLayout ageTitleLayout, @NonNull TextView confirmText,
      @NonNull TextView maxAgeText, @NonNull TextView minAgeText) {
    this.root = root;
    this.backButton = backButton;
    this.ageSelectLayout = ageSelectLayout;
    this.maxAgeLayout = maxAgeLayout;
    this.minAgeLayout = minAgeLayout;
    this.ageRadioButton = ageRadioButton;
    this.noLimitRadioButton = noLimitRadioButton;
    this.typeRadioGroup = typeRadioGroup;
    this.ageTitleLayout = ageTitleLayout;
    this.confirmText = confirmText;
    this.maxAgeText = maxAgeText;
    this.minAgeText = minAgeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: passing true would make inflate return parent instead of
    // the new view. parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.activity_age, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root pointing at the inflated view. If attachToParent is true while
      // parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and reaches the throw
    // below with id still set.
    missingId: {
      // id is set before each lookup so a break reports the failing view. For example, if the
      // first four lookups succeed and R.id.rb_age is not found, id holds rb_age when control
      // leaves the block.
      id = R.id.iv_age_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_age_select;
      LinearLayout ageSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageSelectLayout == null) {
        break missingId;
      }

      id = R.id.ll_max_age;
      LinearLayout maxAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxAgeLayout == null) {
        break missingId;
      }

      id = R.id.ll_min_age;
      LinearLayout minAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (minAgeLayout == null) {
        break missingId;
      }

      id = R.id.rb_age;
      RadioButton ageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ageRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_no_limit;
      RadioButton noLimitRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noLimitRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.rl_age_title;
      RelativeLayout ageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_max_age;
      TextView maxAgeText = ViewBindings.findChildViewById(rootView, id);
      if (maxAgeText == null) {
        break missingId;
      }

      id = R.id.tv_min_age;
      TextView minAgeText = ViewBindings.findChildViewById(rootView, id);
      if (minAgeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child was found.
      return new ActivityAgeBinding((RelativeLayout) rootView, backButton, ageSelectLayout,
          maxAgeLayout, minAgeLayout, ageRadioButton, noLimitRadioButton, typeRadioGroup,
          ageTitleLayout, confirmText, maxAgeText, minAgeText);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
