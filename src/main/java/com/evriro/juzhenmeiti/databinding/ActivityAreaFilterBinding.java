/*
 * Binds the views of the area filter screen to typed, final fields so callers can use them without
 * repeated lookups. Both inflate methods end in bind, and callers holding an already inflated root
 * can call bind directly. bind looks up twenty child ids in a fixed order and passes the results
 * to the private constructor. If any id has no view, bind stops at the first one and throws with
 * that id's resource name, so an instance is never returned with a null child field.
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

/**
 * Every field is final and set once. Instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityAreaFilterBinding implements ViewBinding {
  /**
   * This is the view that was given to bind, cast to RelativeLayout. getRoot hands back this same
   * object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView administrativeDivisionJump;

  @NonNull
  public final ImageView areaFilterBack;

  @NonNull
  public final ImageView locationRangeJump;

  @NonNull
  public final ImageView useLocationJump;

  @NonNull
  public final LinearLayout useLocationLayout;

  @NonNull
  public final RadioButton administrativeDivisionRadio;

  @NonNull
  public final RadioButton noLimitRadio;

  @NonNull
  public final RadioButton useLocationRadio;

  @NonNull
  public final RadioGroup areaSelectTypeGroup;

  @NonNull
  public final RelativeLayout administrativeDivisionLayout;

  @NonNull
  public final RelativeLayout areaFilterTitleLayout;

  @NonNull
  public final RelativeLayout locationRangeLayout;

  @NonNull
  public final RelativeLayout useLocationRow;

  @NonNull
  public final TextView administrativeDivisionText;

  @NonNull
  public final TextView administrativeDivisionHint;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView locationRangeText;

  @NonNull
  public final TextView locationRangeHint;

  @NonNull
  public final TextView selectLocationText;

  @NonNull
  public final TextView useLocationHint;

  private ActivityAreaFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView administrativeDivisionJump, @NonNull ImageView areaFilterBack,
      @NonNull ImageView locationRangeJump, @NonNull ImageView useLocationJump,
      @NonNull LinearLayout useLocationLayout,
      @NonNull RadioButton administrativeDivisionRadio, @NonNull RadioButton noLimitRadio,
      @NonNull RadioButton useLocationRadio, @NonNull RadioGroup areaSelectTypeGroup,
      @NonNull RelativeLayout administrativeDivisionLayout,
      @NonNull RelativeLayout areaFilterTitleLayout, @NonNull RelativeLayout locationRangeLayout,
      @NonNull RelativeLayout useLocationRow, @NonNull TextView administrativeDivisionText,
      @NonNull TextView administrativeDivisionHint, @NonNull TextView confirmText,
      @NonNull TextView locationRangeText, @NonNull TextView locationRangeHint,
      @NonNull TextView selectLocationText, @NonNull TextView useLocationHint) {
    this.rootView = rootView;
    this.administrativeDivisionJump = administrativeDivisionJump;
    this.areaFilterBack = areaFilterBack;
    this.locationRangeJump = locationRangeJump;
    this.useLocationJump = useLocationJump;
    this.useLocationLayout = useLocationLayout;
    this.administrativeDivisionRadio = administrativeDivisionRadio;
    this.noLimitRadio = noLimitRadio;
    this.useLocationRadio = useLocationRadio;
    this.areaSelectTypeGroup = areaSelectTypeGroup;
    this.administrativeDivisionLayout = administrativeDivisionLayout;
    this.areaFilterTitleLayout = areaFilterTitleLayout;
    this.locationRangeLayout = locationRangeLayout;
    this.useLocationRow = useLocationRow;
    this.administrativeDivisionText = administrativeDivisionText;
    this.administrativeDivisionHint = administrativeDivisionHint;
    this.confirmText = confirmText;
    this.locationRangeText = locationRangeText;
    this.locationRangeHint = locationRangeHint;
    this.selectLocationText = selectLocationText;
    this.useLocationHint = useLocationHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly. With a null parent and false, this behaves like the one-argument form.
   */
  @NonNull
  public static ActivityAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from parent. It still returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_area_filter, parent, false);
    // Attaching after inflation keeps root as the value handed to bind. If the inflater did the
    // attaching it would return parent, and bind would search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root has been added to parent, so a missing id still throws with
    // the root already attached.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout holding all twenty ids.
   * ViewBindings.findChildViewById searches only below rootView, so the root's own id is never
   * matched.
   */
  @NonNull
  public static ActivityAreaFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call, with id
    // still holding the id that failed. The label and the later String local share a name but live
    // in separate namespaces.
    missingId: {
      // Lookup order decides which id is reported. If both this first id and the fifth are absent,
      // the break happens here, so only this id appears in the message.
      id = R.id.iv_administrative_division_jump;
      ImageView administrativeDivisionJump = ViewBindings.findChildViewById(rootView, id);
      if (administrativeDivisionJump == null) {
        break missingId;
      }

      id = R.id.iv_area_filter_back;
      ImageView areaFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (areaFilterBack == null) {
        break missingId;
      }

      id = R.id.iv_location_range_jump;
      ImageView locationRangeJump = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeJump == null) {
        break missingId;
      }

      id = R.id.iv_use_location_jump;
      ImageView useLocationJump = ViewBindings.findChildViewById(rootView, id);
      if (useLocationJump == null) {
        break missingId;
      }

      id = R.id.ll_use_location;
      LinearLayout useLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (useLocationLayout == null) {
        break missingId;
      }

      id = R.id.rb_administrative_division;
      RadioButton administrativeDivisionRadio = ViewBindings.findChildViewById(rootView, id);
      if (administrativeDivisionRadio == null) {
        break missingId;
      }

      id = R.id.rb_no_limit;
      RadioButton noLimitRadio = ViewBindings.findChildViewById(rootView, id);
      if (noLimitRadio == null) {
        break missingId;
      }

      id = R.id.rb_use_location;
      RadioButton useLocationRadio = ViewBindings.findChildViewById(rootView, id);
      if (useLocationRadio == null) {
        break missingId;
      }

      id = R.id.rg_area_select_type;
      RadioGroup areaSelectTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (areaSelectTypeGroup == null) {
        break missingId;
      }

      id = R.id.rl_administrative_division;
      RelativeLayout administrativeDivisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (administrativeDivisionLayout == null) {
        break missingId;
      }

      id = R.id.rl_area_filter_title;
      RelativeLayout areaFilterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaFilterTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_location_range;
      RelativeLayout locationRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeLayout == null) {
        break missingId;
      }

      id = R.id.rl_use_location;
      RelativeLayout useLocationRow = ViewBindings.findChildViewById(rootView, id);
      if (useLocationRow == null) {
        break missingId;
      }

      id = R.id.tv_administrative_division;
      TextView administrativeDivisionText = ViewBindings.findChildViewById(rootView, id);
      if (administrativeDivisionText == null) {
        break missingId;
      }

      id = R.id.tv_administrative_division_hint;
      TextView administrativeDivisionHint = ViewBindings.findChildViewById(rootView, id);
      if (administrativeDivisionHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_location_range;
      TextView locationRangeText = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeText == null) {
        break missingId;
      }

      id = R.id.tv_location_range_hint;
      TextView locationRangeHint = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeHint == null) {
        break missingId;
      }

      id = R.id.tv_select_location;
      TextView selectLocationText = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationText == null) {
        break missingId;
      }

      id = R.id.tv_use_location_hint;
      TextView useLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (useLocationHint == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityAreaFilterBinding((RelativeLayout) rootView, administrativeDivisionJump,
          areaFilterBack, locationRangeJump, useLocationJump, useLocationLayout,
          administrativeDivisionRadio, noLimitRadio, useLocationRadio, areaSelectTypeGroup,
          administrativeDivisionLayout, areaFilterTitleLayout, locationRangeLayout, useLocationRow,
          administrativeDivisionText, administrativeDivisionHint, confirmText, locationRangeText,
          locationRangeHint, selectLocationText, useLocationHint);
    }
    // Reached only through a break, so id is the first id, in lookup order, that matched no view.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_confirm alone is absent, the message is the fixed prefix followed by that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
