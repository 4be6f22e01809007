/*
 * Gives typed access to the views of the activity_business layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and pass the result to bind. bind finds six views by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityBusinessBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivFollowBack;

  @NonNull
  public final RelativeLayout rlBusinessTitle;

  @NonNull
  public final RecyclerView rvFollowItem;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  @NonNull
  public final View viewLine;

  /**
   * Private so that every instance comes from bind with all six views already found.
   */
  private ActivityBusinessBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivFollowBack, @NonNull RelativeLayout rlBusinessTitle,
      @NonNull RecyclerView rvFollowItem, @NonNull TextView tvBusinessName,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.ivFollowBack = ivFollowBack;
    this.rlBusinessTitle = rlBusinessTitle;
    this.rvFollowItem = rvFollowItem;
    this.tvBusinessName = tvBusinessName;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; parent may be null only
    // when attachToParent is false, since the attach step calls addView on it.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On any failed lookup the break leaves this block with id set to the missing view's id; the
    // return inside it runs only when all six lookups succeed.
    missingId: {
      id = R.id.iv_follow_back;
      ImageView ivFollowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBack == null) {
        break missingId;
      }

      id = R.id.rl_business_title;
      RelativeLayout rlBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessTitle == null) {
        break missingId;
      }

      id = R.id.rv_follow_item;
      RecyclerView rvFollowItem = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowItem == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this id fails with ClassCastException rather than as a missing view.
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class under this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBusinessBinding((LinearLayout) rootView, ivFollowBack, rlBusinessTitle,
          rvFollowItem, tvBusinessName, unaversalRefreshLayout, viewLine);
    }
    // Example: if rv_follow_item is absent, the first two lookups succeed, id holds
    // R.id.rv_follow_item, and its resource name becomes the message; the remaining three lookups
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
