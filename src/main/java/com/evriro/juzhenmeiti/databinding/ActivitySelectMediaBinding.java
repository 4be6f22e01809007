/*
 * Binds the views of the activity_select_media layout to typed fields: a decorative image, a back
 * button, a title bar, a list and one included layout wrapped in NoMarginMessageBinding. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and pass it to
 * bind. bind looks up five ids in order, builds the binding only when all are present, and
 * otherwise throws naming the first one missing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Every field is final and non-null, because bind refuses to construct the binding while any
 * lookup has come back null.
 */
public final class ActivitySelectMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under the id imageView2; the field name is the only other label this view has in this
   * class.
   */
  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NoMarginMessageBinding noMessage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView mediaList;

  private ActivitySelectMediaBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView decorImage, @NonNull ImageView backButton,
      @NonNull NoMarginMessageBinding noMessage, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView mediaList) {
    this.rootLayout = rootLayout;
    this.decorImage = decorImage;
    this.backButton = backButton;
    this.noMessage = noMessage;
    this.titleLayout = titleLayout;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent contributes layout params, and attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMediaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's id, so the
    // exception below names it.
    missingId: {
      id = R.id.imageView2;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.iv_select_media_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View viewll_no_massage = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_massage == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding only after it is confirmed
      // non-null.
      NoMarginMessageBinding binding_ll_no_massage = NoMarginMessageBinding.bind(viewll_no_massage);

      id = R.id.rl_select_media_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_select_media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a prior check, so a different root type
      // throws ClassCastException here.
      return new ActivitySelectMediaBinding((ConstraintLayout) rootView, decorImage, backButton,
          binding_ll_no_massage, titleLayout, mediaList);
    }
    // Example: if iv_select_media_back is absent, imageView2 is found first, then id stays at
    // iv_select_media_back and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
