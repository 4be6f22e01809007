/*
 * Binds the activity_notify_edit layout, which includes an EditText, a RichEditor and an
 * EditorOpMenuView among thirteen child views. inflate creates the layout and passes its root to
 * bind. bind finds each view by ID, in alphabetical order of the IDs, and hands them with the root
 * to the private constructor. Every field is therefore non-null once bind returns. A missing ID
 * ends the lookups at once and raises a NullPointerException that names that resource.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNotifyEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentBottom;

  @NonNull
  public final View contentDetailShadow;

  @NonNull
  public final ImageView contentPicture;

  @NonNull
  public final EditorOpMenuView editorOpMenuView;

  /**
   * Filled from the view whose ID is cl_media_notify_title, so searching the layout for this
   * field's name will not find it.
   */
  @NonNull
  public final RelativeLayout mediaNotifyTitle;

  @NonNull
  public final TextView mediaReleaseNotify;

  @NonNull
  public final ImageView myMediaBack;

  @NonNull
  public final EditText notifyTitle;

  @NonNull
  public final ImageView notifyCover;

  @NonNull
  public final TextView release;

  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final RelativeLayout rlNotifyTitle;

  @NonNull
  public final TextView textCount;

  private ActivityNotifyEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentBottom, @NonNull View contentDetailShadow,
      @NonNull ImageView contentPicture, @NonNull EditorOpMenuView editorOpMenuView,
      @NonNull RelativeLayout mediaNotifyTitle, @NonNull TextView mediaReleaseNotify,
      @NonNull ImageView myMediaBack, @NonNull EditText notifyTitle, @NonNull ImageView notifyCover,
      @NonNull TextView release, @NonNull RichEditor richEditor,
      @NonNull RelativeLayout rlNotifyTitle, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.contentBottom = contentBottom;
    this.contentDetailShadow = contentDetailShadow;
    this.contentPicture = contentPicture;
    this.editorOpMenuView = editorOpMenuView;
    this.mediaNotifyTitle = mediaNotifyTitle;
    this.mediaReleaseNotify = mediaReleaseNotify;
    this.myMediaBack = myMediaBack;
    this.notifyTitle = notifyTitle;
    this.notifyCover = notifyCover;
    this.release = release;
    this.richEditor = richEditor;
    this.rlNotifyTitle = rlNotifyTitle;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityNotifyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it inflates with no parent and never attaches, so the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand below. A
    // true flag with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.activity_notify_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.cl_media_notify_title;
      // The local is named after its ID, but it is passed into the mediaNotifyTitle parameter of
      // the constructor.
      RelativeLayout clMediaNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMediaNotifyTitle == null) {
        break missingId;
      }

      id = R.id.editor_op_menu_view;
      EditorOpMenuView editorOpMenuView = ViewBindings.findChildViewById(rootView, id);
      if (editorOpMenuView == null) {
        break missingId;
      }

      id = R.id.et_notify_title;
      EditText notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.iv_content_detail_shadow;
      View contentDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailShadow == null) {
        break missingId;
      }

      id = R.id.iv_content_picture;
      ImageView contentPicture = ViewBindings.findChildViewById(rootView, id);
      if (contentPicture == null) {
        break missingId;
      }

      id = R.id.iv_my_media_back;
      ImageView myMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (myMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_notify_cover;
      ImageView notifyCover = ViewBindings.findChildViewById(rootView, id);
      if (notifyCover == null) {
        break missingId;
      }

      id = R.id.rich_editor;
      // findChildViewById is generic, so the cast to RichEditor happens on this assignment; a view
      // of another class under rich_editor throws ClassCastException here rather than a
      // NullPointerException.
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.rl_content_bottom;
      RelativeLayout contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.rl_notify_title;
      RelativeLayout rlNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_media_release_notify;
      TextView mediaReleaseNotify = ViewBindings.findChildViewById(rootView, id);
      if (mediaReleaseNotify == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order.
      // clMediaNotifyTitle, found first, is the sixth argument counting the root. Three
      // ImageViews, three RelativeLayouts and three TextViews share types, so a reordering would
      // compile yet bind the wrong views.
      return new ActivityNotifyEditBinding((ConstraintLayout) rootView, contentBottom,
          contentDetailShadow, contentPicture, editorOpMenuView, clMediaNotifyTitle,
          mediaReleaseNotify, myMediaBack, notifyTitle, notifyCover, release, richEditor,
          rlNotifyTitle, textCount);
    }
    // Converts the failed numeric ID into its resource name, so the exception text names the view,
    // such as its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
