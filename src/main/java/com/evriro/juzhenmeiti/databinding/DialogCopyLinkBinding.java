/*
 * Binds the dialog_copy_link layout to typed public fields: a RelativeLayout root holding two open
 * buttons, a close image, link and title text views and a plain View. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each child by ID in a fixed order
 * and builds the binding only if all six are found; otherwise it throws an exception naming the
 * first missing ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogCopyLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button qqOpenButton;

  @NonNull
  public final Button wechatOpenButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  private DialogCopyLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button qqOpenButton, @NonNull Button wechatOpenButton, @NonNull ImageView closeImage,
      @NonNull TextView linkText, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.qqOpenButton = qqOpenButton;
    this.wechatOpenButton = wechatOpenButton;
    this.closeImage = closeImage;
    this.linkText = linkText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false applies the parent's layout params without
    // attaching; attachment happens only when requested, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_copy_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a child is missing the break leaves id holding
    // that child's ID. For example, if tv_link is absent, the error names tv_link even if tv_title
    // is also missing.
    missingId: {
      id = R.id.btn_qq_open;
      Button qqOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (qqOpenButton == null) {
        break missingId;
      }

      id = R.id.btn_wechat_open;
      Button wechatOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatOpenButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's RelativeLayout root; a root of any
      // other type fails here with a ClassCastException.
      return new DialogCopyLinkBinding((RelativeLayout) rootView, qqOpenButton, wechatOpenButton,
          closeImage, linkText, titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
