/*
 * Binds the adapter_second_client_add_item layout: a ConstraintLayout root, a CircleImageView and
 * three TextViews. inflate creates the tree and delegates to bind. bind resolves the four children
 * in order and returns the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterSecondClientAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a separate child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView friendImage;

  @NonNull
  public final TextView addFriendCount;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView friendType;

  private AdapterSecondClientAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView friendImage,
      @NonNull TextView addFriendCount, @NonNull TextView friendName, @NonNull TextView friendType) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.friendImage = friendImage;
    this.addFriendCount = addFriendCount;
    this.friendName = friendName;
    this.friendType = friendType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecondClientAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred until after inflation, so the view passed to bind is always this
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_second_client_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecondClientAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_friend_img;
      CircleImageView friendImage = ViewBindings.findChildViewById(rootView, id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_count;
      TextView addFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (addFriendCount == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_type;
      TextView friendType = ViewBindings.findChildViewById(rootView, id);
      if (friendType == null) {
        break missingId;
      }

      return new AdapterSecondClientAddItemBinding((ConstraintLayout) rootView, contentLayout,
          friendImage, addFriendCount, friendName, friendType);
    }
    // Runs only after a break, with id set to the lookup that returned null. For example, a
    // missing tv_friend_name yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
