/*
 * Binds the activity_search layout, whose root is a RelativeLayout, and exposes six required
 * children as typed final fields, among them an EditText, a SlidingTabLayout and a
 * NoScrollViewPager. The inflate overloads build the tree and pass it to bind, which finds each
 * child by id in a fixed order before calling the private constructor. A missing child ends bind
 * with a NullPointerException naming its resource, so every field of a built object is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final SlidingTabLayout tabSearchTitle;

  @NonNull
  public final NoScrollViewPager vpSearch;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivSearchBack,
      @NonNull RelativeLayout rlSearchTitle, @NonNull SlidingTabLayout tabSearchTitle,
      @NonNull NoScrollViewPager vpSearch) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.etSearchContent = etSearchContent;
    this.ivSearchBack = ivSearchBack;
    this.rlSearchTitle = rlSearchTitle;
    this.tabSearchTitle = tabSearchTitle;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so bind gets the layout root and
    // not the parent; a given parent still supplies LayoutParams, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order decides which id the error reports: if both et_search_content and vp_search are
      // absent, the message names et_search_content, because it is checked first.
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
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

      id = R.id.tab_search_title;
      SlidingTabLayout tabSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.vp_search;
      NoScrollViewPager vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new ActivitySearchBinding((RelativeLayout) rootView, dividerView, etSearchContent,
          ivSearchBack, rlSearchTitle, tabSearchTitle, vpSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
