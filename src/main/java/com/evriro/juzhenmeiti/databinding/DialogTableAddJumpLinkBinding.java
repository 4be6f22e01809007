/*
 * Maps the dialog_table_add_jump_link layout onto typed fields: two EditText inputs and three
 * TextViews inside a LinearLayout root. inflate produces the view tree and passes it to bind; bind
 * can also be used directly on a tree inflated elsewhere. Lookups happen in a fixed sequence, and
 * the first one that fails ends binding with an exception instead of a partly filled object.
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

public final class DialogTableAddJumpLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputLink;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTest;

  /**
   * Private constructor, callable only from bind once each of the five views has been located.
   */
  private DialogTableAddJumpLinkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputLink, @NonNull EditText etInputText, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.etInputLink = etInputLink;
    this.etInputText = etInputText;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableAddJumpLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableAddJumpLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the root stays detached until addView, which
    // keeps a single code path for both flag values.
    View root = inflater.inflate(R.layout.dialog_table_add_jump_link, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true flag together with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableAddJumpLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, making it a record of the lookup in progress; for
    // instance, if tv_cancel is missing, the thrown message names tv_cancel and tv_confirm and
    // tv_test are never searched.
    missingId: {
      id = R.id.et_input_link;
      EditText etInputLink = ViewBindings.findChildViewById(rootView, id);
      if (etInputLink == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast fixes the expected root type to LinearLayout; changing the layout's root class
      // requires changing it here too.
      return new DialogTableAddJumpLinkBinding((LinearLayout) rootView, etInputLink, etInputText,
          tvCancel, tvConfirm, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
