/*
 * Binds the views of the activity_rich_edit_text layout into typed fields under a ConstraintLayout
 * root, including a RichEditor widget and a row of editor action buttons. inflate creates the tree
 * and hands it to bind. bind resolves sixteen child ids in a fixed order, then either builds the
 * object through the private constructor or throws a NullPointerException naming the first missing
 * id. Every field of a returned instance is therefore non-null.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.rich_editor.RichEditor;

public final class ActivityRichEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAlign;

  @NonNull
  public final ImageButton btnBold;

  /**
   * This field's name does not follow its id: the ImageView is found under editor_action_color,
   * and the buttons beside it use editor_action_align, bold, paragraph, redo, size and undo.
   */
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageButton btnParagraph;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnSize;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final LinearLayout llEditorOpMenu;

  /**
   * Holds the app's own RichEditor class; the view under rich_editor must be an instance of it, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final RelativeLayout rlDefaultCircle;

  @NonNull
  public final RelativeLayout rlEditorColor;

  @NonNull
  public final TextView tvContentEditCancel;

  @NonNull
  public final TextView tvContentEditFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the id named view, not view_divider, so renaming either the field or the id means
   * changing the lookup in bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; reached only from bind, once all sixteen lookups succeed.
   */
  private ActivityRichEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAlign, @NonNull ImageButton btnBold, @NonNull ImageView ivColor,
      @NonNull ImageButton btnParagraph, @NonNull ImageButton btnRedo,
      @NonNull ImageButton btnSize, @NonNull ImageButton btnUndo,
      @NonNull LinearLayout llEditorOpMenu, @NonNull RichEditor richEditor,
      @NonNull RelativeLayout rlContentEdit, @NonNull RelativeLayout rlDefaultCircle,
      @NonNull RelativeLayout rlEditorColor, @NonNull TextView tvContentEditCancel,
      @NonNull TextView tvContentEditFinish, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnAlign = btnAlign;
    this.btnBold = btnBold;
    this.ivColor = ivColor;
    this.btnParagraph = btnParagraph;
    this.btnRedo = btnRedo;
    this.btnSize = btnSize;
    this.btnUndo = btnUndo;
    this.llEditorOpMenu = llEditorOpMenu;
    this.richEditor = richEditor;
    this.rlContentEdit = rlContentEdit;
    this.rlDefaultCircle = rlDefaultCircle;
    this.rlEditorColor = rlEditorColor;
    this.tvContentEditCancel = tvContentEditCancel;
    this.tvContentEditFinish = tvContentEditFinish;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root exactly as it was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRichEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's own root; with true, inflate
    // would return parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_rich_edit_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditTextBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the view that was not found.
    int id;
    missingId: {
      id = R.id.editor_action_align;
      // The lookup result is cast to ImageButton by this assignment, so an element of a different
      // class under this id fails here instead of yielding null.
      ImageButton btnAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.editor_action_bold;
      ImageButton btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.editor_action_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.editor_action_paragraph;
      ImageButton btnParagraph = ViewBindings.findChildViewById(rootView, id);
      if (btnParagraph == null) {
        break missingId;
      }

      id = R.id.editor_action_redo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.editor_action_size;
      ImageButton btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.editor_action_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.ll_editor_op_menu;
      LinearLayout llEditorOpMenu = ViewBindings.findChildViewById(rootView, id);
      if (llEditorOpMenu == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.rl_default_circle;
      RelativeLayout rlDefaultCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultCircle == null) {
        break missingId;
      }

      id = R.id.rl_editor_color;
      RelativeLayout rlEditorColor = ViewBindings.findChildViewById(rootView, id);
      if (rlEditorColor == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // The plain View type accepts any element that carries the id view.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type passes
      // every child lookup and still fails here.
      return new ActivityRichEditTextBinding((ConstraintLayout) rootView, btnAlign, btnBold,
          ivColor, btnParagraph, btnRedo, btnSize, btnUndo, llEditorOpMenu, richEditor,
          rlContentEdit, rlDefaultCircle, rlEditorColor, tvContentEditCancel, tvContentEditFinish,
          tvTitle, viewDivider);
    }
    // For example, if rich_editor is absent, the first eight checks pass, id equals
    // R.id.rich_editor, and the exception message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
