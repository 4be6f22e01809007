/*
 * Binds the views of the dialog_get_reward layout to typed final fields, including the reward
 * coin, count and title texts and the RelativeLayout around the title. inflate builds the tree and
 * hands its root to bind. bind looks up ten required children by id in a fixed order and builds
 * the binding only after every lookup succeeds; otherwise it throws a NullPointerException naming
 * the absent id. The root must be a ConstraintLayout, because it is cast both for the root field
 * and for layout.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogGetRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authStatusImage;

  @NonNull
  public final CircleImageView authorImage;

  /**
   * Same object as the root, since bind casts the root into it instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout rewardTitleLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView rewardCoinText;

  @NonNull
  public final TextView rewardNumText;

  @NonNull
  public final TextView rewardTitleText;

  @NonNull
  public final TextView shopAroundText;

  /**
   * Only bind calls this, so every view passed in has already been found with the expected type.
   */
  private DialogGetRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authStatusImage, @NonNull CircleImageView authorImage,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout rewardTitleLayout,
      @NonNull TextView authorName, @NonNull TextView contentTitle, @NonNull TextView dismissText,
      @NonNull TextView rewardCoinText, @NonNull TextView rewardNumText,
      @NonNull TextView rewardTitleText, @NonNull TextView shopAroundText) {
    this.rootView = rootView;
    this.authStatusImage = authStatusImage;
    this.authorImage = authorImage;
    this.layout = layout;
    this.rewardTitleLayout = rewardTitleLayout;
    this.authorName = authorName;
    this.contentTitle = contentTitle;
    this.dismissText = dismissText;
    this.rewardCoinText = rewardCoinText;
    this.rewardNumText = rewardNumText;
    this.rewardTitleText = rewardTitleText;
    this.shopAroundText = shopAroundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree whose root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent create LayoutParams for the root
    // without adding it. Attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_auth_status;
      ImageView authStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (authStatusImage == null) {
        break missingId;
      }

      id = R.id.iv_author_img;
      CircleImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      // The root itself fills layout; this cast throws ClassCastException before any further
      // lookup if the top view is another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rl_reward_title;
      // The generic lookup result is cast to RelativeLayout on assignment, so a view with this id
      // of another class throws ClassCastException rather than counting as missing.
      RelativeLayout rewardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.tv_reward_coin;
      TextView rewardCoinText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCoinText == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView rewardNumText = ViewBindings.findChildViewById(rootView, id);
      if (rewardNumText == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView rewardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleText == null) {
        break missingId;
      }

      id = R.id.tv_shop_around;
      TextView shopAroundText = ViewBindings.findChildViewById(rootView, id);
      if (shopAroundText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which matches the @NonNull fields.
      return new DialogGetRewardBinding((ConstraintLayout) rootView, authStatusImage, authorImage,
          layout, rewardTitleLayout, authorName, contentTitle, dismissText, rewardCoinText,
          rewardNumText, rewardTitleText, shopAroundText);
    }
    // id names the lookup that failed, for example R.id.tv_reward_num when that text view is
    // absent, and getResourceName expands it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
