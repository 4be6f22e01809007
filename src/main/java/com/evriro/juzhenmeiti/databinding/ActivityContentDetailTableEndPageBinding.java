/*
 * Binds the views of the activity_content_detail_table_end_page layout to typed public fields.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each child by ID and hands them all to the private constructor. A missing child makes bind throw
 * at the first absent ID instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class ActivityContentDetailTableEndPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final ImageView ivTableEndPageBack;

  @NonNull
  public final RelativeLayout rlTableEndPageTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputRemark;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSubmitName;

  /**
   * Private so that instances come only from bind, once every child has been found; it only stores
   * the references.
   */
  private ActivityContentDetailTableEndPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView ivImage, @NonNull ImageView ivTableEndPageBack,
      @NonNull RelativeLayout rlTableEndPageTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputRemark, @NonNull TextView tvLink, @NonNull TextView tvSubmitName) {
    this.rootLayout = rootView;
    this.ivImage = ivImage;
    this.ivTableEndPageBack = ivTableEndPageBack;
    this.rlTableEndPageTitle = rlTableEndPageTitle;
    this.tvConfirm = tvConfirm;
    this.tvInputRemark = tvInputRemark;
    this.tvLink = tvLink;
    this.tvSubmitName = tvSubmitName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflate with no parent and no attach, so the root gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityContentDetailTableEndPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityContentDetailTableEndPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root and uses parent
    // only for layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_content_detail_table_end_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException; children are
   * searched below it by ID in a fixed order.
   */
  @NonNull
  public static ActivityContentDetailTableEndPageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view. If
    // tv_link is absent, for instance, tv_submit_name is never looked up and the message names
    // tv_link.
    missingId: {
      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_table_end_page_back;
      ImageView ivTableEndPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableEndPageBack == null) {
        break missingId;
      }

      id = R.id.rl_table_end_page_title;
      RelativeLayout rlTableEndPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableEndPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_remark;
      TextView tvInputRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRemark == null) {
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

      return new ActivityContentDetailTableEndPageBinding((RelativeLayout) rootView, ivImage,
          ivTableEndPageBack, rlTableEndPageTitle, tvConfirm, tvInputRemark, tvLink, tvSubmitName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
