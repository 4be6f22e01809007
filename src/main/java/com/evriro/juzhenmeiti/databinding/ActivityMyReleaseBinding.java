/*
 * Holds typed references to the views of the activity_my_release layout, including a
 * SlidingTabLayout and a NoScrollViewPager. Both inflate overloads inflate the layout and delegate
 * to bind. bind checks seven ids in order and builds the binding only when all are present. When
 * an id is absent, the message names the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyReleaseBinding implements ViewBinding {
  /**
   * This is the root passed to bind, kept as the same object and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView newBuildText;

  /**
   * This field and lineView are typed as plain View, so any view class under their ids satisfies
   * the lookup, and only absence can fail there.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final NoScrollViewPager releasePager;

  /**
   * Only bind calls this, once each lookup has succeeded.
   */
  private ActivityMyReleaseBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backImage, @NonNull RelativeLayout titleLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView newBuildText,
      @NonNull View dividerView, @NonNull View lineView,
      @NonNull NoScrollViewPager releasePager) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.newBuildText = newBuildText;
    this.dividerView = dividerView;
    this.lineView = lineView;
    this.releasePager = releasePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root that receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_my_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReleaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this block skips the return and goes to the error code, leaving id set to the
    // failed lookup.
    missingId: {
      // This sequence is the reporting order. For example, if both iv_my_release_back and
      // vp_release are absent, only iv_my_release_back is named.
      id = R.id.iv_my_release_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rl_my_release_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tab_release_title;
      // The lookup casts to SlidingTabLayout, so a different view class under this id throws
      // ClassCastException, not the missing-id error.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_build;
      TextView newBuildText = ViewBindings.findChildViewById(rootView, id);
      if (newBuildText == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.vp_release;
      NoScrollViewPager releasePager = ViewBindings.findChildViewById(rootView, id);
      if (releasePager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. The cast runs only after every child was found.
      return new ActivityMyReleaseBinding((RelativeLayout) rootView, backImage, titleLayout,
          tabLayout, newBuildText, dividerView, lineView, releasePager);
    }
    // The numeric id is converted to its resource name, for example ending in
    // id/tab_release_title, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
