/*
 * Holds typed references to the release media type screen's back button, title bar, media type
 * list and confirm text, so callers avoid repeated view lookups. Both inflate overloads end in
 * bind, which searches the root for each required child and builds an instance only when all four
 * are found. The first missing view stops binding with a NullPointerException that names its id.
 * The root is cast rather than looked up, so the layout's top element must be a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * All fields are final and set once by the private constructor, so the view references of a
 * binding never change after it is built.
 */
public final class ActivityReleaseMediaTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView mediaTypeList;

  @NonNull
  public final TextView confirm;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; this
   * is what keeps the NonNull fields non-null.
   */
  private ActivityReleaseMediaTypeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backButton, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView mediaTypeList, @NonNull TextView confirm) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.mediaTypeList = mediaTypeList;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityReleaseMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view to it.
    View root = inflater.inflate(R.layout.activity_release_media_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseMediaTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the failed lookup, which skips the return
    // and reaches the throw below.
    missingId: {
      id = R.id.iv_media_type_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_media_type_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_media_type_list;
      RecyclerView mediaTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityReleaseMediaTypeBinding((RelativeLayout) rootView, backButton, titleLayout,
          mediaTypeList, confirm);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
