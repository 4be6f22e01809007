/*
 * Binds the activity_webview layout: a title bar with back, more and capsule buttons, two
 * Guidelines, a progress bar, a feedback text, a NoScrollWebView, and an included view bound
 * through NoMessageWebBinding. inflate builds the tree and passes its root to bind. bind looks up
 * fifteen descendants by id in order and wraps one of them in a nested NoMessageWebBinding. It
 * then either builds the holder or throws naming the first absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Guidelines are views in the hierarchy, so bind looks them up and requires them like any other
   * view.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCapsuleClose;

  @NonNull
  public final ImageView ivCapsuleMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivWebGoBack;

  @NonNull
  public final ImageView ivWebShadow;

  @NonNull
  public final LinearLayout llCapsule;

  /**
   * A nested binding rather than a View. It wraps the view with id ll_no_message, so its field
   * name does not match the id it is found by.
   */
  @NonNull
  public final NoMessageWebBinding noMessageWeb;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Typed as the app's NoScrollWebView. The element with id webView must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollWebView webView;

  @NonNull
  public final TextView webViewTitle;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ImageView ivBack, @NonNull ImageView ivCapsuleClose, @NonNull ImageView ivCapsuleMore,
      @NonNull ImageView ivMore, @NonNull ImageView ivWebGoBack, @NonNull ImageView ivWebShadow,
      @NonNull LinearLayout llCapsule, @NonNull NoMessageWebBinding noMessageWeb,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvFeedback, @NonNull NoScrollWebView webView,
      @NonNull TextView webViewTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.ivBack = ivBack;
    this.ivCapsuleClose = ivCapsuleClose;
    this.ivCapsuleMore = ivCapsuleMore;
    this.ivMore = ivMore;
    this.ivWebGoBack = ivWebGoBack;
    this.ivWebShadow = ivWebShadow;
    this.llCapsule = llCapsule;
    this.noMessageWeb = noMessageWeb;
    this.pbLoading = pbLoading;
    this.tvFeedback = tvFeedback;
    this.webView = webView;
    this.webViewTitle = webViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // Later views are not searched once one is missing.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_capsule_close;
      ImageView ivCapsuleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsuleClose == null) {
        break missingId;
      }

      id = R.id.iv_capsule_more;
      ImageView ivCapsuleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsuleMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_web_go_back;
      ImageView ivWebGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebGoBack == null) {
        break missingId;
      }

      id = R.id.iv_web_shadow;
      ImageView ivWebShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivWebShadow == null) {
        break missingId;
      }

      id = R.id.ll_capsule;
      LinearLayout llCapsule = ViewBindings.findChildViewById(rootView, id);
      if (llCapsule == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Looked up as a plain View because only NoMessageWebBinding needs its concrete type. The
      // null check here keeps a missing ll_no_message reported through the missingId path.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // id still holds ll_no_message during this call, but nothing here checks its result.
      // Anything it throws leaves bind directly and bypasses the message built below.
      NoMessageWebBinding noMessageWeb = NoMessageWebBinding.bind(llNoMessage);

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView_title;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; the same root object
      // is what getRoot returns.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, clTitle, guideline5,
          guideline6, ivBack, ivCapsuleClose, ivCapsuleMore, ivMore, ivWebGoBack, ivWebShadow,
          llCapsule, noMessageWeb, pbLoading, tvFeedback, webView, webViewTitle);
    }
    // For example, if webView_title is the only absent view, all fourteen earlier lookups and the
    // nested bind succeed. The break then lands here with id set to R.id.webView_title, and the
    // message ends in id/webView_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
