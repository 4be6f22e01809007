/*
 * Wraps five child views of the activity_message_content layout, including a WebView, behind final
 * fields, with a RelativeLayout as the top view. The inflate overloads build the tree and pass its
 * top view to bind, which finds each id in order and builds the instance only when none is
 * missing. getRoot hands back that top view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityMessageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessageDetailBack;

  @NonNull
  public final ImageView ivMessageDetailShadow;

  @NonNull
  public final RelativeLayout rlMessageDetail;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final WebView webview;

  private ActivityMessageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMessageDetailBack, @NonNull ImageView ivMessageDetailShadow,
      @NonNull RelativeLayout rlMessageDetail, @NonNull TextView tvMessageTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivMessageDetailBack = ivMessageDetailBack;
    this.ivMessageDetailShadow = ivMessageDetailShadow;
    this.rlMessageDetail = rlMessageDetail;
    this.tvMessageTitle = tvMessageTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root attributes that rely on a container's layout params have no
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated top view because attachToRoot is false; the parent only supplies layout
    // params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_message_content, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.iv_message_detail_back;
      ImageView ivMessageDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_message_detail_shadow;
      ImageView ivMessageDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDetailShadow == null) {
        break missingId;
      }

      id = R.id.rl_message_detail;
      RelativeLayout rlMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // The result is cast to WebView as it is assigned, so a different view class under webview
      // throws a ClassCastException rather than being reported as missing.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this unchecked cast throws a ClassCastException.
      return new ActivityMessageContentBinding((RelativeLayout) rootView, ivMessageDetailBack,
          ivMessageDetailShadow, rlMessageDetail, tvMessageTitle, webview);
    }
    // The message carries the resource name of the first id that was not found, for example
    // tv_message_title when the three ids before it exist and it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
