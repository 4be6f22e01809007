/*
 * Binds an agent list row whose root is a ConstraintLayout. bind looks up a CircleImageView, an
 * ImageView and three TextViews by ID and passes them to the private constructor. The
 * contentLayout field is not looked up: it is the root view itself, so contentLayout and getRoot
 * return the same object. A missing child ends binding with a NullPointerException that names its
 * resource.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterMyAgentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAgentState;

  @NonNull
  public final TextView tvAgentData;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvMediaPrice;

  private AdapterMyAgentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivAgentState, @NonNull TextView tvAgentData,
      @NonNull TextView tvMediaName, @NonNull TextView tvMediaPrice) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.contentLayout = contentLayout;
    this.ivAgentState = ivAgentState;
    this.tvAgentData = tvAgentData;
    this.tvMediaName = tvMediaName;
    this.tvMediaPrice = tvMediaPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAgentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order circleImageView, iv_agent_state, tv_agent_data, tv_media_name,
    // tv_media_price. If tv_agent_data is missing, for example, id is left at that ID when the
    // block is exited, and the message names it.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      // No lookup guards this cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_agent_state;
      ImageView ivAgentState = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentState == null) {
        break missingId;
      }

      id = R.id.tv_agent_data;
      TextView tvAgentData = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentData == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_price;
      TextView tvMediaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaPrice == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same reference.
      return new AdapterMyAgentItemBinding((ConstraintLayout) rootView, circleImageView,
          contentLayout, ivAgentState, tvAgentData, tvMediaName, tvMediaPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
