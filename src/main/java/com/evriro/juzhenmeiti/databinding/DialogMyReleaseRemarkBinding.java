/*
 * Binds the dialog_my_release_remark layout: a LinearLayout root with a remark EditText, cancel
 * and confirm text views and a hint title. inflate creates the tree and bind finds the four
 * children by id in order. It builds the binding only when all four exist and otherwise throws a
 * NullPointerException that names the absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogMyReleaseRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintTitleText;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private DialogMyReleaseRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView hintTitleText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintTitleText = hintTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyReleaseRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams made by a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyReleaseRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only supplies LayoutParams and addView attaches,
    // which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_my_release_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyReleaseRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_input_remark;
      // Lookups run in a fixed order, so when several views are missing the message names this one
      // first.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView hintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleText == null) {
        break missingId;
      }

      // The root is only cast; a top view other than a LinearLayout throws ClassCastException
      // here.
      return new DialogMyReleaseRemarkBinding((LinearLayout) rootView, inputEdit, cancelText,
          confirmText, hintTitleText);
    }
    // With tv_hint_title missing, id equals R.id.tv_hint_title and the message shows its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
