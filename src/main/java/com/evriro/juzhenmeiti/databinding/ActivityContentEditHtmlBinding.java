/*
 * Binds the views of the activity_content_edit_html layout, whose root is a RelativeLayout, into
 * one object of public final fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each of the eleven child views by id in a fixed order and builds the
 * instance only if all are present. A missing view stops the sequence at the first gap and raises
 * an exception naming that id, so a returned binding never holds a null field.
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

public final class ActivityContentEditHtmlBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is exactly the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentEditHtmlBack;

  @NonNull
  public final ImageView ivSetCoverJump;

  @NonNull
  public final RelativeLayout rlContentEditHtmlTitle;

  @NonNull
  public final RelativeLayout rlContentType;

  @NonNull
  public final RelativeLayout rlCoverSet;

  @NonNull
  public final TextView tvContentEditHtmlConfirm;

  @NonNull
  public final TextView tvContentHtml;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvCoverType;

  @NonNull
  public final TextView tvTestHtml;

  /**
   * Found like the others; this class only holds the reference and does no setup on the WebView.
   */
  @NonNull
  public final WebView webviewContent;

  /**
   * Private: the only caller is bind, after all eleven lookups have returned non-null.
   */
  private ActivityContentEditHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContentEditHtmlBack, @NonNull ImageView ivSetCoverJump,
      @NonNull RelativeLayout rlContentEditHtmlTitle, @NonNull RelativeLayout rlContentType,
      @NonNull RelativeLayout rlCoverSet, @NonNull TextView tvContentEditHtmlConfirm,
      @NonNull TextView tvContentHtml, @NonNull TextView tvContentType,
      @NonNull TextView tvCoverType, @NonNull TextView tvTestHtml,
      @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.ivContentEditHtmlBack = ivContentEditHtmlBack;
    this.ivSetCoverJump = ivSetCoverJump;
    this.rlContentEditHtmlTitle = rlContentEditHtmlTitle;
    this.rlContentType = rlContentType;
    this.rlCoverSet = rlCoverSet;
    this.tvContentEditHtmlConfirm = tvContentEditHtmlConfirm;
    this.tvContentHtml = tvContentHtml;
    this.tvContentType = tvContentType;
    this.tvCoverType = tvCoverType;
    this.tvTestHtml = tvTestHtml;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentEditHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentEditHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_content_edit_html, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentEditHtmlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check jumps out of this labelled block to the throw after it, carrying the id
    // set just before that lookup.
    missingId: {
      id = R.id.iv_content_edit_html_back;
      // The result is cast to the declared type at assignment, so an id that points at a view of
      // another class throws ClassCastException here.
      ImageView ivContentEditHtmlBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContentEditHtmlBack == null) {
        break missingId;
      }

      id = R.id.iv_set_cover_jump;
      ImageView ivSetCoverJump = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCoverJump == null) {
        break missingId;
      }

      id = R.id.rl_content_edit_html_title;
      RelativeLayout rlContentEditHtmlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEditHtmlTitle == null) {
        break missingId;
      }

      id = R.id.rl_content_type;
      RelativeLayout rlContentType = ViewBindings.findChildViewById(rootView, id);
      if (rlContentType == null) {
        break missingId;
      }

      id = R.id.rl_cover_set;
      RelativeLayout rlCoverSet = ViewBindings.findChildViewById(rootView, id);
      if (rlCoverSet == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_html_confirm;
      TextView tvContentEditHtmlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditHtmlConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_html;
      TextView tvContentHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHtml == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_cover_type;
      TextView tvCoverType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverType == null) {
        break missingId;
      }

      id = R.id.tv_test_html;
      TextView tvTestHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvTestHtml == null) {
        break missingId;
      }

      id = R.id.webview_content;
      WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityContentEditHtmlBinding((RelativeLayout) rootView, ivContentEditHtmlBack,
          ivSetCoverJump, rlContentEditHtmlTitle, rlContentType, rlCoverSet, tvContentEditHtmlConfirm,
          tvContentHtml, tvContentType, tvCoverType, tvTestHtml, webviewContent);
    }
    // For example, if tv_cover_type is absent, the first eight lookups pass and id still equals
    // R.id.tv_cover_type. getResourceName then turns it into its package:id/tv_cover_type name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
