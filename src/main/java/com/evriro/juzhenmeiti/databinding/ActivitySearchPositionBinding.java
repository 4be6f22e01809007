/*
 * Binds the views of the activity_search_position layout to typed fields. The inflate methods
 * inflate the layout and pass its root to bind, or a caller can pass an inflated root to bind
 * directly. bind looks up each required child by ID in a fixed order and builds the binding only
 * if all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivitySearchPositionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root is another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final RecyclerView rvAddressInfo;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private ActivitySearchPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView imageView4,
      @NonNull ImageView ivSearchBack, @NonNull RelativeLayout rlSearchTitle,
      @NonNull RecyclerView rvAddressInfo, @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.imageView4 = imageView4;
    this.ivSearchBack = ivSearchBack;
    this.rlSearchTitle = rlSearchTitle;
    this.rvAddressInfo = rvAddressInfo;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPositionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the child that was not
    // found. If imageView4 and rv_address_info were both missing, imageView4 is reported.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.rl_search_title;
      RelativeLayout rlSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_address_info;
      RecyclerView rvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressInfo == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. No child here is a nested binding; each is
      // passed as the view that was found.
      return new ActivitySearchPositionBinding((ConstraintLayout) rootView, etSearchContent,
          imageView4, ivSearchBack, rlSearchTitle, rvAddressInfo, unaversalRefreshLayout);
    }
    // The resource name, in the form package:type/entry, tells which view in the XML is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
