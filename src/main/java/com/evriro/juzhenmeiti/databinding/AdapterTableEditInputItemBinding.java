/*
 * Holds references to the required views of a table-edit input item layout, filled in once by the
 * static bind method. bind searches an already-inflated root for each id in a fixed order and
 * reuses the root itself as rootAlias. It wraps the two included sections with
 * TableEditBottomItemBinding and TableEditTopItemBinding and throws a NullPointerException naming
 * the first id it cannot find. The fields are final, so the binding never changes after bind
 * returns.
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

public final class AdapterTableEditInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContentItem;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as the private root returned by getRoot: both come from casting the one rootView
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TableEditBottomItemBinding tableEditBottomItem;

  @NonNull
  public final TableEditTopItemBinding tableEditTopItem;

  @NonNull
  public final IconTextView tvAddTableItem;

  @NonNull
  public final IconTextView tvIcon;

  @NonNull
  public final TextView tvJumpHint;

  @NonNull
  public final TextView tvRelatedHint;

  @NonNull
  public final TextView tvVerifyHint;

  @NonNull
  public final TextView tvWaitInputHint;

  @NonNull
  public final View viewClick;

  /**
   * Private so that only bind creates instances, after all its null checks have passed.
   */
  private AdapterTableEditInputItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContentItem, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout rootAlias, @NonNull RelativeLayout rlContent,
      @NonNull TableEditBottomItemBinding tableEditBottomItem,
      @NonNull TableEditTopItemBinding tableEditTopItem, @NonNull IconTextView tvAddTableItem,
      @NonNull IconTextView tvIcon, @NonNull TextView tvJumpHint, @NonNull TextView tvRelatedHint,
      @NonNull TextView tvVerifyHint, @NonNull TextView tvWaitInputHint,
      @NonNull View viewClick) {
    this.rootLayout = rootLayout;
    this.clContentItem = clContentItem;
    this.ivArrow = ivArrow;
    this.rootAlias = rootAlias;
    this.rlContent = rlContent;
    this.tableEditBottomItem = tableEditBottomItem;
    this.tableEditTopItem = tableEditTopItem;
    this.tvAddTableItem = tvAddTableItem;
    this.tvIcon = tvIcon;
    this.tvJumpHint = tvJumpHint;
    this.tvRelatedHint = tvRelatedHint;
    this.tvVerifyHint = tvVerifyHint;
    this.tvWaitInputHint = tvWaitInputHint;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup stores its id before searching, so a failed lookup leaves the labelled block with
   * id still naming that view. For instance, a layout lacking only tv_wait_input_hint passes ten
   * earlier lookups, counting the two included sections, and then reports R.id.tv_wait_input_hint.
   * Ids after the first missing one are never checked, so one exception reveals one missing view
   * at a time.
   */
  @NonNull
  public static AdapterTableEditInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content_item;
      ConstraintLayout clContentItem = ViewBindings.findChildViewById(rootView, id);
      if (clContentItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast happens between lookups: if rootView is not a ConstraintLayout, a
      // ClassCastException is thrown here after cl_content_item and iv_arrow were found, and the
      // later ids are never checked.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_table_edit_bottom_item;
      View rlTableEditBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEditBottomItem == null) {
        break missingId;
      }
      // An exception from TableEditBottomItemBinding.bind propagates out unchanged rather than
      // being turned into the missing-id message.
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

      id = R.id.tv_icon;
      IconTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_jump_hint;
      TextView tvJumpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpHint == null) {
        break missingId;
      }

      id = R.id.tv_related_hint;
      TextView tvRelatedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHint == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView tvVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      id = R.id.tv_wait_input_hint;
      TextView tvWaitInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitInputHint == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root, so getRoot and rootAlias hand out the
      // same ConstraintLayout.
      return new AdapterTableEditInputItemBinding((ConstraintLayout) rootView, clContentItem,
          ivArrow, rootAlias, rlContent, tableEditBottomItem, tableEditTopItem, tvAddTableItem,
          tvIcon, tvJumpHint, tvRelatedHint, tvVerifyHint, tvWaitInputHint, viewClick);
    }
    // The message carries the full resource name of whichever id broke out of the block, not the
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
