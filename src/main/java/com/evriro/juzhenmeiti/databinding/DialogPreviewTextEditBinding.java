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

/**
 * Binding for the text-edit preview dialog layout. It has no inflate methods, so callers must
 * inflate the layout themselves and pass its root to bind.
 */
public final class DialogPreviewTextEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectColorIcon;

  @NonNull
  public final ImageView textCloseIcon;

  @NonNull
  public final LinearLayout richEditStyleLayout;

  @NonNull
  public final LinearLayout richEditStyle2Layout;

  @NonNull
  public final DalneDorPopupBinding richTextAlignMenu;

  @NonNull
  public final DalneDorPopupBinding richTextSizeMenu;

  @NonNull
  public final DalneDorPopupBinding richTextStyleMenu;

  @NonNull
  public final RelativeLayout defaultCircleLayout;

  @NonNull
  public final RelativeLayout editorColorLayout;

  @NonNull
  public final TextView previewText;

  private DialogPreviewTextEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView selectColorIcon, @NonNull ImageView textCloseIcon,
      @NonNull LinearLayout richEditStyleLayout, @NonNull LinearLayout richEditStyle2Layout,
      @NonNull DalneDorPopupBinding richTextAlignMenu,
      @NonNull DalneDorPopupBinding richTextSizeMenu,
      @NonNull DalneDorPopupBinding richTextStyleMenu,
      @NonNull RelativeLayout defaultCircleLayout, @NonNull RelativeLayout editorColorLayout,
      @NonNull TextView previewText) {
    this.rootLayout = rootLayout;
    this.selectColorIcon = selectColorIcon;
    this.textCloseIcon = textCloseIcon;
    this.richEditStyleLayout = richEditStyleLayout;
    this.richEditStyle2Layout = richEditStyle2Layout;
    this.richTextAlignMenu = richTextAlignMenu;
    this.richTextSizeMenu = richTextSizeMenu;
    this.richTextStyleMenu = richTextStyleMenu;
    this.defaultCircleLayout = defaultCircleLayout;
    this.editorColorLayout = editorColorLayout;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPreviewTextEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Views are looked up in this order. The first one that is absent determines which id the
    // exception reports.
    missingId: {
      id = R.id.iv_select_color;
      ImageView selectColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectColorIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_close;
      ImageView textCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (textCloseIcon == null) {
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
      // Each of the three menu ids refers to an included layout. It is fetched as a plain View and
      // then wrapped in its own DalneDorPopupBinding.
      View richTextAlignMenu = ViewBindings.findChildViewById(rootView, id);
      if (richTextAlignMenu == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which reports an id from inside
      // the included layout.
      DalneDorPopupBinding binding_richTextAlignMenu = DalneDorPopupBinding.bind(richTextAlignMenu);

      id = R.id.ll_rich_text_size;
      View richTextSizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (richTextSizeMenu == null) {
        break missingId;
      }
      DalneDorPopupBinding binding_richTextSizeMenu = DalneDorPopupBinding.bind(richTextSizeMenu);

      id = R.id.ll_rich_text_style;
      View richTextStyleMenu = ViewBindings.findChildViewById(rootView, id);
      if (richTextStyleMenu == null) {
        break missingId;
      }
      DalneDorPopupBinding binding_richTextStyleMenu = DalneDorPopupBinding.bind(richTextStyleMenu);

      id = R.id.rl_default_circle;
      RelativeLayout defaultCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultCircleLayout == null) {
        break missingId;
      }

      id = R.id.rl_editor_color;
      RelativeLayout editorColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorColorLayout == null) {
        break missingId;
      }

      // The id name textView8 is shared with the title-edit dialog binding. Renaming it in one
      // layout does not rename it in the other.
      id = R.id.textView8;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new DialogPreviewTextEditBinding((ConstraintLayout) rootView, selectColorIcon,
          textCloseIcon, richEditStyleLayout, richEditStyle2Layout, binding_richTextAlignMenu,
          binding_richTextSizeMenu, binding_richTextStyleMenu, defaultCircleLayout,
          editorColorLayout, previewText);
    }
    // The id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
