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

/**
 * Binding for the title-edit preview dialog. Like the text-edit binding, it offers only bind, so
 * the caller inflates the layout.
 */
public final class DialogPreviewTitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView titleCloseIcon;

  @NonNull
  public final LinearLayout richEditStyleLayout;

  @NonNull
  public final DalneDorPopupBinding titleColorMenu;

  @NonNull
  public final DalneDorPopupBinding titleSizeMenu;

  @NonNull
  public final DalneDorPopupBinding titleStyleMenu;

  @NonNull
  public final TextView titleText;

  private DialogPreviewTitleEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView titleCloseIcon, @NonNull LinearLayout richEditStyleLayout,
      @NonNull DalneDorPopupBinding titleColorMenu,
      @NonNull DalneDorPopupBinding titleSizeMenu,
      @NonNull DalneDorPopupBinding titleStyleMenu, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleCloseIcon = titleCloseIcon;
    this.richEditStyleLayout = richEditStyleLayout;
    this.titleColorMenu = titleColorMenu;
    this.titleSizeMenu = titleSizeMenu;
    this.titleStyleMenu = titleStyleMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPreviewTitleEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The lookup order fixes which missing id is reported first.
    missingId: {
      id = R.id.iv_title_close;
      ImageView titleCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseIcon == null) {
        break missingId;
      }

      id = R.id.ll_rich_edit_style;
      LinearLayout richEditStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (richEditStyleLayout == null) {
        break missingId;
      }

      // The id name ll_rich_titie_color is used exactly as it is spelled in the layout. Correcting
      // the spelling here alone would not compile against R.
      id = R.id.ll_rich_titie_color;
      View titleColorMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleColorMenu == null) {
        break missingId;
      }
      // Each included menu root is wrapped in its own binding. That nested bind may throw for
      // views inside the include.
      DalneDorPopupBinding binding_titleColorMenu = DalneDorPopupBinding.bind(titleColorMenu);

      id = R.id.ll_rich_title_size;
      View titleSizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleSizeMenu == null) {
        break missingId;
      }
      DalneDorPopupBinding binding_titleSizeMenu = DalneDorPopupBinding.bind(titleSizeMenu);

      id = R.id.ll_rich_title_style;
      View titleStyleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleStyleMenu == null) {
        break missingId;
      }
      DalneDorPopupBinding binding_titleStyleMenu = DalneDorPopupBinding.bind(titleStyleMenu);

      id = R.id.textView8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new DialogPreviewTitleEditBinding((ConstraintLayout) rootView, titleCloseIcon,
          richEditStyleLayout, binding_titleColorMenu, binding_titleSizeMenu, binding_titleStyleMenu,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
