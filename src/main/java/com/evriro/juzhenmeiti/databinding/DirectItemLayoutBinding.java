/*
 * Binds the direct_item_layout view tree to typed fields. inflate builds the tree, may add it to a
 * parent, and then hands its root to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first child it could not find. The root must be a
 * ConstraintLayout and is held twice, as the private rootView and as the public layout field.
 * Callers read the public view fields and getRoot.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DirectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHtml;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivUpImg;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout llInputItem;

  @NonNull
  public final TextView tvHtmlDesc;

  @NonNull
  public final TextView tvHtmlHint;

  @NonNull
  public final TextView tvTestHtml;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private DirectItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etHtml,
      @NonNull ImageView ivHelp, @NonNull ImageView ivPreview, @NonNull ImageView ivUpImg,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout llInputItem,
      @NonNull TextView tvHtmlDesc, @NonNull TextView tvHtmlHint,
      @NonNull TextView tvTestHtml, @NonNull View view) {
    this.rootView = rootView;
    this.etHtml = etHtml;
    this.ivHelp = ivHelp;
    this.ivPreview = ivPreview;
    this.ivUpImg = ivUpImg;
    this.layout = layout;
    this.llInputItem = llInputItem;
    this.tvHtmlDesc = tvHtmlDesc;
    this.tvHtmlHint = tvHtmlHint;
    this.tvTestHtml = tvTestHtml;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params, but inflate returns the
    // inflated root itself. With true it would return parent instead, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.direct_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not a missing-view error. The same object later fills both rootView
      // and layout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.et_html;
      EditText etHtml = ViewBindings.findChildViewById(rootView, id);
      // Each null result breaks out of the block with id still set to the view just searched, and
      // the later lookups are skipped. For example, if iv_help is absent, id stays R.id.iv_help
      // and iv_preview onward are never tried.
      if (etHtml == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_up_img;
      ImageView ivUpImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpImg == null) {
        break missingId;
      }

      id = R.id.ll_input_item;
      RelativeLayout llInputItem = ViewBindings.findChildViewById(rootView, id);
      if (llInputItem == null) {
        break missingId;
      }

      id = R.id.tv_html_desc;
      TextView tvHtmlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlDesc == null) {
        break missingId;
      }

      id = R.id.tv_html_hint;
      TextView tvHtmlHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlHint == null) {
        break missingId;
      }

      id = R.id.tv_test_html;
      TextView tvTestHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvTestHtml == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DirectItemLayoutBinding((ConstraintLayout) rootView, etHtml, ivHelp, ivPreview,
          ivUpImg, layout, llInputItem, tvHtmlDesc, tvHtmlHint, tvTestHtml, view);
    }
    // Reached only through a break, since the block otherwise ends in return. The resource name of
    // the first missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
