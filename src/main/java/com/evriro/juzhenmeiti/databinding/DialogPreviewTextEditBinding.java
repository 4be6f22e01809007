/*
 * Binds an already-inflated preview text editing layout, whose root is a ConstraintLayout, to
 * typed fields by finding each child view by id. bind is the only way to get an instance. It looks
 * up ten children in a fixed order and stops at the first one not found, throwing with that view's
 * resource name. Three of the children are wrapped in their own RichEditMenuPopupBinding through
 * that class's bind, so the align, size and style menus expose their inner views as well. There is
 * no inflate method, so callers pass in a view they have inflated themselves.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogPreviewTextEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivEditorColor;

  @NonNull
  public final ImageView ivTextClose;

  @NonNull
  public final LinearLayout richEditStyleLayout;

  @NonNull
  public final LinearLayout richEditStyle2Layout;

  /**
   * Bound from the view with id ll_rich_text_align; sizeMenu and styleMenu below follow the same
   * pattern with ll_rich_text_size and ll_rich_text_style.
   */
  @NonNull
  public final RichEditMenuPopupBinding alignMenu;

  @NonNull
  public final RichEditMenuPopupBinding sizeMenu;

  @NonNull
  public final RichEditMenuPopupBinding styleMenu;

  @NonNull
  public final RelativeLayout defaultCircleLayout;

  @NonNull
  public final RelativeLayout rlEditorColor;

  /**
   * Found under the id textView8, the same id DialogPreviewTitleEditBinding uses for its
   * titleText; each lookup searches only its own root.
   */
  @NonNull
  public final TextView previewText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private DialogPreviewTextEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivEditorColor, @NonNull ImageView ivTextClose,
      @NonNull LinearLayout richEditStyleLayout, @NonNull LinearLayout richEditStyle2Layout,
      @NonNull RichEditMenuPopupBinding alignMenu,
      @NonNull RichEditMenuPopupBinding sizeMenu,
      @NonNull RichEditMenuPopupBinding styleMenu,
      @NonNull RelativeLayout defaultCircleLayout, @NonNull RelativeLayout rlEditorColor,
      @NonNull TextView previewText) {
    this.rootLayout = rootLayout;
    this.ivEditorColor = ivEditorColor;
    this.ivTextClose = ivTextClose;
    this.richEditStyleLayout = richEditStyleLayout;
    this.richEditStyle2Layout = richEditStyle2Layout;
    this.alignMenu = alignMenu;
    this.sizeMenu = sizeMenu;
    this.styleMenu = styleMenu;
    this.defaultCircleLayout = defaultCircleLayout;
    this.rlEditorColor = rlEditorColor;
    this.previewText = previewText;
  }

  /**
   * Returns the rootView that was passed to bind, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Searches rootView's descendants for each id. rootView must be a ConstraintLayout, but the cast
   * runs only after all ten lookups succeed, so a wrong root type throws ClassCastException and
   * not the missing-view error.
   */
  @NonNull
  public static DialogPreviewTextEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The field ivEditorColor is filled from the id iv_select_color, not from an id that matches
      // its name.
      id = R.id.iv_select_color;
      ImageView ivEditorColor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorColor == null) {
        break missingId;
      }

      id = R.id.iv_text_close;
      ImageView ivTextClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTextClose == null) {
        break missingId;
      }

      id = R.id.ll_rich_edit_style;
      LinearLayout richEditStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (richEditStyleLayout == null) {
        break missingId;
      }

      id = R.id.ll_rich_edit_style2;
      LinearLayout richEditStyle2Layout = ViewBindings.findChildViewById(rootView, id);
      if (richEditStyle2Layout == null) {
        break missingId;
      }

      id = R.id.ll_rich_text_align;
      View alignMenu = ViewBindings.findChildViewById(rootView, id);
      if (alignMenu == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a found view; it then
      // checks that menu's own children and can throw its own missing-view error.
      RichEditMenuPopupBinding binding_richTextAlignMenu = RichEditMenuPopupBinding.bind(alignMenu);

      id = R.id.ll_rich_text_size;
      View sizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (sizeMenu == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_richTextSizeMenu = RichEditMenuPopupBinding.bind(sizeMenu);

      id = R.id.ll_rich_text_style;
      View styleMenu = ViewBindings.findChildViewById(rootView, id);
      if (styleMenu == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_richTextStyleMenu = RichEditMenuPopupBinding.bind(styleMenu);

      id = R.id.rl_default_circle;
      RelativeLayout defaultCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultCircleLayout == null) {
        break missingId;
      }

      id = R.id.rl_editor_color;
      RelativeLayout rlEditorColor = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorColor == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The root is cast only here, once every lookup has succeeded.
      return new DialogPreviewTextEditBinding((ConstraintLayout) rootView, ivEditorColor,
          ivTextClose, richEditStyleLayout, richEditStyle2Layout, binding_richTextAlignMenu,
          binding_richTextSizeMenu, binding_richTextStyleMenu, defaultCircleLayout,
          rlEditorColor, previewText);
    }
    // id still holds the value set just before the failing lookup, so the message names the first
    // child not found. For example, if ll_rich_edit_style2 is absent, the first three lookups pass
    // and id is R.id.ll_rich_edit_style2 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
