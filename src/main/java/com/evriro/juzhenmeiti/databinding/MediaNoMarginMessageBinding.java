/*
 * Wraps an already inflated LinearLayout that holds an image and two TextViews. bind is the only
 * factory, and MediaBusinessHeaderBinding also calls it on its ll_no_message container. The three
 * ids here must therefore exist inside that container, or the header fails to bind.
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

public final class MediaNoMarginMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvNoMessageHint;

  private MediaNoMarginMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoMessageImg, @NonNull TextView tvGoHome,
      @NonNull TextView tvNoMessageHint) {
    this.rootView = rootView;
    this.ivNoMessageImg = ivNoMessageImg;
    this.tvGoHome = tvGoHome;
    this.tvNoMessageHint = tvNoMessageHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaNoMarginMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run iv_no_message_img, then tv_go_home, then tv_no_message_hint, and the first null
    // ends the scan.
    missingId: {
      id = R.id.iv_no_message_img;
      ImageView ivNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMessageImg == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_no_message_hint;
      TextView tvNoMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessageHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MediaNoMarginMessageBinding((LinearLayout) rootView, ivNoMessageImg, tvGoHome,
          tvNoMessageHint);
    }
    // Converts the saved id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
