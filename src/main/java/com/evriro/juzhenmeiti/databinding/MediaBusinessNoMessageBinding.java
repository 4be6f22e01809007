/*
 * Wraps an already inflated RelativeLayout that holds two ImageViews and a hint TextView. bind is
 * the only factory, so the caller supplies the view. bind checks iv_media_back, then
 * iv_no_message_img, then tv_no_message_hint, and throws with the name of the first one absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class MediaBusinessNoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaBack;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvNoMessageHint;

  private MediaBusinessNoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMediaBack, @NonNull ImageView ivNoMessageImg,
      @NonNull TextView tvNoMessageHint) {
    this.rootView = rootView;
    this.ivMediaBack = ivMediaBack;
    this.ivNoMessageImg = ivNoMessageImg;
    this.tvNoMessageHint = tvNoMessageHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaBusinessNoMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out here with id set to that child, so the later children are not
    // searched.
    missingId: {
      id = R.id.iv_media_back;
      ImageView ivMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaBack == null) {
        break missingId;
      }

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

      // The cast needs the root to be a RelativeLayout. Any other type throws ClassCastException
      // after all three children were found.
      return new MediaBusinessNoMessageBinding((RelativeLayout) rootView, ivMediaBack,
          ivNoMessageImg, tvNoMessageHint);
    }
    // Reached only through a break, with id holding the resource of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
