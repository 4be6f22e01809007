/*
 * Binds the dialog_input_html layout: an EditText for input, a RecyclerView of hints, and confirm
 * and count text views under a ConstraintLayout root. inflate produces the tree and bind looks up
 * the four children by id in order. It builds the binding only when all four exist and otherwise
 * throws a NullPointerException that names the absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogInputHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RecyclerView hintList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  /**
   * Private; instances come from bind once all four views are found.
   */
  private DialogInputHtmlBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEdit,
      @NonNull RecyclerView hintList, @NonNull TextView confirmText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.hintList = hintList;
    this.confirmText = confirmText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams only; attaching happens through addView, which requires
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_input_html;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.rv_hint;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // instead of being reported as missing.
      RecyclerView hintList = ViewBindings.findChildViewById(rootView, id);
      if (hintList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Unlike the children, the root is only cast, so a root that is not a ConstraintLayout
      // throws ClassCastException here after every lookup has passed.
      return new DialogInputHtmlBinding((ConstraintLayout) rootView, inputEdit, hintList,
          confirmText, countText);
    }
    // If tv_count alone is missing, id still equals R.id.tv_count here and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
