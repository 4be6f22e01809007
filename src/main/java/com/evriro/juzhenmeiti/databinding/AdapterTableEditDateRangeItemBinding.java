/*
 * Holds direct references to the required views of a date-range table-edit item layout, so callers
 * reach them without repeated lookups. The static bind method is the only way to get an instance.
 * It searches an already-inflated root for a fixed list of ids in order, stops at the first id
 * with no match, and throws a NullPointerException naming that id. Two matches are not stored as
 * raw views but wrapped by TableEditBottomItemBinding.bind and TableEditTopItemBinding.bind. Once
 * built, the object holds only final fields and does no further work.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;

/**
 * Every field is final and set once from bind, so a binding stays tied to the one view tree it was
 * built from; a re-inflated tree needs a new call to bind.
 */
public final class AdapterTableEditDateRangeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the rootView given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentItem;

  @NonNull
  public final ImageView ivEndArrow;

  @NonNull
  public final ImageView ivStartArrow;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  /**
   * Holds a nested binding over the sub-tree found under rl_table_edit_bottom_item rather than the
   * raw view, so that section's children are reached through it.
   */
  @NonNull
  public final TableEditBottomItemBinding tableEditBottomItem;

  @NonNull
  public final TableEditTopItemBinding tableEditTopItem;

  @NonNull
  public final IconTextView tvAddTableItem;

  @NonNull
  public final TextView tvEndHint;

  @NonNull
  public final IconTextView tvIcon;

  @NonNull
  public final IconTextView tvImgBottomHint;

  @NonNull
  public final IconTextView tvImgTopHint;

  @NonNull
  public final TextView tvJumpHint;

  @NonNull
  public final TextView tvRangeHint;

  @NonNull
  public final IconTextView tvRangeIcon;

  @NonNull
  public final TextView tvRelatedHint;

  @NonNull
  public final TextView tvStartHint;

  @NonNull
  public final TextView tvVerifyHint;

  @NonNull
  public final View viewClick;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * the constructor itself only copies references.
   */
  private AdapterTableEditDateRangeItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContentItem,
      @NonNull ImageView ivEndArrow, @NonNull ImageView ivStartArrow,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlStart,
      @NonNull TableEditBottomItemBinding tableEditBottomItem,
      @NonNull TableEditTopItemBinding tableEditTopItem, @NonNull IconTextView tvAddTableItem,
      @NonNull TextView tvEndHint, @NonNull IconTextView tvIcon, @NonNull IconTextView tvImgBottomHint,
      @NonNull IconTextView tvImgTopHint, @NonNull TextView tvJumpHint,
      @NonNull TextView tvRangeHint, @NonNull IconTextView tvRangeIcon,
      @NonNull TextView tvRelatedHint, @NonNull TextView tvStartHint,
      @NonNull TextView tvVerifyHint, @NonNull View viewClick) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.clContentItem = clContentItem;
    this.ivEndArrow = ivEndArrow;
    this.ivStartArrow = ivStartArrow;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.tableEditBottomItem = tableEditBottomItem;
    this.tableEditTopItem = tableEditTopItem;
    this.tvAddTableItem = tvAddTableItem;
    this.tvEndHint = tvEndHint;
    this.tvIcon = tvIcon;
    this.tvImgBottomHint = tvImgBottomHint;
    this.tvImgTopHint = tvImgTopHint;
    this.tvJumpHint = tvJumpHint;
    this.tvRangeHint = tvRangeHint;
    this.tvRangeIcon = tvRangeIcon;
    this.tvRelatedHint = tvRelatedHint;
    this.tvStartHint = tvStartHint;
    this.tvVerifyHint = tvVerifyHint;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Finds each required child of rootView in a fixed order and returns a binding over them. id is
   * set before each lookup, so when a lookup returns null and control breaks out of the labelled
   * block, id still holds the failing id and only the first missing view is reported. For example,
   * if cl_content and cl_content_item are found but iv_end_arrow is not, the third lookup breaks
   * out with id equal to R.id.iv_end_arrow, and the message names it.
   */
  @NonNull
  public static AdapterTableEditDateRangeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every missing view; it cannot finish normally
    // because its last statement returns.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_content_item;
      ConstraintLayout clContentItem = ViewBindings.findChildViewById(rootView, id);
      if (clContentItem == null) {
        break missingId;
      }

      id = R.id.iv_end_arrow;
      ImageView ivEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndArrow == null) {
        break missingId;
      }

      id = R.id.iv_start_arrow;
      ImageView ivStartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartArrow == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      // The included section is found as a plain View and then handed to
      // TableEditBottomItemBinding.bind; any exception thrown there propagates from this method as
      // is, without the missing-id message below.
      id = R.id.rl_table_edit_bottom_item;
      View rlTableEditBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEditBottomItem == null) {
        break missingId;
      }
      TableEditBottomItemBinding tableEditBottomItem = TableEditBottomItemBinding.bind(rlTableEditBottomItem);

      id = R.id.rl_table_edit_top_item;
      View rlTableEditTopItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEditTopItem == null) {
        break missingId;
      }
      TableEditTopItemBinding tableEditTopItem = TableEditTopItemBinding.bind(rlTableEditTopItem);

      id = R.id.tv_add_table_item;
      IconTextView tvAddTableItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTableItem == null) {
        break missingId;
      }

      id = R.id.tv_end_hint;
      TextView tvEndHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndHint == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      IconTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_img_bottom_hint;
      IconTextView tvImgBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImgBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_img_top_hint;
      IconTextView tvImgTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTopHint == null) {
        break missingId;
      }

      id = R.id.tv_jump_hint;
      TextView tvJumpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpHint == null) {
        break missingId;
      }

      id = R.id.tv_range_hint;
      TextView tvRangeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHint == null) {
        break missingId;
      }

      id = R.id.tv_range_icon;
      IconTextView tvRangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_related_hint;
      TextView tvRelatedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHint == null) {
        break missingId;
      }

      id = R.id.tv_start_hint;
      TextView tvStartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHint == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView tvVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type passes
      // every null check and then fails with a ClassCastException.
      return new AdapterTableEditDateRangeItemBinding((ConstraintLayout) rootView, clContent,
          clContentItem, ivEndArrow, ivStartArrow, rlEnd, rlStart, tableEditBottomItem,
          tableEditTopItem, tvAddTableItem, tvEndHint, tvIcon, tvImgBottomHint, tvImgTopHint,
          tvJumpHint, tvRangeHint, tvRangeIcon, tvRelatedHint, tvStartHint, tvVerifyHint,
          viewClick);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
