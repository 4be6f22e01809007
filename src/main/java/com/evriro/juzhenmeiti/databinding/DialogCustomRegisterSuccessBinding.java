/*
 * Inflates dialog_custom_register_success and binds four required TextViews under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves tv_close, tv_custom_register,
 * tv_register_ststus and tv_register_time in that order. If all are present, the private
 * constructor stores them; otherwise a NullPointerException names the first one missing. Fields
 * are set once and never reassigned.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Binds the four required text views of dialog_custom_register_success.
 */
public final class DialogCustomRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tv_close is bound as a TextView, not an ImageView as the close control is in the other
   * dialogs, so the layout must declare a TextView or a subclass of it for this id.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView customRegisterText;

  @NonNull
  public final TextView registerStatusText;

  /**
   * registerTimeText and registerStatusText are only found here; this class sets no text on them,
   * so filling them in is left to callers.
   */
  @NonNull
  public final TextView registerTimeText;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private DialogCustomRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeText, @NonNull TextView customRegisterText,
      @NonNull TextView registerStatusText, @NonNull TextView registerTimeText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.customRegisterText = customRegisterText;
    this.registerStatusText = registerStatusText;
    this.registerTimeText = registerTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent, and its layout_ attributes
   * create no LayoutParams.
   */
  @NonNull
  public static DialogCustomRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_custom_register_success, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with tv_register_time missing, the first three lookups pass and the message names
   * tv_register_time. A view with that id but a class other than TextView throws
   * ClassCastException instead.
   */
  @NonNull
  public static DialogCustomRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out means a required view was absent, with id left on that view.
    missingId: {
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_custom_register;
      TextView customRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (customRegisterText == null) {
        break missingId;
      }

      // The resource id is spelled tv_register_ststus; the layout must use that exact id or
      // binding fails here.
      id = R.id.tv_register_ststus;
      TextView registerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (registerStatusText == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView registerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCustomRegisterSuccessBinding((LinearLayout) rootView, closeText,
          customRegisterText, registerStatusText, registerTimeText);
    }
    // Names the first missing view in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
