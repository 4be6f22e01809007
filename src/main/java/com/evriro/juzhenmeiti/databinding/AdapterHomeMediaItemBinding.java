/*
 * Wraps one list row in typed fields: a ConstraintLayout root holding an avatar image, a dot view
 * and three text views. inflate builds the row from its layout and hands the root to bind. bind
 * finds each child by id once and fails fast if any is absent, so callers can fill the row through
 * the fields. itemLayout and getRoot both give the root itself.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterHomeMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleImageView ivCompanyImg;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMediaMessage;

  @NonNull
  public final TextView tvMessageTime;

  private AdapterHomeMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull CircleImageView ivCompanyImg,
      @NonNull View redDot, @NonNull TextView tvCompanyName, @NonNull TextView tvMediaMessage,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivCompanyImg = ivCompanyImg;
    this.redDot = redDot;
    this.tvCompanyName = tvCompanyName;
    this.tvMediaMessage = tvMediaMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent
    // without adding the row. It also guarantees that the returned view is the row root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.adapter_home_media_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_company_img;
      CircleImageView ivCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImg == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_media_message;
      TextView tvMediaMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new AdapterHomeMediaItemBinding((ConstraintLayout) rootView, itemLayout, ivCompanyImg,
          redDot, tvCompanyName, tvMediaMessage, tvMessageTime);
    }
    // Reached only by a break, with id holding the first missing view. For example, if
    // iv_company_img was found but red_dot is absent, id is R.id.red_dot and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
