/*
 * Wraps the answer-question dialog layout so callers reach its root LinearLayout and seven
 * children, four of them RadioButtons, through typed final fields. Either inflate overload builds
 * the view tree from R.layout.dialog_answer_question and hands it to bind. bind resolves each
 * child by id in a fixed order and only then calls the private constructor. An already inflated
 * tree can also be passed to bind directly.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlreadyAnswer;

  @NonNull
  public final RadioButton rbOptionA;

  @NonNull
  public final RadioButton rbOptionB;

  @NonNull
  public final RadioButton rbOptionC;

  @NonNull
  public final RadioButton rbOptionD;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvSubmitAnswer;

  /**
   * Private, so every instance comes from bind, and only after all seven child lookups have
   * returned a view.
   */
  private DialogAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlreadyAnswer, @NonNull RadioButton rbOptionA,
      @NonNull RadioButton rbOptionB, @NonNull RadioButton rbOptionC, @NonNull RadioButton rbOptionD,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvSubmitAnswer) {
    this.rootView = rootView;
    this.ivAlreadyAnswer = ivAlreadyAnswer;
    this.rbOptionA = rbOptionA;
    this.rbOptionB = rbOptionB;
    this.rbOptionC = rbOptionC;
    this.rbOptionD = rbOptionD;
    this.tvAnswerContent = tvAnswerContent;
    this.tvSubmitAnswer = tvSubmitAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters from the XML and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is always the layout's own top
    // view, which bind expects. Attaching happens afterwards through addView, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id holds the last id tried, so after a break it names the first missing view in check order.
    // For example, if rb_option_b and tv_submit_answer are both absent, the error names
    // rb_option_b.
    missingId: {
      id = R.id.iv_already_answer;
      ImageView ivAlreadyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAlreadyAnswer == null) {
        break missingId;
      }

      id = R.id.rb_option_a;
      RadioButton rbOptionA = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionA == null) {
        break missingId;
      }

      id = R.id.rb_option_b;
      RadioButton rbOptionB = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionB == null) {
        break missingId;
      }

      id = R.id.rb_option_c;
      RadioButton rbOptionC = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionC == null) {
        break missingId;
      }

      id = R.id.rb_option_d;
      RadioButton rbOptionD = ViewBindings.findChildViewById(rootView, id);
      if (rbOptionD == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_submit_answer;
      TextView tvSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAnswer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // even when every child was found.
      return new DialogAnswerQuestionBinding((LinearLayout) rootView, ivAlreadyAnswer, rbOptionA,
          rbOptionB, rbOptionC, rbOptionD, tvAnswerContent, tvSubmitAnswer);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.evriro.juzhenmeiti:id/tv_submit_answer, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
