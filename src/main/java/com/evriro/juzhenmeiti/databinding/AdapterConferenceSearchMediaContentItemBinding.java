/*
 * Wraps the inflated adapter_conference_search_media_content_item layout with typed references to
 * nine descendant views plus the root, which is also exposed as rootLayout. inflate builds the
 * tree and hands its root to bind. bind resolves the ids in a fixed order and either constructs
 * the binding through the private constructor or throws a NullPointerException naming the first
 * absent id. Because the constructor is private and bind checks every lookup, a returned binding
 * never holds a null field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterConferenceSearchMediaContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMedia;

  /**
   * This is the same object as rootView, cast inside bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLocationHint;

  @NonNull
  public final CircleImageView ivMediaImg;

  @NonNull
  public final RelativeLayout rlSelectMedia;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvMediaAddress;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvPriceLimit;

  @NonNull
  public final View view8;

  /**
   * The constructor is private so that instances come only from bind, after each argument has been
   * found.
   */
  private AdapterConferenceSearchMediaContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMedia, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivLocationHint, @NonNull CircleImageView ivMediaImg,
      @NonNull RelativeLayout rlSelectMedia, @NonNull TextView tvAuthorName,
      @NonNull TextView tvMediaAddress, @NonNull TextView tvMediaName,
      @NonNull TextView tvPriceLimit, @NonNull View view8) {
    this.rootView = rootView;
    this.cbMedia = cbMedia;
    this.rootLayout = rootLayout;
    this.ivLocationHint = ivLocationHint;
    this.ivMediaImg = ivMediaImg;
    this.rlSelectMedia = rlSelectMedia;
    this.tvAuthorName = tvAuthorName;
    this.tvMediaAddress = tvMediaAddress;
    this.tvMediaName = tvMediaName;
    this.tvPriceLimit = tvPriceLimit;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConferenceSearchMediaContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent's type generate layout params for the
    // root while the call still returns the root. The addView below performs the attach when it is
    // requested, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_conference_search_media_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConferenceSearchMediaContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw with id still set to the lookup that failed. If
    // the first six lookups succeed and tv_media_name is absent, the message names tv_media_name.
    // Each assignment also casts the found view to its declared class, so a view of the wrong
    // class throws ClassCastException.
    missingId: {
      id = R.id.cb_media;
      CheckBox cbMedia = ViewBindings.findChildViewById(rootView, id);
      if (cbMedia == null) {
        break missingId;
      }

      // The cast is placed after the cb_media lookup, so a missing cb_media is reported before a
      // wrong root type would raise ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_location_hint;
      ImageView ivLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationHint == null) {
        break missingId;
      }

      id = R.id.iv_media_img;
      CircleImageView ivMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImg == null) {
        break missingId;
      }

      id = R.id.rl_select_media;
      RelativeLayout rlSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMedia == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_media_address;
      TextView tvMediaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAddress == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_price_limit;
      TextView tvPriceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLimit == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new AdapterConferenceSearchMediaContentItemBinding((ConstraintLayout) rootView, cbMedia,
          rootLayout, ivLocationHint, ivMediaImg, rlSelectMedia, tvAuthorName, tvMediaAddress,
          tvMediaName, tvPriceLimit, view8);
    }
    // getResourceName expands the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
