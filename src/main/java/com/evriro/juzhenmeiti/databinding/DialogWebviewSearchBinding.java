/*
 * Holds typed references for the dialog_webview_search layout: an EditText, three ImageViews and
 * two TextViews below a LinearLayout root. The flow runs inflate, then an optional addView, then
 * bind, then the private constructor; bind alone may also be called on an existing tree. bind
 * stops at the first child it cannot find and throws with that child's resource name, so no
 * binding exists with a null field. Its six lookups always run in the same order, which decides
 * which id is reported when several are absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogWebviewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  /**
   * Called only by bind, once all six lookups have returned non-null views.
   */
  private DialogWebviewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivClear, @NonNull ImageView ivDown,
      @NonNull ImageView ivUp, @NonNull TextView tvClose, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivClear = ivClear;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent, when present, only shapes the root's layout
    // parameters, and attaching is left to the explicit call below.
    View root = inflater.inflate(R.layout.dialog_webview_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since no null check guards this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break carries the failing id out of the block. For
    // example, with iv_down and tv_count both missing, the search stops at iv_down and the message
    // names it; iv_up, tv_close and tv_count are never looked up.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The LinearLayout cast means a layout with another root type throws ClassCastException
      // here, after every child was found.
      return new DialogWebviewSearchBinding((LinearLayout) rootView, etSearchContent, ivClear,
          ivDown, ivUp, tvClose, tvCount);
    }
    // Builds the message from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
