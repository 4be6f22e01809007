/*
 * Binds the payment-password success dialog layout, a ConstraintLayout holding a success icon, a
 * confirm text, a hint text and a separator view. inflate inflates the layout without attaching
 * it, optionally adds it to the given parent, and then delegates to bind. bind looks up the four
 * children in order and throws a NullPointerException naming the first one it cannot find. A
 * binding is built only when every child is present, so its fields never need null checks.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogPayPwdSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView successHintText;

  @NonNull
  public final View separatorView;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private DialogPayPwdSuccessBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView successIcon, @NonNull TextView confirmText,
      @NonNull TextView successHintText, @NonNull View separatorView) {
    this.rootLayout = rootLayout;
    this.successIcon = successIcon;
    this.confirmText = confirmText;
    this.successHintText = successHintText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPayPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
   // LayoutParams come from the parent while the attach step is done separately below, so bind
   // works on the inflated root whether or not it was attached.
   View root = inflater.inflate(R.layout.dialog_pay_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPwdSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both the icon and the confirm text reports iv_success.
      id = R.id.iv_success;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_success_hint;
      TextView successHintText = ViewBindings.findChildViewById(rootView, id);
      if (successHintText == null) {
        break missingId;
      }

      // The id name "view" is also used in other layouts bound here; findChildViewById returns the
      // first match below this root only.
      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogPayPwdSuccessBinding((ConstraintLayout) rootView, successIcon, confirmText,
          successHintText, separatorView);
    }
    // The message is "Missing required view with ID: " followed by the full resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
