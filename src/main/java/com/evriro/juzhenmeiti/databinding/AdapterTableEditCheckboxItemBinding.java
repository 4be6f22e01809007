/*
 * Binds an editable checkbox-question card whose ConstraintLayout root holds a content area, top
 * and bottom sections, an options RecyclerView, an add-item IconTextView, a verification hint and
 * a view with ID view_click. bind finds each child by ID in a fixed order. The top and bottom
 * sections are not kept as views; they are passed to TableEditTopItemBinding.bind and
 * TableEditBottomItemBinding.bind, so this holder exposes those nested holders instead. Any absent
 * direct child stops the search with a NullPointerException naming its ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;

public final class AdapterTableEditCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested holder for the section found by rl_table_edit_bottom_item, built from that section's
   * view rather than from this root.
   */
  @NonNull
  public final TableEditBottomItemBinding bottomItemBinding;

  @NonNull
  public final TableEditTopItemBinding topItemBinding;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final IconTextView addTableItem;

  @NonNull
  public final TextView verifyHintText;

  @NonNull
  public final View clickView;

  private AdapterTableEditCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TableEditBottomItemBinding bottomItemBinding,
      @NonNull TableEditTopItemBinding topItemBinding, @NonNull RecyclerView optionsList,
      @NonNull IconTextView addTableItem, @NonNull TextView verifyHintText,
      @NonNull View clickView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bottomItemBinding = bottomItemBinding;
    this.topItemBinding = topItemBinding;
    this.optionsList = optionsList;
    this.addTableItem = addTableItem;
    this.verifyHintText = verifyHintText;
    this.clickView = clickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableEditCheckboxItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.cl_content_item;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_table_edit_bottom_item;
      View rlTableEditBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEditBottomItem == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so anything it raises surfaces
      // ahead of the checks on rl_table_edit_top_item and the later IDs.
      TableEditBottomItemBinding bottomItemBinding = TableEditBottomItemBinding.bind(rlTableEditBottomItem);

      id = R.id.rl_table_edit_top_item;
      View rlTableEditTopItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEditTopItem == null) {
        break missingId;
      }
      // Same pattern for the top section. The bottom section is bound first regardless of where
      // either sits in the layout.
      TableEditTopItemBinding topItemBinding = TableEditTopItemBinding.bind(rlTableEditTopItem);

      id = R.id.rv_options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.tv_add_table_item;
      IconTextView addTableItem = ViewBindings.findChildViewById(rootView, id);
      if (addTableItem == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView verifyHintText = ViewBindings.findChildViewById(rootView, id);
      if (verifyHintText == null) {
        break missingId;
      }

      id = R.id.view_click;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seven lookups succeed; any other root
      // type fails here with ClassCastException.
      return new AdapterTableEditCheckboxItemBinding((ConstraintLayout) rootView, contentLayout,
          bottomItemBinding, topItemBinding, optionsList, addTableItem, verifyHintText, clickView);
    }
    // id names the last lookup tried. For example, a missing tv_verify_hint leaves id at that
    // value after the five earlier lookups pass, and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
