/*
 * Gives typed access to the views of the dialog_set_pay_password layout: two EditText fields, two
 * ImageView icons and one TextView under a LinearLayout root. A caller either inflates the layout
 * through inflate, which passes the new tree to bind, or calls bind on a tree it already holds.
 * bind looks up every child before it runs the private constructor, so a binding never exists with
 * a view absent. All fields are final and are set once, in that constructor.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogSetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPayPassword;

  @NonNull
  public final EditText etPayPassword;

  @NonNull
  public final ImageView ivConfirmPasswordVisible;

  @NonNull
  public final ImageView ivPayPasswordVisible;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only caller, and bind reaches this line only after each of the five
   * lookups returned non-null.
   */
  private DialogSetPayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPayPassword, @NonNull EditText etPayPassword,
      @NonNull ImageView ivConfirmPasswordVisible, @NonNull ImageView ivPayPasswordVisible,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etConfirmPayPassword = etConfirmPayPassword;
    this.etPayPassword = etPayPassword;
    this.ivConfirmPasswordVisible = ivConfirmPasswordVisible;
    this.ivPayPasswordVisible = ivPayPasswordVisible;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent, so a given parent only supplies layout parameters
    // here; attaching is done by the next step instead, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.dialog_set_pay_password, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if et_confirm_pay_password is found but et_pay_password is not, the
    // exception names et_pay_password and the remaining three lookups never run.
    missingId: {
      id = R.id.et_confirm_pay_password;
      EditText etConfirmPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPayPassword == null) {
        break missingId;
      }

      id = R.id.et_pay_password;
      EditText etPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPayPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pay_password_visible;
      ImageView ivConfirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.iv_pay_password_visible;
      ImageView ivPayPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPasswordVisible == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogSetPayPasswordBinding((LinearLayout) rootView, etConfirmPayPassword,
          etPayPassword, ivConfirmPasswordVisible, ivPayPasswordVisible, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
