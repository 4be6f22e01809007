/*
 * Binds a message list row: a RelativeLayout root holding a nested RelativeLayout, a plain View
 * and three TextViews. inflate builds the row from adapter_my_message_item and hands it to bind.
 * bind finds the five children in a fixed order and calls the private constructor only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterMyMessageItemBinding implements ViewBinding {
  /**
   * The row root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMessageItem;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private AdapterMyMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMessageItem, @NonNull View topView,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.rlMessageItem = rlMessageItem;
    this.topView = topView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the row root, which bind needs. Passing
    // parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.adapter_my_message_item, parent, false);
    // Adding the row by hand requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with rl_message_item and top_view present but tv_message_content absent, the third
    // check breaks out, id still equals R.id.tv_message_content, and the exception message carries
    // that resource name.
    missingId: {
      id = R.id.rl_message_item;
      RelativeLayout rlMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageItem == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null. The cast requires the root to
      // be a RelativeLayout.
      return new AdapterMyMessageItemBinding((RelativeLayout) rootView, rlMessageItem, topView,
          tvMessageContent, tvMessageTime, tvMessageTitle);
    }
    // Runs only after a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
