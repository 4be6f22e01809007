/*
 * Binds the adapter_search_media_content_item layout to typed fields: a check box, an ImageView, a
 * CircleImageView, a RelativeLayout, four TextViews and a plain View, plus the root
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id in a fixed order and returns a binding only when every one is found. The first absent id
 * stops the lookup and is reported by resource name in a NullPointerException, so the ids after it
 * are never checked.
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

public final class AdapterSearchMediaContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mediaCheckBox;

  /**
   * Same object as rootView. bind casts the root itself instead of looking up a child, so anything
   * done through this field also shows on getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView locationHint;

  @NonNull
  public final CircleImageView mediaImage;

  @NonNull
  public final RelativeLayout selectMediaLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView mediaAddress;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaPrice;

  /**
   * Filled from the view with id view8. It is typed as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  private AdapterSearchMediaContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mediaCheckBox, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView locationHint, @NonNull CircleImageView mediaImage,
      @NonNull RelativeLayout selectMediaLayout, @NonNull TextView authorName,
      @NonNull TextView mediaAddress, @NonNull TextView mediaName, @NonNull TextView mediaPrice,
      @NonNull View divider) {
    this.rootView = rootView;
    this.mediaCheckBox = mediaCheckBox;
    this.contentLayout = contentLayout;
    this.locationHint = locationHint;
    this.mediaImage = mediaImage;
    this.selectMediaLayout = selectMediaLayout;
    this.authorName = authorName;
    this.mediaAddress = mediaAddress;
    this.mediaName = mediaName;
    this.mediaPrice = mediaPrice;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchMediaContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params resolve against it. Attaching is
    // done by hand after inflation, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_search_media_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchMediaContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // searched for, and the code after the block turns that id into the error message. For
    // example, if tv_author_name is absent, id equals R.id.tv_author_name and the three lookups
    // after it are skipped.
    missingId: {
      id = R.id.cb_media;
      CheckBox mediaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mediaCheckBox == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root of another type throws ClassCastException
      // here, after cb_media has already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_location_hint;
      ImageView locationHint = ViewBindings.findChildViewById(rootView, id);
      if (locationHint == null) {
        break missingId;
      }

      id = R.id.iv_media_img;
      CircleImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.rl_select_media;
      RelativeLayout selectMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMediaLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_media_address;
      TextView mediaAddress = ViewBindings.findChildViewById(rootView, id);
      if (mediaAddress == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_price;
      TextView mediaPrice = ViewBindings.findChildViewById(rootView, id);
      if (mediaPrice == null) {
        break missingId;
      }

      id = R.id.view8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AdapterSearchMediaContentItemBinding((ConstraintLayout) rootView, mediaCheckBox,
          contentLayout, locationHint, mediaImage, selectMediaLayout, authorName, mediaAddress,
          mediaName, mediaPrice, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
