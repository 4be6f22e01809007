/*
 * Binds a LinearLayout footer showing a no-message image and hint text. inflate builds the footer
 * unattached, adds it to parent only when attachToParent is true, and returns the result of bind.
 * bind finds the ImageView and TextView by id and throws a NullPointerException with the resource
 * name of whichever one is missing first.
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

public final class HomeMediaFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noMessageImage;

  @NonNull
  public final TextView noMessageHint;

  private HomeMediaFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noMessageImage, @NonNull TextView noMessageHint) {
    this.rootView = rootView;
    this.noMessageImage = noMessageImage;
    this.noMessageHint = noMessageHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the footer itself, so bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.home_media_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only iv_no_message_img is reported, because it is checked
      // first.
      id = R.id.iv_no_message_img;
      ImageView noMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (noMessageImage == null) {
        break missingId;
      }

      id = R.id.tv_no_message_hint;
      TextView noMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (noMessageHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both fields hold non-null views as their
      // annotations promise.
      return new HomeMediaFooterBinding((LinearLayout) rootView, noMessageImage, noMessageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
