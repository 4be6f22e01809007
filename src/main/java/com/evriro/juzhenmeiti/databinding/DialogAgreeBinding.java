/*
 * Wraps the dialog_agree layout: a ConstraintLayout root with three TextViews and a WebView. Both
 * inflate overloads end in bind, which finds the four children by ID and builds the binding, or
 * throws a NullPointerException naming the first ID not found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvAgreeTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvIntoApp;

  @NonNull
  public final WebView webAgree;

  private DialogAgreeBinding(@NonNull ConstraintLayout root, @NonNull TextView tvAgreeTitle,
      @NonNull TextView tvExit, @NonNull TextView tvIntoApp, @NonNull WebView webAgree) {
    this.root = root;
    this.tvAgreeTitle = tvAgreeTitle;
    this.tvExit = tvExit;
    this.tvIntoApp = tvIntoApp;
    this.webAgree = webAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attach, so the root gets no LayoutParams from a parent and is returned
   * detached.
   */
  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The view is attached afterward by addView
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run tv_agree_title, tv_exit, tv_into_app, web_agree. The first null leaves its ID in
    // id and skips the rest.
    missingId: {
      id = R.id.tv_agree_title;
      TextView tvAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_into_app;
      TextView tvIntoApp = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoApp == null) {
        break missingId;
      }

      id = R.id.web_agree;
      WebView webAgree = ViewBindings.findChildViewById(rootView, id);
      if (webAgree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogAgreeBinding((ConstraintLayout) rootView, tvAgreeTitle, tvExit, tvIntoApp,
          webAgree);
    }
    // getResourceName turns the int ID into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
