/*
 * Binds the adapter_select_commercial_media_item layout to typed fields for a delete ImageView, a
 * CircleImageView, three TextViews and a divider View, with the root ConstraintLayout also exposed
 * as contentLayout. inflate builds the tree and calls bind. bind casts the root, then finds the
 * six children in declaration order and builds the binding only if none is missing. A missing
 * child ends the search and is reported as a NullPointerException carrying its resource name.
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

public final class AdapterSelectCommercialMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; both fields point at the one ConstraintLayout that bind received.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView mediaDelete;

  @NonNull
  public final CircleImageView mediaImage;

  @NonNull
  public final TextView alreadyStop;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView priceLimit;

  /**
   * Looked up by the id named view and kept as a plain View.
   */
  @NonNull
  public final View divider;

  private AdapterSelectCommercialMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView mediaDelete,
      @NonNull CircleImageView mediaImage, @NonNull TextView alreadyStop,
      @NonNull TextView mediaName, @NonNull TextView priceLimit, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mediaDelete = mediaDelete;
    this.mediaImage = mediaImage;
    this.alreadyStop = alreadyStop;
    this.mediaName = mediaName;
    this.priceLimit = priceLimit;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectCommercialMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned binding's root is always this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_commercial_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectCommercialMediaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup; a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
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

      id = R.id.tv_media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.tv_price_limit;
      TextView priceLimit = ViewBindings.findChildViewById(rootView, id);
      if (priceLimit == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AdapterSelectCommercialMediaItemBinding((ConstraintLayout) rootView, contentLayout,
          mediaDelete, mediaImage, alreadyStop, mediaName, priceLimit, divider);
    }
    // Each step overwrites id before searching, so here id is the lookup that failed. For example,
    // a missing tv_price_limit means the divider lookup never runs, and the message names
    // tv_price_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
