/*
 * Wraps one inflated contribution list row so callers reach its avatar image and four text views
 * through typed final fields instead of repeated lookups. The row has a ConstraintLayout root. A
 * caller either uses inflate, which builds the row from R.layout.adapter_contribution and passes
 * it to bind, or hands an already inflated root straight to bind. bind resolves each child once,
 * and the private constructor only stores the results, so every field is set and fixed once an
 * instance exists.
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

public final class AdapterContributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast to ConstraintLayout for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircleImageView mediaImage;

  @NonNull
  public final TextView mediaCoin;

  @NonNull
  public final TextView mediaContributionNextCoin;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaType;

  private AdapterContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CircleImageView mediaImage,
      @NonNull TextView mediaCoin, @NonNull TextView mediaContributionNextCoin,
      @NonNull TextView mediaName, @NonNull TextView mediaType) {
    this.rootView = rootView;
    this.layout = layout;
    this.mediaImage = mediaImage;
    this.mediaCoin = mediaCoin;
    this.mediaContributionNextCoin = mediaContributionNextCoin;
    this.mediaName = mediaName;
    this.mediaType = mediaType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always gets the
    // row's own root. When LayoutInflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.adapter_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContributionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out leaves id holding the first child
    // that was not found. Lookups run in the order shown and stop at the first miss: if both
    // tv_media_coin and tv_media_type are absent, only tv_media_coin is reported.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any child is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.iv_media_img;
      CircleImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.tv_media_coin;
      TextView mediaCoin = ViewBindings.findChildViewById(rootView, id);
      if (mediaCoin == null) {
        break missingId;
      }

      id = R.id.tv_media_contribution_next_coin;
      TextView mediaContributionNextCoin = ViewBindings.findChildViewById(rootView, id);
      if (mediaContributionNextCoin == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_type;
      TextView mediaType = ViewBindings.findChildViewById(rootView, id);
      if (mediaType == null) {
        break missingId;
      }

      return new AdapterContributionBinding((ConstraintLayout) rootView, layout, mediaImage,
          mediaCoin, mediaContributionNextCoin, mediaName, mediaType);
    }
    // Resolves the numeric id to its full resource name, so a missing tv_media_coin gives a
    // message ending in id/tv_media_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
