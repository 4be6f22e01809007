/*
 * Binds the posters-invitation layout, whose root is a ConstraintLayout, to eight typed child
 * views, one of them an XBanner. inflate creates the view tree from the layout resource, attaches
 * it only on request, and delegates to bind. bind resolves each child by id in declaration order
 * and builds the binding only when all eight are found. A missing child ends bind with a
 * NullPointerException naming that id, so a returned binding never has a null field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.xbanner.XBanner;

public final class ActivityPostersInvitationBinding implements ViewBinding {
  /**
   * Root view; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPosterInvitationBack;

  @NonNull
  public final ImageView ivPosterShadow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlPosterInvitation;

  @NonNull
  public final TextView tvPosterShare;

  @NonNull
  public final TextView tvPosterShareMini;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final XBanner xBanner;

  private ActivityPostersInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPosterInvitationBack, @NonNull ImageView ivPosterShadow,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlPosterInvitation,
      @NonNull TextView tvPosterShare, @NonNull TextView tvPosterShareMini,
      @NonNull TextView tvSavePhoto, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.ivPosterInvitationBack = ivPosterInvitationBack;
    this.ivPosterShadow = ivPosterShadow;
    this.llBottom = llBottom;
    this.rlPosterInvitation = rlPosterInvitation;
    this.tvPosterShare = tvPosterShare;
    this.tvPosterShareMini = tvPosterShareMini;
    this.tvSavePhoto = tvSavePhoto;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostersInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostersInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the inflater never attaches the
    // view. Attaching happens only in the explicit addView below, before bind runs.
    View root = inflater.inflate(R.layout.activity_posters_invitation, parent, false);
    if (attachToParent) {
      // If this is true, parent must be non-null; with a null parent, addView throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostersInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one is
      // reported. Here that is iv_poster_invitation_back if it is absent.
      id = R.id.iv_poster_invitation_back;
      ImageView ivPosterInvitationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterInvitationBack == null) {
        break missingId;
      }

      id = R.id.iv_poster_shadow;
      ImageView ivPosterShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterShadow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_poster_invitation;
      RelativeLayout rlPosterInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterInvitation == null) {
        break missingId;
      }

      id = R.id.tv_poster_share;
      TextView tvPosterShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterShare == null) {
        break missingId;
      }

      id = R.id.tv_poster_share_mini;
      TextView tvPosterShareMini = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterShareMini == null) {
        break missingId;
      }

      id = R.id.tv_save_photo;
      TextView tvSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      // The id constant is xbanner while the field is xBanner; the pairing is made only here. This
      // is the last check, so reaching the constructor means all eight lookups returned non-null.
      id = R.id.xbanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException instead of returning a binding.
      return new ActivityPostersInvitationBinding((ConstraintLayout) rootView,
          ivPosterInvitationBack, ivPosterShadow, llBottom, rlPosterInvitation, tvPosterShare,
          tvPosterShareMini, tvSavePhoto, xBanner);
    }
    // getResourceName turns the failing id into its resource name, so the error text identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
