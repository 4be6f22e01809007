/*
 * Wraps the activity_change_login_password layout's views in typed, non-null fields: three
 * EditTexts, four TextViews and one ImageView under a LinearLayout root. Both inflate overloads
 * delegate to bind. bind resolves the eight ids in a fixed order and returns a binding only if all
 * are present; otherwise it throws a NullPointerException naming the first missing one.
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

public final class ActivityChangeLoginPasswordBinding implements ViewBinding {
  /**
   * Root of the tree, returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The fields are final and assigned once in the constructor, so a binding always refers to the
   * tree it was built from; a newly inflated tree needs a new binding.
   */
  @NonNull
  public final EditText etConfirmNewLoginPassword;

  @NonNull
  public final EditText etOriginalLoginPassword;

  @NonNull
  public final EditText etSetNewLoginPassword;

  @NonNull
  public final ImageView ivChangeLoginPasswordBack;

  @NonNull
  public final TextView tvChangeLoginPasswordFinish;

  @NonNull
  public final TextView tvConfirmNewLoginPassword;

  @NonNull
  public final TextView tvOriginalLoginPassword;

  @NonNull
  public final TextView tvSetNewLoginPassword;

  /**
   * Private so that instances come only from bind, after all eight views have been found.
   */
  private ActivityChangeLoginPasswordBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText etConfirmNewLoginPassword, @NonNull EditText etOriginalLoginPassword,
      @NonNull EditText etSetNewLoginPassword, @NonNull ImageView ivChangeLoginPasswordBack,
      @NonNull TextView tvChangeLoginPasswordFinish, @NonNull TextView tvConfirmNewLoginPassword,
      @NonNull TextView tvOriginalLoginPassword, @NonNull TextView tvSetNewLoginPassword) {
    this.rootLayout = rootLayout;
    this.etConfirmNewLoginPassword = etConfirmNewLoginPassword;
    this.etOriginalLoginPassword = etOriginalLoginPassword;
    this.etSetNewLoginPassword = etSetNewLoginPassword;
    this.ivChangeLoginPasswordBack = ivChangeLoginPasswordBack;
    this.tvChangeLoginPasswordFinish = tvChangeLoginPasswordFinish;
    this.tvConfirmNewLoginPassword = tvConfirmNewLoginPassword;
    this.tvOriginalLoginPassword = tvOriginalLoginPassword;
    this.tvSetNewLoginPassword = tvSetNewLoginPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root and parent only supplies layout
    // params; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_change_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found;
    // the return inside runs only when all eight succeed.
    missingId: {
      id = R.id.et_confirm_new_login_password;
      // Example: if only et_set_new_login_password is missing, the first two lookups succeed, id
      // becomes R.id.et_set_new_login_password, and the break skips the five remaining lookups and
      // the constructor.
      EditText etConfirmNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_original_login_password;
      EditText etOriginalLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_set_new_login_password;
      EditText etSetNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSetNewLoginPassword == null) {
        break missingId;
      }

      id = R.id.iv_change_login_password_back;
      ImageView ivChangeLoginPasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLoginPasswordBack == null) {
        break missingId;
      }

      id = R.id.tv_change_login_password_finish;
      TextView tvChangeLoginPasswordFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginPasswordFinish == null) {
        break missingId;
      }

      id = R.id.tv_confirm_new_login_password;
      TextView tvConfirmNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNewLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_original_login_password;
      TextView tvOriginalLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_set_new_login_password;
      TextView tvSetNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNewLoginPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ActivityChangeLoginPasswordBinding((LinearLayout) rootView,
          etConfirmNewLoginPassword, etOriginalLoginPassword, etSetNewLoginPassword,
          ivChangeLoginPasswordBack, tvChangeLoginPasswordFinish, tvConfirmNewLoginPassword,
          tvOriginalLoginPassword, tvSetNewLoginPassword);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
