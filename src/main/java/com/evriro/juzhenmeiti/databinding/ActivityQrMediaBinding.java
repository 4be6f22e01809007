/*
 * Holds typed references to the views of the activity_qr_media layout so callers can use them
 * without looking them up again. The two inflate methods build the view tree and pass its root to
 * bind. bind looks up ten child ids in a fixed order and calls the private constructor only if
 * every one is found. The public fields are final, so each instance keeps the views found when it
 * was bound, and getRoot hands back the root for use as the activity's content view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityQrMediaBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns; bind casts it, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout qrMediaLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView qrMediaQrImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout qrMediaTitleLayout;

  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final TextView mediaNameText;

  @NonNull
  public final TextView mediaPosterText;

  @NonNull
  public final TextView qrMediaTitleText;

  @NonNull
  public final TextView scanHintText;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityQrMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout qrMediaLayout, @NonNull ImageView backImage,
      @NonNull ImageView qrMediaQrImage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout qrMediaTitleLayout, @NonNull TextView copyLinkText,
      @NonNull TextView mediaNameText, @NonNull TextView mediaPosterText,
      @NonNull TextView qrMediaTitleText, @NonNull TextView scanHintText) {
    this.rootView = rootView;
    this.qrMediaLayout = qrMediaLayout;
    this.backImage = backImage;
    this.qrMediaQrImage = qrMediaQrImage;
    this.linearLayout = linearLayout;
    this.qrMediaTitleLayout = qrMediaTitleLayout;
    this.copyLinkText = copyLinkText;
    this.mediaNameText = mediaNameText;
    this.mediaPosterText = mediaPosterText;
    this.qrMediaTitleText = qrMediaTitleText;
    this.scanHintText = scanHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attachToRoot is false because
    // LayoutInflater.inflate returns the parent when it attaches. That way bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_qr_media, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrMediaBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching. The first null result breaks out of the labelled block
    // with id still naming that view, so only the first missing view is reported even when several
    // are absent.
    missingId: {
      id = R.id.cl_qr_media;
      // findChildViewById searches the children of rootView and their descendants, so each id only
      // has to be unique within this layout.
      ConstraintLayout qrMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrMediaLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_media_qr;
      ImageView qrMediaQrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrMediaQrImage == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_qr_media_title;
      RelativeLayout qrMediaTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrMediaTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView mediaNameText = ViewBindings.findChildViewById(rootView, id);
      if (mediaNameText == null) {
        break missingId;
      }

      id = R.id.tv_media_poster;
      TextView mediaPosterText = ViewBindings.findChildViewById(rootView, id);
      if (mediaPosterText == null) {
        break missingId;
      }

      id = R.id.tv_qr_media_title;
      TextView qrMediaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (qrMediaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_scan_hint;
      TextView scanHintText = ViewBindings.findChildViewById(rootView, id);
      if (scanHintText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a ConstraintLayout fails at
      // this cast with a ClassCastException.
      return new ActivityQrMediaBinding((ConstraintLayout) rootView, qrMediaLayout, backImage,
          qrMediaQrImage, linearLayout, qrMediaTitleLayout, copyLinkText, mediaNameText,
          mediaPosterText, qrMediaTitleText, scanHintText);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_scan_hint
    // is reported under an id/tv_scan_hint entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
