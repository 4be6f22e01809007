/*
 * Binds the views of the activity_feedback layout, whose root is a LinearLayout, to typed final
 * fields. The two inflate overloads build the view tree and hand its root to bind. bind finds each
 * of the eight required children by id and passes them, together with the root, to the private
 * constructor. bind can also be used on a tree that was inflated elsewhere.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContract;

  @NonNull
  public final EditText etFeedbackContent;

  /**
   * Bound from the id iv_feedback_back.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFeedbackImg;

  @NonNull
  public final TextView tvFeedbackSubmit;

  @NonNull
  public final TextView tvSuggestType;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvType;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContract,
      @NonNull EditText etFeedbackContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvFeedbackImg, @NonNull TextView tvFeedbackSubmit,
      @NonNull TextView tvSuggestType, @NonNull TextView tvTextCount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContract = etContract;
    this.etFeedbackContent = etFeedbackContent;
    this.ivBack = ivBack;
    this.rvFeedbackImg = rvFeedbackImg;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.tvSuggestType = tvSuggestType;
    this.tvTextCount = tvTextCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so the returned view is the layout's own root
    // rather than parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to that view's id and breaks out to the throw below. For
    // example, if et_contract is present but et_feedback_content is not, the message names
    // et_feedback_content and the remaining views are not checked.
    missingId: {
      id = R.id.et_contract;
      EditText etContract = ViewBindings.findChildViewById(rootView, id);
      if (etContract == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_feedback_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_feedback_img;
      RecyclerView rvFeedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackImg == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tv_suggest_type;
      TextView tvSuggestType = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestType == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContract, etFeedbackContent,
          ivBack, rvFeedbackImg, tvFeedbackSubmit, tvSuggestType, tvTextCount, tvType);
    }
    // Converts the failing id into its full resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
