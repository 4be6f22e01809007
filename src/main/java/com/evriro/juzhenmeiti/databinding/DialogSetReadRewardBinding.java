/*
 * Binds the dialog_set_read_reward layout to typed fields: one EditText and four TextViews under a
 * LinearLayout root. Either inflate path ends in bind, which resolves the children in a fixed
 * order and throws on the first one it cannot find. A returned instance therefore holds non-null
 * references to all five views. The getRoot method hands back the same root view that bind
 * received.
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

public final class DialogSetReadRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputReadReward;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSetHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private DialogSetReadRewardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputReadReward, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvSetHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputReadReward = etInputReadReward;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSetHint = tvSetHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetReadRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetReadRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the tree; the parent is used only for
    // layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_set_read_reward, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, since parent is
      // dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetReadRewardBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block by break skips the return and falls through to the exception,
    // with id still holding the value of the lookup that failed.
    missingId: {
      id = R.id.et_input_read_reward;
      EditText etInputReadReward = ViewBindings.findChildViewById(rootView, id);
      if (etInputReadReward == null) {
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

      id = R.id.tv_set_hint;
      TextView tvSetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is that class.
      return new DialogSetReadRewardBinding((LinearLayout) rootView, etInputReadReward, tvCancel,
          tvConfirm, tvSetHint, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
