/*
 * Binds the preview layout to a ConstraintLayout root, a WebView, a ProgressBar, several title-bar
 * views and five included sub-layouts. inflate produces the tree and calls bind, which resolves
 * children by id in a fixed order. Each included sub-layout is found as a plain View and at once
 * wrapped by its own binding class's bind, so nested bindings are built before later plain views
 * are checked. The constructor runs only after all twelve lookups succeed; a missing one makes
 * bind throw a NullPointerException naming its resource id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Root of the preview layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View. It wraps whatever view bind finds at
   * cl_preview_edit_bottom, so callers reach that sub-layout through its binding type.
   */
  @NonNull
  public final DialogPreviewBottomOprBinding clPreviewEditBottom;

  @NonNull
  public final DialogPreviewCaptionSubBinding clPreviewEditCaptionSub;

  @NonNull
  public final DialogPreviewSubtitleEditBinding clPreviewEditSubtitle;

  @NonNull
  public final DialogPreviewTextEditBinding clPreviewEditText;

  @NonNull
  public final DialogPreviewTitleEditBinding clPreviewEditTitle;

  @NonNull
  public final ImageView ivPreviewBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvPreviewRelease;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is exposed directly; this binding does no setup on it, only the lookup.
   */
  @NonNull
  public final WebView webRicheditContent;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogPreviewBottomOprBinding clPreviewEditBottom,
      @NonNull DialogPreviewCaptionSubBinding clPreviewEditCaptionSub,
      @NonNull DialogPreviewSubtitleEditBinding clPreviewEditSubtitle,
      @NonNull DialogPreviewTextEditBinding clPreviewEditText,
      @NonNull DialogPreviewTitleEditBinding clPreviewEditTitle, @NonNull ImageView ivPreviewBack,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlContentEdit,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvPreviewRelease, @NonNull TextView tvTitle,
      @NonNull WebView webRicheditContent) {
    this.rootView = rootView;
    this.clPreviewEditBottom = clPreviewEditBottom;
    this.clPreviewEditCaptionSub = clPreviewEditCaptionSub;
    this.clPreviewEditSubtitle = clPreviewEditSubtitle;
    this.clPreviewEditText = clPreviewEditText;
    this.clPreviewEditTitle = clPreviewEditTitle;
    this.ivPreviewBack = ivPreviewBack;
    this.pbLoading = pbLoading;
    this.rlContentEdit = rlContentEdit;
    this.titleBar = titleBar;
    this.tvPreviewRelease = tvPreviewRelease;
    this.tvTitle = tvTitle;
    this.webRicheditContent = webRicheditContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The returned root therefore has no container and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching, when requested, is the separate
    // addView step that follows.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_preview_edit_bottom;
      // Fetched as a plain View because the id marks an included layout; typed access comes from
      // the nested binding built on the next statement.
      View clPreviewEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewEditBottom == null) {
        break missingId;
      }
      // The nested bind runs here, before any later id is checked. Nothing catches what it throws,
      // so such an exception leaves this method directly rather than through the missing-id path
      // below.
      DialogPreviewBottomOprBinding binding_clPreviewEditBottom = DialogPreviewBottomOprBinding.bind(clPreviewEditBottom);

      id = R.id.cl_preview_edit_caption_sub;
      View clPreviewEditCaptionSub = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewEditCaptionSub == null) {
        break missingId;
      }
      DialogPreviewCaptionSubBinding binding_clPreviewEditCaptionSub = DialogPreviewCaptionSubBinding.bind(clPreviewEditCaptionSub);

      id = R.id.cl_preview_edit_subtitle;
      View clPreviewEditSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewEditSubtitle == null) {
        break missingId;
      }
      DialogPreviewSubtitleEditBinding binding_clPreviewEditSubtitle = DialogPreviewSubtitleEditBinding.bind(clPreviewEditSubtitle);

      id = R.id.cl_preview_edit_text;
      View clPreviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewEditText == null) {
        break missingId;
      }
      DialogPreviewTextEditBinding binding_clPreviewEditText = DialogPreviewTextEditBinding.bind(clPreviewEditText);

      id = R.id.cl_preview_edit_title;
      View clPreviewEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewEditTitle == null) {
        break missingId;
      }
      // By this point all five nested bindings exist. If a later view is missing, they are dropped
      // as locals when the exception is thrown.
      DialogPreviewTitleEditBinding binding_clPreviewEditTitle = DialogPreviewTitleEditBinding.bind(clPreviewEditTitle);

      id = R.id.iv_preview_back;
      ImageView ivPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_preview_release;
      TextView tvPreviewRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewRelease == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. For example, if only web_richedit_content were absent, every earlier lookup
      // and all five nested binds would already have run before the throw.
      id = R.id.web_richedit_content;
      WebView webRicheditContent = ViewBindings.findChildViewById(rootView, id);
      if (webRicheditContent == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, binding_clPreviewEditBottom,
          binding_clPreviewEditCaptionSub, binding_clPreviewEditSubtitle, binding_clPreviewEditText,
          binding_clPreviewEditTitle, ivPreviewBack, pbLoading, rlContentEdit, titleBar, tvPreviewRelease,
          tvTitle, webRicheditContent);
    }
    // The error text carries the resource name of the first missing id, so it names the view
    // instead of showing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
