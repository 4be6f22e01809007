/*
 * Binds one release list item. bind takes an already-inflated RelativeLayout root, finds its
 * thirteen named children and keeps them in final public fields for an adapter to fill. The lookup
 * happens once, in bind, so later code reads the fields instead of searching the view tree again.
 * If a child is missing, bind throws a NullPointerException naming that child's resource id. If
 * the root is of another type, the RelativeLayout cast fails. The constructor is private, so
 * instances can only come from bind.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterMyReleaseItemBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, cast to RelativeLayout. getRoot returns it so the caller
   * gets the whole item view rather than one child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorInto;

  @NonNull
  public final ImageView ivOpera;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlMyReleaseItem;

  @NonNull
  public final RelativeLayout rlMyReleaseStatus;

  @NonNull
  public final RelativeLayout rlRemarks;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvMyReleaseContent;

  @NonNull
  public final TextView tvMyReleaseStatus;

  @NonNull
  public final TextView tvMyReleaseTitle;

  @NonNull
  public final TextView tvReleaseItemTime;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksHint;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind passes only
   * lookups that came back non-null, so every field here is non-null for the life of the object.
   */
  private AdapterMyReleaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivErrorInto, @NonNull ImageView ivOpera, @NonNull View line,
      @NonNull RelativeLayout rlMyReleaseItem, @NonNull RelativeLayout rlMyReleaseStatus,
      @NonNull RelativeLayout rlRemarks, @NonNull View topView,
      @NonNull TextView tvMyReleaseContent, @NonNull TextView tvMyReleaseStatus,
      @NonNull TextView tvMyReleaseTitle, @NonNull TextView tvReleaseItemTime,
      @NonNull TextView tvRemarks, @NonNull TextView tvRemarksHint) {
    this.rootView = rootView;
    this.ivErrorInto = ivErrorInto;
    this.ivOpera = ivOpera;
    this.line = line;
    this.rlMyReleaseItem = rlMyReleaseItem;
    this.rlMyReleaseStatus = rlMyReleaseStatus;
    this.rlRemarks = rlRemarks;
    this.topView = topView;
    this.tvMyReleaseContent = tvMyReleaseContent;
    this.tvMyReleaseStatus = tvMyReleaseStatus;
    this.tvMyReleaseTitle = tvMyReleaseTitle;
    this.tvReleaseItemTime = tvReleaseItemTime;
    this.tvRemarks = tvRemarks;
    this.tvRemarksHint = tvRemarksHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Must be given the root of the matching item layout. The children are found beneath it by id,
   * and the root is cast only after every lookup has succeeded.
   */
  @NonNull
  public static AdapterMyReleaseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and lands on the
    // throw below, with id still set to the child that was not found.
    missingId: {
      // Setting id before each lookup lets the shared throw name the right child. Reordering these
      // steps would change which missing view is reported first.
      id = R.id.iv_error_into;
      ImageView ivErrorInto = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorInto == null) {
        break missingId;
      }

      id = R.id.iv_opera;
      ImageView ivOpera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpera == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_my_release_item;
      RelativeLayout rlMyReleaseItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMyReleaseItem == null) {
        break missingId;
      }

      id = R.id.rl_my_release_status;
      RelativeLayout rlMyReleaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlMyReleaseStatus == null) {
        break missingId;
      }

      id = R.id.rl_remarks;
      RelativeLayout rlRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rlRemarks == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_my_release_content;
      TextView tvMyReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReleaseContent == null) {
        break missingId;
      }

      id = R.id.tv_my_release_status;
      TextView tvMyReleaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReleaseStatus == null) {
        break missingId;
      }

      id = R.id.tv_my_release_title;
      TextView tvMyReleaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReleaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_release_item_time;
      TextView tvReleaseItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseItemTime == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_remarks_hint;
      TextView tvRemarksHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksHint == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // thirteen children were found.
      return new AdapterMyReleaseItemBinding((RelativeLayout) rootView, ivErrorInto, ivOpera, line,
          rlMyReleaseItem, rlMyReleaseStatus, rlRemarks, topView, tvMyReleaseContent,
          tvMyReleaseStatus, tvMyReleaseTitle, tvReleaseItemTime, tvRemarks, tvRemarksHint);
    }
    // For example, if iv_opera is absent, id still holds R.id.iv_opera. getResourceName then
    // returns a name of the form package:id/iv_opera, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
