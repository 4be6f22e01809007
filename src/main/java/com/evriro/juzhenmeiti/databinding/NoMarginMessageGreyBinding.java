/*
 * Binds the no_margin_message_grey layout to typed fields for its image and hint text under a
 * LinearLayout root. It looks up the same two IDs as NoMarginMessageBinding, iv_no_message_img and
 * tv_no_message_hint, and differs only in the layout it inflates. inflate creates the tree and
 * delegates to bind, which either returns a complete binding or throws.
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

public final class NoMarginMessageGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvNoMessageHint;

  private NoMarginMessageGreyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoMessageImg, @NonNull TextView tvNoMessageHint) {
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
   * attachToRoot is false so the inflater returns the layout root itself; attaching is then done
   * by hand only when requested.
   */
  @NonNull
  public static NoMarginMessageGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_margin_message_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMarginMessageGreyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on the first null lookup, leaving id set to the view that was
    // not found.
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

      return new NoMarginMessageGreyBinding((LinearLayout) rootView, ivNoMessageImg,
          tvNoMessageHint);
    }
    // The image is checked first, so when both children are missing only iv_no_message_img appears
    // in the message, as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
