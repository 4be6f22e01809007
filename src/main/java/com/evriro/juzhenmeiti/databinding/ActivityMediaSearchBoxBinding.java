/*
 * Binds the activity_media_search_box tree into typed fields: a search EditText, a back ImageView,
 * a refresh layout, a RecyclerView and two included state layouts held as nested bindings. inflate
 * creates the tree unattached, adds it to parent when asked and calls bind. bind checks six IDs in
 * order and wraps each include as soon as its root is found. Any absent ID stops construction with
 * a NullPointerException that names it.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

/**
 * Binds the views of the activity_media_search_box layout (MediaSearchActivity: search box over
 * the result list), whose root must be a LinearLayout.
 */
public final class ActivityMediaSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the error_layout include; callers reach its inner views through this
   * object, not by ID.
   */
  @NonNull
  public final NoMarginNetworkRefreshBinding errorLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final NoMarginMessageBinding noDataLayout;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMedia;

  private ActivityMediaSearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull NoMarginNetworkRefreshBinding errorLayout, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchBack, @NonNull NoMarginMessageBinding noDataLayout,
      @NonNull UnaversalRefreshLayout refreshLayout, @NonNull RecyclerView rvMedia) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.etSearch = etSearch;
    this.ivSearchBack = ivSearchBack;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rvMedia = rvMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout root rather than parent;
    // parent is still passed so the root's layout attributes are turned into LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_media_search_box, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed check breaks to the throw after it, and id still names the lookup
    // that failed.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Built immediately, so a view missing inside error_layout throws from
      // NoMarginNetworkRefreshBinding.bind before et_search is even checked.
      NoMarginNetworkRefreshBinding binding_errorLayout = NoMarginNetworkRefreshBinding.bind(errorLayout);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoMarginMessageBinding binding_noDataLayout = NoMarginMessageBinding.bind(noDataLayout);

      id = R.id.refresh_layout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException, but only
      // after all six lookups have succeeded.
      return new ActivityMediaSearchBoxBinding((LinearLayout) rootView, binding_errorLayout,
          etSearch, ivSearchBack, binding_noDataLayout, refreshLayout, rvMedia);
    }
    // Example: a layout without rv_media arrives here with id equal to R.id.rv_media, so the
    // message ends in :id/rv_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
