/*
 * Binds a friend list row with a ConstraintLayout root, an image and three text views. bind takes
 * the inflated row and treats the root itself as friendLayout. It then finds the other four
 * children by ID and builds the binding. If any of them is absent, it throws a
 * NullPointerException that names that child's resource.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterMyFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView: it is the cast root, not a child that was looked up.
   */
  @NonNull
  public final ConstraintLayout friendLayout;

  @NonNull
  public final CircleImageView ivFriendImg;

  @NonNull
  public final TextView tvFirendTime;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendType;

  private AdapterMyFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout friendLayout, @NonNull CircleImageView ivFriendImg,
      @NonNull TextView tvFirendTime, @NonNull TextView tvFriendName,
      @NonNull TextView tvFriendType) {
    this.rootView = rootView;
    this.friendLayout = friendLayout;
    this.ivFriendImg = ivFriendImg;
    this.tvFirendTime = tvFirendTime;
    this.tvFriendName = tvFriendName;
    this.tvFriendType = tvFriendType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyFriendItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This runs before id is assigned, so a root that is not a ConstraintLayout fails here with
      // ClassCastException. Once the cast succeeds, each break is preceded by an assignment to id,
      // so the throw below always reports the lookup that failed.
      ConstraintLayout friendLayout = (ConstraintLayout) rootView;

      id = R.id.iv_friend_img;
      CircleImageView ivFriendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendImg == null) {
        break missingId;
      }

      id = R.id.tv_firend_time;
      TextView tvFirendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirendTime == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_type;
      TextView tvFriendType = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendType == null) {
        break missingId;
      }

      // friendLayout and the first argument are the same view.
      return new AdapterMyFriendItemBinding((ConstraintLayout) rootView, friendLayout, ivFriendImg,
          tvFirendTime, tvFriendName, tvFriendType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
