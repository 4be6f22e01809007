/*
 * Wraps the bottom_table_edit_option layout: a RelativeLayout root plus four children, two row
 * containers and an IconTextView and a TextView. inflate creates the tree and passes it to bind,
 * which finds every child by ID in a fixed order and builds the binding only when all four are
 * found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;

public final class BottomTableEditOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout rlAddOption;

  @NonNull
  public final RelativeLayout rlAddOtherOption;

  @NonNull
  public final IconTextView tvAddOption;

  @NonNull
  public final TextView tvAddOtherOption;

  private BottomTableEditOptionBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout rlAddOption, @NonNull RelativeLayout rlAddOtherOption,
      @NonNull IconTextView tvAddOption, @NonNull TextView tvAddOtherOption) {
    this.root = root;
    this.rlAddOption = rlAddOption;
    this.rlAddOtherOption = rlAddOtherOption;
    this.tvAddOption = tvAddOption;
    this.tvAddOtherOption = tvAddOtherOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomTableEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_table_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTableEditOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out, id names the absent view.
    // Only the first absent view is reported: if rl_add_option exists but rl_add_other_option does
    // not, the message names rl_add_other_option.
    missingId: {
      id = R.id.rl_add_option;
      LinearLayout rlAddOption = ViewBindings.findChildViewById(rootView, id);
      if (rlAddOption == null) {
        break missingId;
      }

      id = R.id.rl_add_other_option;
      RelativeLayout rlAddOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (rlAddOtherOption == null) {
        break missingId;
      }

      id = R.id.tv_add_option;
      IconTextView tvAddOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOption == null) {
        break missingId;
      }

      id = R.id.tv_add_other_option;
      TextView tvAddOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOtherOption == null) {
        break missingId;
      }

      // The cast assumes the top view is a RelativeLayout; a root of another type makes it throw
      // ClassCastException.
      return new BottomTableEditOptionBinding((RelativeLayout) rootView, rlAddOption,
          rlAddOtherOption, tvAddOption, tvAddOtherOption);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/tv_add_option".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
