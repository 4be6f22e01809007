/*
 * Binds an existing ConstraintLayout-rooted tree that must contain one RecyclerView, found by
 * rv_display_question_list, and throws if it is absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class FragmentDisplayLogicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDisplayQuestionList;

  private FragmentDisplayLogicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDisplayQuestionList) {
    this.rootView = rootView;
    this.rvDisplayQuestionList = rvDisplayQuestionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayLogicsBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this local holds the resolved name rather than an id. It shares
    // its name with the block label, which Java allows because labels have their own namespace.
    String missingId;
    missingId: {
      RecyclerView rvDisplayQuestionList = ViewBindings.findChildViewById(rootView, R.id.rv_display_question_list);
      if (rvDisplayQuestionList == null) {
        // The name is resolved inside the block, just before the break, since only this one lookup
        // can fail.
        missingId = rootView.getResources().getResourceName(R.id.rv_display_question_list);
        break missingId;
      }
      // The ConstraintLayout cast is applied only after the list is found.
      return new FragmentDisplayLogicsBinding((ConstraintLayout) rootView, rvDisplayQuestionList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
