/*
 * Binds a caller-supplied LinearLayout tree to typed fields for its image and hint text, using the
 * same iv_no_message_img and tv_no_message_hint IDs as the no-message bindings. bind checks the
 * image first and throws naming the first missing view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class NoSpecialAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvNoMessageHint;

  private NoSpecialAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoMessageImg,
      @NonNull TextView tvNoMessageHint) {
    this.rootView = rootView;
    this.ivNoMessageImg = ivNoMessageImg;
    this.tvNoMessageHint = tvNoMessageHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Both lookups must succeed before the root is cast to LinearLayout and the binding is
   * constructed.
   */
  @NonNull
  public static NoSpecialAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_message_img;
      ImageView ivNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMessageImg == null) {
        break missingId;
      }

      id = R.id.tv_no_message_hint;
      TextView tvNoMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessageHint == null) {
        break missingId;
      }

      return new NoSpecialAuthBinding((LinearLayout) rootView, ivNoMessageImg, tvNoMessageHint);
    }
    // Reports the first missing view by resource name, so if both are absent, only
    // iv_no_message_img is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
