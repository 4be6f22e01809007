/*
 * Binds an already inflated view tree, whose root must be a ConstraintLayout, to typed references
 * for four descendant views. No inflate method is offered, so the caller inflates the layout and
 * hands the root to bind. Lookups run in a fixed order, and the first absent id ends the block
 * with a NullPointerException that names that id.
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

public final class AdapterAgentManagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, so the root is stored twice under two names.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView ivAgentImg;

  @NonNull
  public final ImageView ivAgentStop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAgentName;

  private AdapterAgentManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CircleImageView ivAgentImg,
      @NonNull ImageView ivAgentStop, @NonNull ImageView ivArrow, @NonNull TextView tvAgentName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivAgentImg = ivAgentImg;
    this.ivAgentStop = ivAgentStop;
    this.ivArrow = ivArrow;
    this.tvAgentName = tvAgentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAgentManagerItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child id exists.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and reaches the throw with id set to the failed lookup.
    // If iv_agent_img and iv_agent_stop resolve but iv_arrow does not, the message names iv_arrow.
    missingId: {
      id = R.id.iv_agent_img;
      CircleImageView ivAgentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentImg == null) {
        break missingId;
      }

      id = R.id.iv_agent_stop;
      ImageView ivAgentStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentStop == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      return new AdapterAgentManagerItemBinding((ConstraintLayout) rootView, rootLayout, ivAgentImg,
          ivAgentStop, ivArrow, tvAgentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
