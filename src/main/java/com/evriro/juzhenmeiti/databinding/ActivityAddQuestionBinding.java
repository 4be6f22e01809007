/*
 * Binds the add-question layout to typed view fields. inflate builds the view tree without
 * attaching it, adds the root to the parent when asked and passes it to bind. bind looks up
 * twenty-four required children by id in field order and either builds the binding or throws. The
 * root must be a ConstraintLayout; it is kept both as rootView and as the public layoutRoot, which
 * needs no lookup. The fields are final, so a binding never changes after bind returns.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityAddQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOptionA;

  @NonNull
  public final CheckBox cbOptionB;

  @NonNull
  public final CheckBox cbOptionC;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final EditText etOptionA;

  @NonNull
  public final EditText etOptionB;

  @NonNull
  public final EditText etOptionC;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivAddQuestionBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout rlAddQuestion;

  @NonNull
  public final RelativeLayout rlAddQuestionTitle;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final RelativeLayout rlOptionA;

  @NonNull
  public final RelativeLayout rlOptionB;

  @NonNull
  public final RelativeLayout rlOptionC;

  @NonNull
  public final RecyclerView rvRewardStyle;

  @NonNull
  public final TextView tvAddQuestion;

  @NonNull
  public final TextView tvAddQuestionOption;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind calls it, once every lookup has returned a view, so none of the twenty-five
   * fields is null.
   */
  private ActivityAddQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOptionA, @NonNull CheckBox cbOptionB, @NonNull CheckBox cbOptionC,
      @NonNull ConstraintLayout layoutRoot, @NonNull EditText etOptionA, @NonNull EditText etOptionB,
      @NonNull EditText etOptionC, @NonNull EditText etQuestion, @NonNull ImageView ivAddQuestionBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout rlAddQuestion,
      @NonNull RelativeLayout rlAddQuestionTitle, @NonNull RelativeLayout rlOption,
      @NonNull RelativeLayout rlOptionA, @NonNull RelativeLayout rlOptionB,
      @NonNull RelativeLayout rlOptionC, @NonNull RecyclerView rvRewardStyle,
      @NonNull TextView tvAddQuestion, @NonNull TextView tvAddQuestionOption,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvOptionA,
      @NonNull TextView tvOptionB, @NonNull TextView tvOptionC, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbOptionA = cbOptionA;
    this.cbOptionB = cbOptionB;
    this.cbOptionC = cbOptionC;
    this.layoutRoot = layoutRoot;
    this.etOptionA = etOptionA;
    this.etOptionB = etOptionB;
    this.etOptionC = etOptionC;
    this.etQuestion = etQuestion;
    this.ivAddQuestionBack = ivAddQuestionBack;
    this.nestedScrollView = nestedScrollView;
    this.rlAddQuestion = rlAddQuestion;
    this.rlAddQuestionTitle = rlAddQuestionTitle;
    this.rlOption = rlOption;
    this.rlOptionA = rlOptionA;
    this.rlOptionB = rlOptionB;
    this.rlOptionC = rlOptionC;
    this.rvRewardStyle = rvRewardStyle;
    this.tvAddQuestion = tvAddQuestion;
    this.tvAddQuestionOption = tvAddQuestionOption;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_add_question, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break jumps past the return to the error path, leaving id set to the lookup that
    // failed. For example, if et_option_b is missing and all three check boxes are present, the
    // error reports et_option_b.
    missingId: {
      id = R.id.cb_option_a;
      CheckBox cbOptionA = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionA == null) {
        break missingId;
      }

      id = R.id.cb_option_b;
      CheckBox cbOptionB = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionB == null) {
        break missingId;
      }

      id = R.id.cb_option_c;
      CheckBox cbOptionC = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionC == null) {
        break missingId;
      }

      // No lookup and no break here, and the cast runs before the remaining lookups. So a root
      // that is not a ConstraintLayout fails with ClassCastException even if a later view is
      // missing.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.et_option_a;
      EditText etOptionA = ViewBindings.findChildViewById(rootView, id);
      if (etOptionA == null) {
        break missingId;
      }

      id = R.id.et_option_b;
      EditText etOptionB = ViewBindings.findChildViewById(rootView, id);
      if (etOptionB == null) {
        break missingId;
      }

      id = R.id.et_option_c;
      EditText etOptionC = ViewBindings.findChildViewById(rootView, id);
      if (etOptionC == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_add_question_back;
      ImageView ivAddQuestionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddQuestionBack == null) {
        break missingId;
      }

      // This id name is camel case, nestedScrollView, unlike the snake-case ids around it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_add_question;
      LinearLayout rlAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQuestion == null) {
        break missingId;
      }

      id = R.id.rl_add_question_title;
      RelativeLayout rlAddQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.rl_option_a;
      RelativeLayout rlOptionA = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionA == null) {
        break missingId;
      }

      id = R.id.rl_option_b;
      RelativeLayout rlOptionB = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionB == null) {
        break missingId;
      }

      id = R.id.rl_option_c;
      RelativeLayout rlOptionC = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionC == null) {
        break missingId;
      }

      id = R.id.rv_reward_style;
      RecyclerView rvRewardStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardStyle == null) {
        break missingId;
      }

      id = R.id.tv_add_question;
      TextView tvAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestion == null) {
        break missingId;
      }

      id = R.id.tv_add_question_option;
      TextView tvAddQuestionOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestionOption == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_option_a;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tv_option_b;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tv_option_c;
      TextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; rootView and layoutRoot are passed the
      // same object.
      return new ActivityAddQuestionBinding((ConstraintLayout) rootView, cbOptionA, cbOptionB,
          cbOptionC, layoutRoot, etOptionA, etOptionB, etOptionC, etQuestion, ivAddQuestionBack,
          nestedScrollView, rlAddQuestion, rlAddQuestionTitle, rlOption, rlOptionA, rlOptionB,
          rlOptionC, rvRewardStyle, tvAddQuestion, tvAddQuestionOption, tvConfirm, tvHint, tvOptionA,
          tvOptionB, tvOptionC, viewLine);
    }
    // id still holds the failed lookup's value, which getResourceName turns into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and inflate unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
