/*
 * Holds typed references to the views of the activity_change_pay_password layout. The inflate
 * methods inflate that layout and pass it to bind, or a caller passes an existing tree to bind
 * directly. bind looks up 13 required children under the root in a fixed order. It builds the
 * instance only if all are present, and otherwise throws an exception naming the first missing id.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityChangePayPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the passed view, so a different root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The et_ ids feed the three EditText fields. The tv_ ids with matching names feed the TextView
   * fields that end in Text, for example tv_confirm_pay_password feeds confirmPayPasswordText.
   */
  @NonNull
  public final EditText confirmPayPassword;

  @NonNull
  public final EditText oldPayPassword;

  @NonNull
  public final EditText setPayPassword;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout idNumberLayout;

  @NonNull
  public final TextView confirmPayPasswordText;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView oldPayPasswordText;

  @NonNull
  public final TextView payPasswordTitle;

  @NonNull
  public final TextView setPasswordFinish;

  @NonNull
  public final TextView setPayPasswordText;

  /**
   * Filled from R.id.view and typed as plain View, so any view class carrying that id satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View idNumberDivider;

  /**
   * Called only from bind, after every lookup succeeded, so no field is ever null.
   */
  private ActivityChangePayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPayPassword, @NonNull EditText oldPayPassword,
      @NonNull EditText setPayPassword, @NonNull ImageView backButton,
      @NonNull RelativeLayout idNumberLayout, @NonNull TextView confirmPayPasswordText,
      @NonNull TextView forgetPassword, @NonNull TextView oldPayPasswordText,
      @NonNull TextView payPasswordTitle, @NonNull TextView setPasswordFinish,
      @NonNull TextView setPayPasswordText, @NonNull View divider,
      @NonNull View idNumberDivider) {
    this.rootView = rootView;
    this.confirmPayPassword = confirmPayPassword;
    this.oldPayPassword = oldPayPassword;
    this.setPayPassword = setPayPassword;
    this.backButton = backButton;
    this.idNumberLayout = idNumberLayout;
    this.confirmPayPasswordText = confirmPayPasswordText;
    this.forgetPassword = forgetPassword;
    this.oldPayPasswordText = oldPayPasswordText;
    this.payPasswordTitle = payPasswordTitle;
    this.setPasswordFinish = setPasswordFinish;
    this.setPayPasswordText = setPayPasswordText;
    this.divider = divider;
    this.idNumberDivider = idNumberDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached by addView below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding bind(@NonNull View rootView) {
    // Kept outside the block so it names the failed lookup after a break.
    int id;
    // Any null lookup jumps past the return to the exception below. When several ids are missing,
    // the first one in this order is reported; for example, et_confirm_pay_password is reported
    // before view_id_line.
    missingId: {
      id = R.id.et_confirm_pay_password;
      EditText confirmPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayPassword == null) {
        break missingId;
      }

      id = R.id.et_old_pay_password;
      EditText oldPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPayPassword == null) {
        break missingId;
      }

      id = R.id.et_set_pay_password;
      EditText setPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPayPassword == null) {
        break missingId;
      }

      id = R.id.iv_set_password_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_id_number;
      RelativeLayout idNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay_password;
      TextView confirmPayPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_pay_password;
      TextView oldPayPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (oldPayPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_pay_password_title;
      TextView payPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_password_finish;
      TextView setPasswordFinish = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordFinish == null) {
        break missingId;
      }

      id = R.id.tv_set_pay_password;
      TextView setPayPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (setPayPasswordText == null) {
        break missingId;
      }

      // The lookups run in the order the constructor expects its arguments, so a new view needs a
      // lookup here, a constructor parameter and a field, all kept in that order.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_id_line;
      View idNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (idNumberDivider == null) {
        break missingId;
      }

      return new ActivityChangePayPasswordBinding((LinearLayout) rootView, confirmPayPassword,
          oldPayPassword, setPayPassword, backButton, idNumberLayout, confirmPayPasswordText,
          forgetPassword, oldPayPasswordText, payPasswordTitle, setPasswordFinish,
          setPayPasswordText, divider, idNumberDivider);
    }
    // Converts the numeric id to its resource name for the message, for example one ending in
    // id/view when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
