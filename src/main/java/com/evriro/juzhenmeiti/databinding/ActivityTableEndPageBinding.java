/*
 * Wraps the views of the activity_table_end_page layout in one object with typed fields, so
 * callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind. Both routes end in bind, which
 * finds each required child by id and only then calls the private constructor. If any child is
 * absent, bind throws instead of returning, so an instance that exists never holds a null field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class ActivityTableEndPageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the layout's outer RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputRemark;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final ImageView ivTableEndPageBack;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlTableEndPageTitle;

  @NonNull
  public final TextView tvAddJumpLink;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSubmitName;

  @NonNull
  public final TextView tvUploadImgHint;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before passing it here.
   */
  private ActivityTableEndPageBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputRemark, @NonNull RoundCornerImageView ivImage,
      @NonNull ImageView ivImgDelete, @NonNull ImageView ivTableEndPageBack,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlTableEndPageTitle,
      @NonNull TextView tvAddJumpLink, @NonNull TextView tvConfirm, @NonNull TextView tvLink,
      @NonNull TextView tvSubmitName, @NonNull TextView tvUploadImgHint) {
    this.rootView = rootView;
    this.etInputRemark = etInputRemark;
    this.ivImage = ivImage;
    this.ivImgDelete = ivImgDelete;
    this.ivTableEndPageBack = ivTableEndPageBack;
    this.rlImg = rlImg;
    this.rlTableEndPageTitle = rlTableEndPageTitle;
    this.tvAddJumpLink = tvAddJumpLink;
    this.tvConfirm = tvConfirm;
    this.tvLink = tvLink;
    this.tvSubmitName = tvSubmitName;
    this.tvUploadImgHint = tvUploadImgHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to resolve against, and
    // the result stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always false here and is done by hand below, so bind runs on the same tree in both cases.
    View root = inflater.inflate(R.layout.activity_table_end_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableEndPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, skipping the return.
    // id then still holds the id of the first view found missing, in the order listed.
    missingId: {
      id = R.id.et_input_remark;
      EditText etInputRemark = ViewBindings.findChildViewById(rootView, id);
      if (etInputRemark == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // findChildViewById is generic, so a view under iv_image that is not a RoundCornerImageView
      // fails with ClassCastException on this assignment rather than returning null.
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      id = R.id.iv_table_end_page_back;
      ImageView ivTableEndPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableEndPageBack == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_table_end_page_title;
      RelativeLayout rlTableEndPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEndPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_jump_link;
      TextView tvAddJumpLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAddJumpLink == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_submit_name;
      TextView tvSubmitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitName == null) {
        break missingId;
      }

      id = R.id.tv_upload_img_hint;
      TextView tvUploadImgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImgHint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityTableEndPageBinding((RelativeLayout) rootView, etInputRemark, ivImage,
          ivImgDelete, ivTableEndPageBack, rlImg, rlTableEndPageTitle, tvAddJumpLink, tvConfirm,
          tvLink, tvSubmitName, tvUploadImgHint);
    }
    // getResourceName returns the full package:type/entry form, so if iv_image were absent the
    // message would end in <package>:id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
