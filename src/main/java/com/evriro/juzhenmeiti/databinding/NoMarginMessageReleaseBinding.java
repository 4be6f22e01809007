/*
 * Binds the no_margin_message_release layout, a LinearLayout root with an image, a hint text and a
 * share-content text, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * the three IDs in a fixed order and constructs the binding only when all are found; otherwise it
 * throws with the name of the first missing one.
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

public final class NoMarginMessageReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMessageImg;

  @NonNull
  public final TextView tvNoMessageHint;

  /**
   * The one view this layout has beyond the image-and-hint pair used by the other no-message
   * bindings.
   */
  @NonNull
  public final TextView tvReceiveShareContent;

  private NoMarginMessageReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoMessageImg, @NonNull TextView tvNoMessageHint,
      @NonNull TextView tvReceiveShareContent) {
    this.rootView = rootView;
    this.ivNoMessageImg = ivNoMessageImg;
    this.tvNoMessageHint = tvNoMessageHint;
    this.tvReceiveShareContent = tvReceiveShareContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the returned view is the layout root, then adds it to parent only when
   * attachToParent is true; bind is applied to that root either way.
   */
  @NonNull
  public static NoMarginMessageReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_margin_message_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMarginMessageReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out here with id still naming it; falling through to
    // the return means the image, hint and share-content views were all present.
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

      id = R.id.tv_receive_share_content;
      TextView tvReceiveShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveShareContent == null) {
        break missingId;
      }

      return new NoMarginMessageReleaseBinding((LinearLayout) rootView, ivNoMessageImg,
          tvNoMessageHint, tvReceiveShareContent);
    }
    // Looks up the resource name for the failing ID; for example, a layout lacking only
    // tv_receive_share_content passes the first two checks and reports that third name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
