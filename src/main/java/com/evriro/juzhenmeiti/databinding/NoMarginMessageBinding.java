/*
 * Binds the no_margin_message layout, a LinearLayout root holding an image and a hint text, to
 * typed fields. inflate builds the tree and passes its root to bind. bind resolves the image first
 * and then the text, and throws naming the first missing ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class NoMarginMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvNoMessageHint;

  private NoMarginMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoMessageImg,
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
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static NoMarginMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_margin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMarginMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block while id still holds the failing resource, which
    // the code after the block turns into the exception message.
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

      // The cast to LinearLayout happens only after both children are found, so a wrong root type
      // shows up as ClassCastException, not as a missing-ID error.
      return new NoMarginMessageBinding((LinearLayout) rootView, ivNoMessageImg, tvNoMessageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
