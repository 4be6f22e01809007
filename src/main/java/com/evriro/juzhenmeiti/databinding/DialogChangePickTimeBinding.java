/*
 * Gives typed access to the pick-time dialog layout: a LinearLayout root holding cancel and sure
 * TextViews, a start-time RelativeLayout, day and month TextViews, two plain Views named viewDay
 * and viewMonth, and a FrameLayout. inflate builds the tree from R.layout.dialog_change_pick_time
 * and delegates to bind. bind finds all eight children by id and throws an exception naming the
 * first absent one.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogChangePickTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvDaySelect;

  @NonNull
  public final TextView tvMonthSelect;

  /**
   * viewDay and viewMonth are plain View fields, so a widget of any class with the view_day or
   * view_month id passes the lookup.
   */
  @NonNull
  public final View viewDay;

  @NonNull
  public final View viewMonth;

  /**
   * Taken from the camelCase id wheelLayout, unlike the snake_case ids used for the other
   * children.
   */
  @NonNull
  public final FrameLayout wheelLayout;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private DialogChangePickTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull RelativeLayout rlStartTime, @NonNull TextView tvSure, @NonNull TextView tvDaySelect,
      @NonNull TextView tvMonthSelect, @NonNull View viewDay, @NonNull View viewMonth,
      @NonNull FrameLayout wheelLayout) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.rlStartTime = rlStartTime;
    this.tvSure = tvSure;
    this.tvDaySelect = tvDaySelect;
    this.tvMonthSelect = tvMonthSelect;
    this.viewDay = viewDay;
    this.viewMonth = viewMonth;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned root the layout's top view. Attaching
    // afterwards through addView means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePickTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Checks run in this order: cancel, rl_start_time, sure, tv_day_select, tv_month_select,
    // view_day, view_month, wheelLayout. id holds whichever was tried last, so a tree missing
    // view_month and wheelLayout reports view_month.
    missingId: {
      // The cancel and sure ids feed the fields tvCancel and tvSure.
      id = R.id.cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_day_select;
      TextView tvDaySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySelect == null) {
        break missingId;
      }

      id = R.id.tv_month_select;
      TextView tvMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelect == null) {
        break missingId;
      }

      id = R.id.view_day;
      View viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.view_month;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      FrameLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other type, after all
      // eight children were already found.
      return new DialogChangePickTimeBinding((LinearLayout) rootView, tvCancel, rlStartTime, tvSure,
          tvDaySelect, tvMonthSelect, viewDay, viewMonth, wheelLayout);
    }
    // The message ends with the full resource name, for example
    // com.evriro.juzhenmeiti:id/view_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
