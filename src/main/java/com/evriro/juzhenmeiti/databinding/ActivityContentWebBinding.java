/*
 * Collects the five child views of the activity_content_web layout, rooted in a ConstraintLayout,
 * into a binding object. The inflate overloads inflate the layout and delegate to bind. bind looks
 * up each id in turn and builds the instance only when every view is present; otherwise it throws
 * on the first absent one.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityContentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentDetailBack;

  @NonNull
  public final ImageView ivDetailMore;

  @NonNull
  public final RelativeLayout rlContentDetailTitle;

  @NonNull
  public final TextView tvContentDetailName;

  @NonNull
  public final WebView webContent;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityContentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentDetailBack, @NonNull ImageView ivDetailMore,
      @NonNull RelativeLayout rlContentDetailTitle, @NonNull TextView tvContentDetailName,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.ivContentDetailBack = ivContentDetailBack;
    this.ivDetailMore = ivDetailMore;
    this.rlContentDetailTitle = rlContentDetailTitle;
    this.tvContentDetailName = tvContentDetailName;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_content_web, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out to the throw, leaving id set to the view that was not found.
    missingId: {
      id = R.id.iv_content_detail_back;
      ImageView ivContentDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContentDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_more;
      ImageView ivDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailMore == null) {
        break missingId;
      }

      id = R.id.rl_content_detail_title;
      RelativeLayout rlContentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlContentDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_detail_name;
      TextView tvContentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetailName == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityContentWebBinding((ConstraintLayout) rootView, ivContentDetailBack,
          ivDetailMore, rlContentDetailTitle, tvContentDetailName, webContent);
    }
    // For example, if only web_content is absent, four lookups pass and the message names its
    // package:id/web_content resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
