/*
 * Binds the table-edit layout, with a ConstraintLayout root, into six required children. Besides
 * stock widgets it exposes a SlidingTabLayout from the flyco tab library and the project's
 * NoScrollViewPager, plus the included ll_no_message view wrapped in a NoMarginMessageBinding.
 * inflate builds the tree and calls bind; bind resolves each id and throws naming the first one
 * missing, so every field of a returned binding is non-null.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityTableEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTableEditBack;

  /**
   * Nested binding for the ll_no_message child; its own views are reached through this object.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final RelativeLayout rlTableEdit;

  /**
   * Stored with its library type, so callers need no cast to use it.
   */
  @NonNull
  public final SlidingTabLayout tabTableEdit;

  @NonNull
  public final TextView tvTableEditNextStep;

  /**
   * Stored with its project type, which the lookup in bind also requires.
   */
  @NonNull
  public final NoScrollViewPager vpTableEdit;

  /**
   * Private: only bind creates instances, after all six lookups succeed.
   */
  private ActivityTableEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTableEditBack, @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull RelativeLayout rlTableEdit, @NonNull SlidingTabLayout tabTableEdit,
      @NonNull TextView tvTableEditNextStep, @NonNull NoScrollViewPager vpTableEdit) {
    this.rootView = rootView;
    this.ivTableEditBack = ivTableEditBack;
    this.llNoMessage = llNoMessage;
    this.rlTableEdit = rlTableEdit;
    this.tabTableEdit = tabTableEdit;
    this.tvTableEditNextStep = tvTableEditNextStep;
    this.vpTableEdit = vpTableEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_table_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here, leaving id set to the missing child's id.
    missingId: {
      id = R.id.iv_table_edit_back;
      ImageView ivTableEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableEditBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Taken as a plain View and turned into NoMarginMessageBinding below only once non-null.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.rl_table_edit;
      RelativeLayout rlTableEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEdit == null) {
        break missingId;
      }

      id = R.id.tab_table_edit;
      SlidingTabLayout tabTableEdit = ViewBindings.findChildViewById(rootView, id);
      if (tabTableEdit == null) {
        break missingId;
      }

      id = R.id.tv_table_edit_next_step;
      TextView tvTableEditNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTableEditNextStep == null) {
        break missingId;
      }

      id = R.id.vp_table_edit;
      // The generic lookup returns the requested type, so a view with this id of another class
      // would fail with ClassCastException on assignment.
      NoScrollViewPager vpTableEdit = ViewBindings.findChildViewById(rootView, id);
      if (vpTableEdit == null) {
        break missingId;
      }

      // Reached only with all six children found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTableEditBinding((ConstraintLayout) rootView, ivTableEditBack,
          binding_llNoMessage, rlTableEdit, tabTableEdit, tvTableEditNextStep, vpTableEdit);
    }
    // Converts the failed id to its package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
