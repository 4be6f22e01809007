/*
 * Binds a preview title editing layout with a ConstraintLayout root to typed fields, looking up
 * six children by id in order and failing on the first one absent. The color, size and style menus
 * are each wrapped by RichEditMenuPopupBinding.bind, so each exposes its own inner views. There is
 * no inflate method, so the caller supplies an inflated view to bind.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogPreviewTitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final LinearLayout richEditStyleLayout;

  /**
   * Bound from the view with id ll_rich_titie_color.
   */
  @NonNull
  public final RichEditMenuPopupBinding colorMenu;

  @NonNull
  public final RichEditMenuPopupBinding sizeMenu;

  @NonNull
  public final RichEditMenuPopupBinding styleMenu;

  /**
   * Looked up by the id textView8.
   */
  @NonNull
  public final TextView titleText;

  private DialogPreviewTitleEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivTitleClose, @NonNull LinearLayout richEditStyleLayout,
      @NonNull RichEditMenuPopupBinding colorMenu,
      @NonNull RichEditMenuPopupBinding sizeMenu,
      @NonNull RichEditMenuPopupBinding styleMenu, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.ivTitleClose = ivTitleClose;
    this.richEditStyleLayout = richEditStyleLayout;
    this.colorMenu = colorMenu;
    this.sizeMenu = sizeMenu;
    this.styleMenu = styleMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The cast of the root to ConstraintLayout happens only after all six lookups succeed, so a
   * wrong root type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogPreviewTitleEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_title_close;
      ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.ll_rich_edit_style;
      LinearLayout richEditStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (richEditStyleLayout == null) {
        break missingId;
      }

      id = R.id.ll_rich_titie_color;
      View colorMenu = ViewBindings.findChildViewById(rootView, id);
      if (colorMenu == null) {
        break missingId;
      }
      // Runs only after the null check. The nested bind may still throw if one of that menu's own
      // children is missing.
      RichEditMenuPopupBinding binding_titleColorMenu = RichEditMenuPopupBinding.bind(colorMenu);

      id = R.id.ll_rich_title_size;
      View sizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (sizeMenu == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_titleSizeMenu = RichEditMenuPopupBinding.bind(sizeMenu);

      id = R.id.ll_rich_title_style;
      View styleMenu = ViewBindings.findChildViewById(rootView, id);
      if (styleMenu == null) {
        break missingId;
      }
      RichEditMenuPopupBinding binding_titleStyleMenu = RichEditMenuPopupBinding.bind(styleMenu);

      id = R.id.textView8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPreviewTitleEditBinding((ConstraintLayout) rootView, ivTitleClose,
          richEditStyleLayout, binding_titleColorMenu, binding_titleSizeMenu, binding_titleStyleMenu,
          titleText);
    }
    // id holds the value set just before the failing lookup. For example, if ll_rich_title_size is
    // missing, the message names that resource, because the three earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
