/*
 * Binds the views of the activity_notify_cover layout. inflate builds the layout from resources
 * and passes its root to bind, which looks up nine child views by ID and stores them, with the
 * root, in final fields of a new instance. The constructor is private and is called only from
 * bind, after every lookup has returned a view, so each field of a returned instance is non-null.
 * If any ID is not found under the root, bind stops at that ID and throws a NullPointerException
 * naming its resource, so callers get either a complete binding or an exception.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityNotifyCoverBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is kept private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotifyCover;

  /**
   * Held as a plain View, although it is found under the iv_content_detail_shadow ID, so callers
   * get no ImageView methods on it without a cast.
   */
  @NonNull
  public final View contentDetailShadow;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView deleteNotifyCover;

  @NonNull
  public final ImageView notifyCoverBack;

  @NonNull
  public final TextView notifyCoverFinish;

  @NonNull
  public final RelativeLayout notifyCoverTitle;

  @NonNull
  public final ImageView resetNotifyCover;

  @NonNull
  public final ImageView uploadImg;

  private ActivityNotifyCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotifyCover, @NonNull View contentDetailShadow,
      @NonNull ImageView coverImg, @NonNull ImageView deleteNotifyCover,
      @NonNull ImageView notifyCoverBack, @NonNull TextView notifyCoverFinish,
      @NonNull RelativeLayout notifyCoverTitle, @NonNull ImageView resetNotifyCover,
      @NonNull ImageView uploadImg) {
    this.rootView = rootView;
    this.clNotifyCover = clNotifyCover;
    this.contentDetailShadow = contentDetailShadow;
    this.coverImg = coverImg;
    this.deleteNotifyCover = deleteNotifyCover;
    this.notifyCoverBack = notifyCoverBack;
    this.notifyCoverFinish = notifyCoverFinish;
    this.notifyCoverTitle = notifyCoverTitle;
    this.resetNotifyCover = resetNotifyCover;
    this.uploadImg = uploadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params suited to that container. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_notify_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out of this block, id
    // still holds the ID that was missing.
    missingId: {
      id = R.id.cl_notify_cover;
      // Lookups run in a fixed order and the first missing view ends the search. For example, if
      // both iv_cover_img and iv_upload_img were absent, only iv_cover_img would be reported.
      ConstraintLayout clNotifyCover = ViewBindings.findChildViewById(rootView, id);
      if (clNotifyCover == null) {
        break missingId;
      }

      id = R.id.iv_content_detail_shadow;
      View contentDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailShadow == null) {
        break missingId;
      }

      id = R.id.iv_cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.iv_delete_notify_cover;
      ImageView deleteNotifyCover = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotifyCover == null) {
        break missingId;
      }

      id = R.id.iv_notify_cover_back;
      ImageView notifyCoverBack = ViewBindings.findChildViewById(rootView, id);
      if (notifyCoverBack == null) {
        break missingId;
      }

      id = R.id.iv_reset_notify_cover;
      ImageView resetNotifyCover = ViewBindings.findChildViewById(rootView, id);
      if (resetNotifyCover == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.rl_notify_cover_title;
      RelativeLayout notifyCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyCoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_notify_cover_finish;
      TextView notifyCoverFinish = ViewBindings.findChildViewById(rootView, id);
      if (notifyCoverFinish == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups succeed. Arguments follow constructor
      // order, not lookup order, and several share the ImageView type, so swapping two of them
      // would still compile but bind the wrong views.
      return new ActivityNotifyCoverBinding((ConstraintLayout) rootView, clNotifyCover,
          contentDetailShadow, coverImg, deleteNotifyCover, notifyCoverBack, notifyCoverFinish,
          notifyCoverTitle, resetNotifyCover, uploadImg);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
