/*
 * Holds the single RecyclerView of the options jump logic layout: bind finds rv_jump_question_list
 * under the given root and passes it with the root to the private constructor, or throws when it
 * is absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class FragmentOptionsJumpLogicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJumpQuestionList;

  private FragmentOptionsJumpLogicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvJumpQuestionList) {
    this.rootView = rootView;
    this.rvJumpQuestionList = rvJumpQuestionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsJumpLogicsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_jump_question_list;
      RecyclerView rvJumpQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvJumpQuestionList == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, so a root containing the list but not of class
      // ConstraintLayout throws ClassCastException here.
      return new FragmentOptionsJumpLogicsBinding((ConstraintLayout) rootView, rvJumpQuestionList);
    }
    // getResourceName gives the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
