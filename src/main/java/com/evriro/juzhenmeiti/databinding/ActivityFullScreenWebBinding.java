/*
 * Binds the views of the activity_full_screen_web layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the tree and passes it to bind. bind looks up each required
 * child by id and passes the results to the private constructor. One included layout is not
 * resolved field by field here: its root view is found by id and wrapped in its own binding
 * through NoMessageWebBinding.bind.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityFullScreenWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding built by NoMessageWebBinding.bind from the view with id ll_no_message, rather
   * than by looking up that view's children in this class.
   */
  @NonNull
  public final NoMessageWebBinding noMessage;

  /**
   * Bound from the id pb_loading.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityFullScreenWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull NoMessageWebBinding noMessage,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.noMessage = noMessage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so it returns the layout's own root rather than
    // parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_full_screen_web, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // The included layout's root is found as a plain View first, so an absent include is
      // reported here under ll_no_message before the nested bind runs.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoMessageWebBinding noMessage = NoMessageWebBinding.bind(llNoMessage);

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityFullScreenWebBinding((ConstraintLayout) rootView, ivBack, noMessage,
          progressBar, webView);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
