/*
 * Binds a caller-supplied LinearLayout tree to typed fields for its image and hint text, using the
 * same two IDs as NoMessageBinding. Only bind is offered, so the view must be inflated elsewhere.
 * bind returns a complete binding or throws naming the first missing view.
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

public final class NoMessageGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvNoMessageHint;

  private NoMessageGreyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoMessageImg,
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
   * Looks up the image before the hint; the first null lookup leaves the block with id naming that
   * view.
   */
  @NonNull
  public static NoMessageGreyBinding bind(@NonNull View rootView) {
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

      return new NoMessageGreyBinding((LinearLayout) rootView, ivNoMessageImg, tvNoMessageHint);
    }
    // Names the missing view by resource name; if both are absent, only the image ID is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
