/*
 * Inflates dialog_custom_register_agree and binds its close icon, two text views and the agreement
 * WebView. Both inflate overloads end in bind, which resolves the four children in order. It then
 * returns a binding built by the private constructor, or throws NullPointerException carrying the
 * resource name of the first child it could not find. The one-argument inflate is the detached
 * case of the three-argument one.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Binds the four required views of dialog_custom_register_agree, including the agreement WebView.
 */
public final class DialogCustomRegisterAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView alreadyReadText;

  @NonNull
  public final TextView titleText;

  /**
   * Only found here, never configured: this class sets no URL, settings or client on the WebView.
   */
  @NonNull
  public final WebView agreementWebView;

  private DialogCustomRegisterAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView alreadyReadText,
      @NonNull TextView titleText, @NonNull WebView agreementWebView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.alreadyReadText = alreadyReadText;
    this.titleText = titleText;
    this.agreementWebView = agreementWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes produce no LayoutParams, so sizing is left to
   * whatever later adds the view.
   */
  @NonNull
  public static DialogCustomRegisterAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomRegisterAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachment happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_custom_register_agree, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_title and web_agreement are both absent, tv_title is checked first, so the
   * message names tv_title and the WebView lookup never runs. A view with a matching id but a
   * different class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static DialogCustomRegisterAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a required view was absent; id then names that view.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_already_read;
      TextView alreadyReadText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyReadText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_agreement;
      WebView agreementWebView = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root in dialog_custom_register_agree.
      return new DialogCustomRegisterAgreeBinding((LinearLayout) rootView, closeImage,
          alreadyReadText, titleText, agreementWebView);
    }
    // Reports the missing view by its resource name, e.g. package:id/tv_title, as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
