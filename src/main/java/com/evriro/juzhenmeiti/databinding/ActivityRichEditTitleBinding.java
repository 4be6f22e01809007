/*
 * Binds the views of the activity_rich_edit_title layout. It mixes plain views such as a WebView
 * and a RecyclerView with three nested RichEditMenuPopupBinding objects built from included
 * sub-layouts. inflate builds the tree and calls bind, which resolves twelve ids in order and
 * wraps each of the three included roots with RichEditMenuPopupBinding.bind as soon as it is
 * found. bind then constructs the object or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityRichEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRichEditStyle;

  /**
   * Unlike the plain view fields, this holds a nested binding built from the view found under
   * ll_rich_title_align, so that sub-layout's inner views are reached through this object.
   */
  @NonNull
  public final RichEditMenuPopupBinding llRichTitleAlign;

  @NonNull
  public final RichEditMenuPopupBinding llRichTitleSize;

  /**
   * Nested binding for the view under id ll_titie_color, built the same way as the align and size
   * bindings.
   */
  @NonNull
  public final RichEditMenuPopupBinding llTitieColor;

  @NonNull
  public final RelativeLayout rlContentEdit;

  /**
   * Typed ConstraintLayout although its name starts with rl; bind requires the element under
   * rl_editor_op_menu to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlEditorOpMenu;

  @NonNull
  public final RecyclerView rvTitleBg;

  @NonNull
  public final TextView tvContentEditCancel;

  @NonNull
  public final TextView tvContentEditFinish;

  @NonNull
  public final TextView tvInputTextLength;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WebView webTitle;

  /**
   * Private; the three RichEditMenuPopupBinding arguments are the nested bindings that bind has
   * already built, not raw views.
   */
  private ActivityRichEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRichEditStyle, @NonNull RichEditMenuPopupBinding llRichTitleAlign,
      @NonNull RichEditMenuPopupBinding llRichTitleSize,
      @NonNull RichEditMenuPopupBinding llTitieColor, @NonNull RelativeLayout rlContentEdit,
      @NonNull ConstraintLayout rlEditorOpMenu, @NonNull RecyclerView rvTitleBg,
      @NonNull TextView tvContentEditCancel, @NonNull TextView tvContentEditFinish,
      @NonNull TextView tvInputTextLength, @NonNull View viewDivider, @NonNull WebView webTitle) {
    this.rootView = rootView;
    this.llRichEditStyle = llRichEditStyle;
    this.llRichTitleAlign = llRichTitleAlign;
    this.llRichTitleSize = llRichTitleSize;
    this.llTitieColor = llTitieColor;
    this.rlContentEdit = rlContentEdit;
    this.rlEditorOpMenu = rlEditorOpMenu;
    this.rvTitleBg = rvTitleBg;
    this.tvContentEditCancel = tvContentEditCancel;
    this.tvContentEditFinish = tvContentEditFinish;
    this.tvInputTextLength = tvInputTextLength;
    this.viewDivider = viewDivider;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, when asked for, happens through
    // addView below, so the returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_rich_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditTitleBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_rich_edit_style;
      LinearLayout llRichEditStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRichEditStyle == null) {
        break missingId;
      }

      id = R.id.ll_rich_title_align;
      // Looked up as a plain View, since only its presence is checked here and the nested bind
      // takes a View.
      View llRichTitleAlign = ViewBindings.findChildViewById(rootView, id);
      if (llRichTitleAlign == null) {
        break missingId;
      }
      // Built right after its lookup and before the next one, so this nested bind runs even when a
      // later id turns out to be missing and the outer bind throws.
      RichEditMenuPopupBinding binding_llRichTitleAlign = RichEditMenuPopupBinding.bind(llRichTitleAlign);

      id = R.id.ll_rich_title_size;
      View llRichTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (llRichTitleSize == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_llRichTitleSize = RichEditMenuPopupBinding.bind(llRichTitleSize);

      id = R.id.ll_titie_color;
      View llTitieColor = ViewBindings.findChildViewById(rootView, id);
      if (llTitieColor == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_llTitieColor = RichEditMenuPopupBinding.bind(llTitieColor);

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.rl_editor_op_menu;
      ConstraintLayout rlEditorOpMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorOpMenu == null) {
        break missingId;
      }

      id = R.id.rv_title_bg;
      RecyclerView rvTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_cancel;
      TextView tvContentEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_finish;
      TextView tvContentEditFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditFinish == null) {
        break missingId;
      }

      id = R.id.tv_input_text_length;
      TextView tvInputTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTextLength == null) {
        break missingId;
      }

      // Uses the same id named view as the rich text layout, held here in viewDivider.
      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.web_title;
      WebView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups and the three
      // nested binds have run.
      return new ActivityRichEditTitleBinding((ConstraintLayout) rootView, llRichEditStyle,
          binding_llRichTitleAlign, binding_llRichTitleSize, binding_llTitieColor, rlContentEdit,
          rlEditorOpMenu, rvTitleBg, tvContentEditCancel, tvContentEditFinish, tvInputTextLength,
          viewDivider, webTitle);
    }
    // For example, if web_title is missing, every earlier lookup and all three nested binds have
    // already run, id still equals R.id.web_title, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
