/*
 * Wraps a view tree whose RelativeLayout root holds an IconTextView, four TextViews and a plain
 * View. The caller inflates the tree and passes the view to bind, which finds all six children by
 * ID and returns the binding, or throws naming the first one it could not find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;

public final class BottomTableEditOtherOptionsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView tvDeleteOption;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJumpHint;

  @NonNull
  public final TextView tvOtherOption;

  @NonNull
  public final TextView tvRelatedHint;

  @NonNull
  public final View view;

  private BottomTableEditOtherOptionsItemBinding(@NonNull RelativeLayout root,
      @NonNull IconTextView tvDeleteOption, @NonNull TextView tvHint, @NonNull TextView tvJumpHint,
      @NonNull TextView tvOtherOption, @NonNull TextView tvRelatedHint, @NonNull View view) {
    this.root = root;
    this.tvDeleteOption = tvDeleteOption;
    this.tvHint = tvHint;
    this.tvJumpHint = tvJumpHint;
    this.tvOtherOption = tvOtherOption;
    this.tvRelatedHint = tvRelatedHint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomTableEditOtherOptionsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    // The six lookups run in declaration order and id is overwritten before each one, so a break
    // leaves id at the view that failed. A tree lacking both tv_hint and view reports only
    // tv_hint.
    missingId: {
      id = R.id.tv_delete_option;
      IconTextView tvDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOption == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jump_hint;
      TextView tvJumpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpHint == null) {
        break missingId;
      }

      id = R.id.tv_other_option;
      TextView tvOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOption == null) {
        break missingId;
      }

      id = R.id.tv_related_hint;
      TextView tvRelatedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHint == null) {
        break missingId;
      }

      // The lookup is typed as plain View, so any widget with this ID passes.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new BottomTableEditOtherOptionsItemBinding((RelativeLayout) rootView, tvDeleteOption,
          tvHint, tvJumpHint, tvOtherOption, tvRelatedHint, view);
    }
    // Turns the stored int ID back into its entry name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
