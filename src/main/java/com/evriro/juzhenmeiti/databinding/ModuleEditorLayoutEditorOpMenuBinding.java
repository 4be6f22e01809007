/*
 * Binds the module_editor_layout_editor_op_menu layout, a HorizontalScrollView holding five
 * ImageButtons and three RadioButtons. inflate and inflateWithAttach both create the view tree and
 * end in bind. bind checks the eight children in a fixed order and throws with the name of the
 * first missing one. The fields are final and set once in the private constructor, so a binding
 * always holds the views it was built with.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ModuleEditorLayoutEditorOpMenuBinding implements ViewBinding {
  /**
   * The top scrolling container, which getRoot returns typed as a HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageButton editorActionBold;

  @NonNull
  public final ImageButton editorActionItalic;

  @NonNull
  public final ImageButton editorActionRedo;

  @NonNull
  public final ImageButton editorActionUnderline;

  @NonNull
  public final ImageButton editorActionUndo;

  @NonNull
  public final RadioButton rbDefaultSize;

  @NonNull
  public final RadioButton rbLargeSize;

  @NonNull
  public final RadioButton rbSmallSize;

  /**
   * Private, so every instance comes from bind after all eight children were found.
   */
  private ModuleEditorLayoutEditorOpMenuBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageButton editorActionBold, @NonNull ImageButton editorActionItalic,
      @NonNull ImageButton editorActionRedo, @NonNull ImageButton editorActionUnderline,
      @NonNull ImageButton editorActionUndo, @NonNull RadioButton rbDefaultSize,
      @NonNull RadioButton rbLargeSize, @NonNull RadioButton rbSmallSize) {
    this.rootView = rootView;
    this.editorActionBold = editorActionBold;
    this.editorActionItalic = editorActionItalic;
    this.editorActionRedo = editorActionRedo;
    this.editorActionUnderline = editorActionUnderline;
    this.editorActionUndo = editorActionUndo;
    this.rbDefaultSize = rbDefaultSize;
    this.rbLargeSize = rbLargeSize;
    this.rbSmallSize = rbSmallSize;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflateWithAttach with no parent. The root therefore gets no layout params from
   * a parent and is never attached.
   */
  @NonNull
  public static ModuleEditorLayoutEditorOpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithAttach(inflater, null, false);
  }

  /**
   * root must be non-null when attachToAttachRoot is true, because addView is then called on it.
   * When root is given but not attached to, it only supplies layout params for the inflated view.
   */
  @NonNull
  public static ModuleEditorLayoutEditorOpMenuBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToAttachRoot) {
    View rootView = inflater.inflate(R.layout.module_editor_layout_editor_op_menu, root, false);
    if (attachToAttachRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Checks the five ImageButtons before the three RadioButtons. For example, if editor_action_undo
   * and rb_large_size are both missing, the message names editor_action_undo: it is checked fifth,
   * and the scan stops there.
   */
  @NonNull
  public static ModuleEditorLayoutEditorOpMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from this block carries id to the throw below. The block cannot end without a break,
    // because its last statement is a return.
    missingId: {
      id = R.id.editor_action_bold;
      ImageButton editorActionBold = ViewBindings.findChildViewById(rootView, id);
      if (editorActionBold == null) {
        break missingId;
      }

      id = R.id.editor_action_italic;
      ImageButton editorActionItalic = ViewBindings.findChildViewById(rootView, id);
      if (editorActionItalic == null) {
        break missingId;
      }

      id = R.id.editor_action_redo;
      ImageButton editorActionRedo = ViewBindings.findChildViewById(rootView, id);
      if (editorActionRedo == null) {
        break missingId;
      }

      id = R.id.editor_action_underline;
      ImageButton editorActionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editorActionUnderline == null) {
        break missingId;
      }

      id = R.id.editor_action_undo;
      ImageButton editorActionUndo = ViewBindings.findChildViewById(rootView, id);
      if (editorActionUndo == null) {
        break missingId;
      }

      id = R.id.rb_default_size;
      RadioButton rbDefaultSize = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultSize == null) {
        break missingId;
      }

      id = R.id.rb_large_size;
      RadioButton rbLargeSize = ViewBindings.findChildViewById(rootView, id);
      if (rbLargeSize == null) {
        break missingId;
      }

      id = R.id.rb_small_size;
      RadioButton rbSmallSize = ViewBindings.findChildViewById(rootView, id);
      if (rbSmallSize == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, or this cast throws ClassCastException after
      // every child was found.
      return new ModuleEditorLayoutEditorOpMenuBinding((HorizontalScrollView) rootView,
          editorActionBold, editorActionItalic, editorActionRedo, editorActionUnderline,
          editorActionUndo, rbDefaultSize, rbLargeSize, rbSmallSize);
    }
    // getResourceName turns the saved id into a package:type/entry name, so the failure shows
    // which of the eight views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
