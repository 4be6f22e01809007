/*
 * Binds the table_collection_date_range_item row, a LinearLayout root with seventeen children.
 * Each end of the range has its own RelativeLayout, hint text and arrow, and the row also has
 * range, hint and clear icons inside a ConstraintLayout content area. inflate builds the row from
 * the layout and hands it to bind. bind resolves the children in alphabetical order of their ids,
 * from cl_content to tv_start_hint, and throws at the first one that is absent. A returned holder
 * therefore has every field set, and a failure reports exactly one id even when several are
 * missing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;
import com.evriro.juzhenmeiti.widget.RequiredTextView;

public final class TableCollectionDateRangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under cl_content, the first id bind checks.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView endArrow;

  /**
   * Found under iv_end_clear. There is no separate start clear icon; clearIcon, under iv_clear, is
   * a different view.
   */
  @NonNull
  public final ImageView endClear;

  @NonNull
  public final ImageView startArrow;

  /**
   * endLayout and startLayout are found under rl_end and rl_start, which are checked right after
   * the three arrow and clear icons.
   */
  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final TextView endHint;

  @NonNull
  public final IconTextView icon;

  /**
   * imgBottomHint and imgTopHint come from tv_img_bottom_hint and tv_img_top_hint; both are
   * IconTextViews, not ImageViews, despite the img prefix.
   */
  @NonNull
  public final IconTextView imgBottomHint;

  @NonNull
  public final IconTextView imgTopHint;

  @NonNull
  public final RequiredTextView nameHint;

  @NonNull
  public final TextView rangeHint;

  @NonNull
  public final IconTextView rangeIcon;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView required;

  /**
   * Found under tv_start_hint, the last lookup, so its absence is reported only when the other
   * sixteen children are present.
   */
  @NonNull
  public final TextView startHint;

  /**
   * Private; bind calls it only after all seventeen lookups have returned non-null views, in the
   * same order as the parameters.
   */
  private TableCollectionDateRangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView clearIcon,
      @NonNull ImageView endArrow, @NonNull ImageView endClear, @NonNull ImageView startArrow,
      @NonNull RelativeLayout endLayout, @NonNull RelativeLayout startLayout,
      @NonNull TextView endHint, @NonNull IconTextView icon, @NonNull IconTextView imgBottomHint,
      @NonNull IconTextView imgTopHint, @NonNull RequiredTextView nameHint,
      @NonNull TextView rangeHint, @NonNull IconTextView rangeIcon, @NonNull TextView remarks,
      @NonNull TextView required, @NonNull TextView startHint) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.clearIcon = clearIcon;
    this.endArrow = endArrow;
    this.endClear = endClear;
    this.startArrow = startArrow;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
    this.endHint = endHint;
    this.icon = icon;
    this.imgBottomHint = imgBottomHint;
    this.imgTopHint = imgTopHint;
    this.nameHint = nameHint;
    this.rangeHint = rangeHint;
    this.rangeIcon = rangeIcon;
    this.remarks = remarks;
    this.required = required;
    this.startHint = startHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCollectionDateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row itself; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.table_collection_date_range_item, parent, false);
    if (attachToParent) {
      // A non-null parent is needed on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCollectionDateRangeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each check assigns id first and breaks on null, so the code after this block always knows
    // which child failed.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_end_arrow;
      ImageView endArrow = ViewBindings.findChildViewById(rootView, id);
      if (endArrow == null) {
        break missingId;
      }

      id = R.id.iv_end_clear;
      ImageView endClear = ViewBindings.findChildViewById(rootView, id);
      if (endClear == null) {
        break missingId;
      }

      id = R.id.iv_start_arrow;
      ImageView startArrow = ViewBindings.findChildViewById(rootView, id);
      if (startArrow == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_hint;
      TextView endHint = ViewBindings.findChildViewById(rootView, id);
      if (endHint == null) {
        break missingId;
      }

      // tv_icon is bound to the field icon, and tv_range_icon to rangeIcon further down; both are
      // IconTextViews.
      id = R.id.tv_icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_img_bottom_hint;
      IconTextView imgBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_img_top_hint;
      IconTextView imgTopHint = ViewBindings.findChildViewById(rootView, id);
      if (imgTopHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      RequiredTextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.tv_range_hint;
      TextView rangeHint = ViewBindings.findChildViewById(rootView, id);
      if (rangeHint == null) {
        break missingId;
      }

      id = R.id.tv_range_icon;
      IconTextView rangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.tv_start_hint;
      TextView startHint = ViewBindings.findChildViewById(rootView, id);
      if (startHint == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new TableCollectionDateRangeItemBinding((LinearLayout) rootView, contentLayout,
          clearIcon, endArrow, endClear, startArrow, endLayout, startLayout, endHint, icon,
          imgBottomHint, imgTopHint, nameHint, rangeHint, rangeIcon, remarks, required, startHint);
    }
    // For example, with rl_start missing, the seven earlier lookups succeed, id stops at rl_start,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
