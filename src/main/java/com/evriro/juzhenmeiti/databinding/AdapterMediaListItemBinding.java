/*
 * Binds one media list row whose root is a RelativeLayout. bind takes a row that is already
 * inflated, looks up twelve child views by resource ID and passes them with the root to the
 * private constructor, so every field is set once and stays final. Only bind is offered here, so
 * the caller inflates the row and passes its root in. getRoot returns that root. If any child is
 * absent, binding stops with a NullPointerException that names the missing child's resource.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterMediaListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMediaContent;

  @NonNull
  public final CircleImageView ivCompanyImg;

  @NonNull
  public final ImageView ivErrorInto;

  @NonNull
  public final ImageView ivOpera;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlMediaListItem;

  @NonNull
  public final RelativeLayout rlMyReleaseStatus;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMediaItemTime;

  @NonNull
  public final TextView tvMyMediaStatus;

  private AdapterMediaListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMediaContent, @NonNull CircleImageView ivCompanyImg,
      @NonNull ImageView ivErrorInto, @NonNull ImageView ivOpera, @NonNull View line,
      @NonNull RelativeLayout rlMediaListItem, @NonNull RelativeLayout rlMyReleaseStatus,
      @NonNull View topView, @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyName,
      @NonNull TextView tvMediaItemTime, @NonNull TextView tvMyMediaStatus) {
    this.rootView = rootView;
    this.clMediaContent = clMediaContent;
    this.ivCompanyImg = ivCompanyImg;
    this.ivErrorInto = ivErrorInto;
    this.ivOpera = ivOpera;
    this.line = line;
    this.rlMediaListItem = rlMediaListItem;
    this.rlMyReleaseStatus = rlMyReleaseStatus;
    this.topView = topView;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvMediaItemTime = tvMediaItemTime;
    this.tvMyMediaStatus = tvMyMediaStatus;
  }

  /**
   * Returns the root that bind received, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a RelativeLayout, or the cast before the return throws
   * ClassCastException even after all lookups pass. Each ViewBindings lookup returns null when no
   * view with that ID exists under the root.
   */
  @NonNull
  public static AdapterMediaListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the throw below, with id still holding the ID that failed.
    // For example, if iv_opera is absent, the first three checks pass, the fourth breaks, and the
    // message names iv_opera.
    missingId: {
      id = R.id.cl_media_content;
      ConstraintLayout clMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (clMediaContent == null) {
        break missingId;
      }

      id = R.id.iv_company_img;
      CircleImageView ivCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImg == null) {
        break missingId;
      }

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

      id = R.id.rl_media_list_item;
      RelativeLayout rlMediaListItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaListItem == null) {
        break missingId;
      }

      id = R.id.rl_my_release_status;
      RelativeLayout rlMyReleaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlMyReleaseStatus == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_media_item_time;
      TextView tvMediaItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaItemTime == null) {
        break missingId;
      }

      id = R.id.tv_my_media_status;
      TextView tvMyMediaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMediaStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view.
      return new AdapterMediaListItemBinding((RelativeLayout) rootView, clMediaContent,
          ivCompanyImg, ivErrorInto, ivOpera, line, rlMediaListItem, rlMyReleaseStatus, topView,
          tvCompanyAddress, tvCompanyName, tvMediaItemTime, tvMyMediaStatus);
    }
    // getResourceName turns the int ID back into its full package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
