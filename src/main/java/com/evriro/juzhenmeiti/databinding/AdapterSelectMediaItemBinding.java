/*
 * Binds the adapter_select_media_item layout: a ConstraintLayout root, also exposed as
 * contentLayout, plus two ImageViews, a CircleImageView, five TextViews and a divider View.
 * inflate builds the view tree and passes it to bind. bind casts the root, then looks up nine
 * children in a fixed order. It returns the binding only when all nine are found; otherwise a
 * NullPointerException names the first absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterSelectMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView locationHint;

  @NonNull
  public final ImageView mediaDelete;

  @NonNull
  public final CircleImageView mediaImage;

  @NonNull
  public final TextView alreadyStop;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView mediaAddress;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaPrice;

  /**
   * Found through the id named view and kept as a plain View, so calls specific to a subclass need
   * a cast.
   */
  @NonNull
  public final View divider;

  private AdapterSelectMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView locationHint,
      @NonNull ImageView mediaDelete, @NonNull CircleImageView mediaImage,
      @NonNull TextView alreadyStop, @NonNull TextView authorName, @NonNull TextView mediaAddress,
      @NonNull TextView mediaName, @NonNull TextView mediaPrice, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.locationHint = locationHint;
    this.mediaDelete = mediaDelete;
    this.mediaImage = mediaImage;
    this.alreadyStop = alreadyStop;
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
  public static AdapterSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so the returned root is always this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a break id names exactly the child that
    // was missing. For example, with tv_media_address absent, the name, price and divider lookups
    // never run.
    missingId: {
      // The cast precedes all lookups; a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_location_hint;
      ImageView locationHint = ViewBindings.findChildViewById(rootView, id);
      if (locationHint == null) {
        break missingId;
      }

      id = R.id.iv_media_delete;
      ImageView mediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (mediaDelete == null) {
        break missingId;
      }

      id = R.id.iv_media_img;
      CircleImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.tv_already_stop;
      TextView alreadyStop = ViewBindings.findChildViewById(rootView, id);
      if (alreadyStop == null) {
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

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AdapterSelectMediaItemBinding((ConstraintLayout) rootView, contentLayout,
          locationHint, mediaDelete, mediaImage, alreadyStop, authorName, mediaAddress, mediaName,
          mediaPrice, divider);
    }
    // Turns the failing id into its full resource name for the message. This line is reached only
    // through a break, since a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
