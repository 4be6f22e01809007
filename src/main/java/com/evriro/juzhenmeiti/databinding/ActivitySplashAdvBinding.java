/*
 * Binds the splash advertisement layout: a ConstraintLayout root with one ImageView and two
 * TextViews, all required. inflate creates the views and hands them to bind, which looks each one
 * up and throws if any is absent, so a returned binding never holds null.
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

public final class ActivitySplashAdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashAdv;

  /**
   * Field name follows the layout id textView6 as it stands.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvJump;

  /**
   * Private, so only bind creates instances once all three children are found.
   */
  private ActivitySplashAdvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplashAdv, @NonNull TextView textView6, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivSplashAdv = ivSplashAdv;
    this.textView6 = textView6;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so the value bound is the layout's own root.
    View root = inflater.inflate(R.layout.activity_splash_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_splash_adv;
      ImageView ivSplashAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAdv == null) {
        break missingId;
      }

      // The id here is R.id.textView6, matching the field's name.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivitySplashAdvBinding((ConstraintLayout) rootView, ivSplashAdv, textView6,
          tvJump);
    }
    // id still holds whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
