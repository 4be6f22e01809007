/*
 * Binds the views of the dialog_dismiss_reward layout to typed final fields. inflate builds the
 * view tree and passes its root to bind, which looks up seven required children by id in a fixed
 * order and builds the binding only when every lookup succeeds. A missing child ends bind with a
 * NullPointerException, and a root that is not a ConstraintLayout fails a cast, so a returned
 * binding always holds one complete tree.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDismissRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authStatusImage;

  @NonNull
  public final CircleImageView authorImage;

  /**
   * Refers to the same object as getRoot(), because bind fills it by casting the root rather than
   * by looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView shopAroundText;

  /**
   * Private, so every instance comes from bind after each view has been found and typed.
   */
  private DialogDismissRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authStatusImage, @NonNull CircleImageView authorImage,
      @NonNull ConstraintLayout layout, @NonNull TextView authorName,
      @NonNull TextView contentTitle, @NonNull TextView dismissText,
      @NonNull TextView rewardTitle, @NonNull TextView shopAroundText) {
    this.rootView = rootView;
    this.authStatusImage = authStatusImage;
    this.authorImage = authorImage;
    this.layout = layout;
    this.authorName = authorName;
    this.contentTitle = contentTitle;
    this.dismissText = dismissText;
    this.rewardTitle = rewardTitle;
    this.shopAroundText = shopAroundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDismissRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams made by a parent, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDismissRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies LayoutParams, and the
    // addView below does the attaching, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_dismiss_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDismissRewardBinding bind(@NonNull View rootView) {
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

      // Taken from the root itself, not looked up; throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      id = R.id.tv_reward_title;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_around;
      TextView shopAroundText = ViewBindings.findChildViewById(rootView, id);
      if (shopAroundText == null) {
        break missingId;
      }

      return new DialogDismissRewardBinding((ConstraintLayout) rootView, authStatusImage,
          authorImage, layout, authorName, contentTitle, dismissText, rewardTitle, shopAroundText);
    }
    // id still holds the failed lookup. For example, a tree lacking tv_dismiss arrives with id
    // equal to R.id.tv_dismiss, and getResourceName turns it into the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
