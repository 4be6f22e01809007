/*
 * Binds the views of an option row whose root is a RelativeLayout, giving typed access to its
 * editable text, its image, its IconTextView and its two hint texts. The static bind method looks
 * the ids up in order, stops at the first missing one and throws a NullPointerException naming it;
 * otherwise it returns a binding whose fields never change.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;

public final class AdapterTableEditOptionsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EditText etInputOption;

  @NonNull
  public final ImageView ivSortOption;

  /**
   * The same object as the private root behind getRoot, both taken from the rootView passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final IconTextView tvDeleteOption;

  @NonNull
  public final TextView tvJumpHint;

  @NonNull
  public final TextView tvRelatedHint;

  private AdapterTableEditOptionsItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText etInputOption, @NonNull ImageView ivSortOption,
      @NonNull RelativeLayout rootAlias, @NonNull IconTextView tvDeleteOption,
      @NonNull TextView tvJumpHint, @NonNull TextView tvRelatedHint) {
    this.rootLayout = rootLayout;
    this.etInputOption = etInputOption;
    this.ivSortOption = ivSortOption;
    this.rootAlias = rootAlias;
    this.tvDeleteOption = tvDeleteOption;
    this.tvJumpHint = tvJumpHint;
    this.tvRelatedHint = tvRelatedHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * If et_input_option and iv_sort_option exist but tv_delete_option does not, id equals
   * R.id.tv_delete_option when the block breaks, and that name ends up in the message; the two ids
   * after it are not searched.
   */
  @NonNull
  public static AdapterTableEditOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input_option;
      EditText etInputOption = ViewBindings.findChildViewById(rootView, id);
      if (etInputOption == null) {
        break missingId;
      }

      id = R.id.iv_sort_option;
      ImageView ivSortOption = ViewBindings.findChildViewById(rootView, id);
      if (ivSortOption == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException after the first
      // two lookups have already succeeded.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.tv_delete_option;
      IconTextView tvDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOption == null) {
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

      return new AdapterTableEditOptionsItemBinding((RelativeLayout) rootView, etInputOption,
          ivSortOption, rootAlias, tvDeleteOption, tvJumpHint, tvRelatedHint);
    }
    // Reached only through a break, so id always names the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
