/*
 * Holds typed references to the views of the activity_content_edit layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing root to bind, and both paths end in bind. bind looks up each child view by id,
 * hands the no-message container to NoMessageBinding, and only then calls the private constructor.
 * Once an instance exists every public field is non-null, because bind throws instead of returning
 * when any lookup fails.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.rich_editor.RichEditor;
import com.evriro.juzhenmeiti.widget.rich_editor.widget.EditorOpMenuView;

public final class ActivityContentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditorOpMenuView editorOpMenuView;

  @NonNull
  public final ImageView ivContentEditBack;

  @NonNull
  public final ImageView ivContentEditShadow;

  @NonNull
  public final ImageView ivContentPicture;

  /**
   * Nested binding built from the view with id ll_no_message; its inner views are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final RelativeLayout rlContentBottom;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final TextView tvContentEditNextStep;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityContentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditorOpMenuView editorOpMenuView, @NonNull ImageView ivContentEditBack,
      @NonNull ImageView ivContentEditShadow, @NonNull ImageView ivContentPicture,
      @NonNull NoMessageBinding noMessage, @NonNull RichEditor richEditor,
      @NonNull RelativeLayout rlContentBottom, @NonNull RelativeLayout rlContentEdit,
      @NonNull TextView tvContentEditNextStep, @NonNull TextView tvTextCount,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.editorOpMenuView = editorOpMenuView;
    this.ivContentEditBack = ivContentEditBack;
    this.ivContentEditShadow = ivContentEditShadow;
    this.ivContentPicture = ivContentPicture;
    this.noMessage = noMessage;
    this.richEditor = richEditor;
    this.rlContentBottom = rlContentBottom;
    this.rlContentEdit = rlContentEdit;
    this.tvContentEditNextStep = tvContentEditNextStep;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, which bind
    // needs. With true it would return the parent instead. A non-null parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_content_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break missingId skips the return and lands on the throw below, with id still holding the
    // id whose lookup failed.
    missingId: {
      id = R.id.editor_op_menu_view;
      // findChildViewById searches below rootView and returns the match cast to the declared type.
      // A view of another class carrying this id makes the assignment throw ClassCastException.
      EditorOpMenuView editorOpMenuView = ViewBindings.findChildViewById(rootView, id);
      if (editorOpMenuView == null) {
        break missingId;
      }

      id = R.id.iv_content_edit_back;
      ImageView ivContentEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContentEditBack == null) {
        break missingId;
      }

      id = R.id.iv_content_edit_shadow;
      ImageView ivContentEditShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivContentEditShadow == null) {
        break missingId;
      }

      id = R.id.iv_content_picture;
      ImageView ivContentPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivContentPicture == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Runs only once the container exists; the nested bind then works on that container alone.
      NoMessageBinding noMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.rl_content_bottom;
      RelativeLayout rlContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlContentBottom == null) {
        break missingId;
      }

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_next_step;
      TextView tvContentEditNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditNextStep == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new ActivityContentEditBinding((ConstraintLayout) rootView, editorOpMenuView,
          ivContentEditBack, ivContentEditShadow, ivContentPicture, noMessage, richEditor,
          rlContentBottom, rlContentEdit, tvContentEditNextStep, tvTextCount, tvTitle, view);
    }
    // getResourceName gives the full package:type/entry form. For example, if rl_content_bottom is
    // missing after six successful lookups, the message ends in id/rl_content_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
