/*
 * Binds the subtitle edit panel of the preview dialog: a ConstraintLayout root with a close icon,
 * a style row, three menus, a list and a title text. Each of the three menus is an included
 * sub-layout, so bind finds its root view and then wraps it with RichEditMenuPopupBinding.bind,
 * which makes its own lookups inside that view. Only bind is offered, so the caller inflates the
 * layout itself. A failure in any lookup, in this class or inside a nested bind, stops the process
 * before any binding is returned.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogPreviewSubtitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout richEditStyleLayout;

  /**
   * These three fields hold nested bindings rather than views, so the menus' inner views are
   * reached through them, for example alignMenu.getRoot().
   */
  @NonNull
  public final RichEditMenuPopupBinding alignMenu;

  @NonNull
  public final RichEditMenuPopupBinding sizeMenu;

  @NonNull
  public final RichEditMenuPopupBinding colorMenu;

  @NonNull
  public final RecyclerView rvSubtitle;

  @NonNull
  public final TextView titleText;

  private DialogPreviewSubtitleEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull LinearLayout richEditStyleLayout,
      @NonNull RichEditMenuPopupBinding alignMenu,
      @NonNull RichEditMenuPopupBinding sizeMenu,
      @NonNull RichEditMenuPopupBinding colorMenu, @NonNull RecyclerView rvSubtitle,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.richEditStyleLayout = richEditStyleLayout;
    this.alignMenu = alignMenu;
    this.sizeMenu = sizeMenu;
    this.colorMenu = colorMenu;
    this.rvSubtitle = rvSubtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPreviewSubtitleEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each included menu takes two steps: a null check on its root view here, then the nested
    // bind, which can throw with its own message if that sub-layout is incomplete.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_rich_edit_style;
      LinearLayout richEditStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (richEditStyleLayout == null) {
        break missingId;
      }

      id = R.id.ll_rich_subtitle_align;
      // Typed as a plain View because only RichEditMenuPopupBinding.bind needs it, and that method
      // decides which root type it accepts.
      View alignMenu = ViewBindings.findChildViewById(rootView, id);
      if (alignMenu == null) {
        break missingId;
      }
      // Runs before the next lookup, so a defect inside the align menu is reported before any
      // later view is even checked.
      RichEditMenuPopupBinding binding_richSubtitleAlignMenu = RichEditMenuPopupBinding.bind(alignMenu);

      id = R.id.ll_rich_subtitle_size;
      View sizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (sizeMenu == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_richSubtitleSizeMenu = RichEditMenuPopupBinding.bind(sizeMenu);

      id = R.id.ll_subtitle_color;
      View colorMenu = ViewBindings.findChildViewById(rootView, id);
      if (colorMenu == null) {
        break missingId;
      }
      // The color menu comes from the id ll_subtitle_color, without the "rich" prefix the other
      // two menu ids use.
      RichEditMenuPopupBinding binding_subtitleColorMenu = RichEditMenuPopupBinding.bind(colorMenu);

      id = R.id.rv_title_bg;
      // The field is named rvSubtitle, but the id being looked up is rv_title_bg.
      RecyclerView rvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rvSubtitle == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the menu views, so callers never see the raw
      // menu roots except through getRoot on each binding. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogPreviewSubtitleEditBinding((ConstraintLayout) rootView, ivClose,
          richEditStyleLayout, binding_richSubtitleAlignMenu, binding_richSubtitleSizeMenu, binding_subtitleColorMenu,
          rvSubtitle, titleText);
    }
    // Reached only through a break in this method. Failures inside a nested bind throw from that
    // bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
