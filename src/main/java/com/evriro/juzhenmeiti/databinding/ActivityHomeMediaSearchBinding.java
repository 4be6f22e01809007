/*
 * Inflates or binds the activity_home_media_search layout and exposes its six required child views
 * as final fields, each typed by its widget class. Callers either pass a LayoutInflater to an
 * inflate overload, which inflates the layout and hands the root to bind, or call bind directly on
 * a root that is already inflated. Both paths end in bind. bind is the only caller of the private
 * constructor, and it throws NullPointerException naming the first missing id, so a returned
 * binding has every field set.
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

public final class ActivityHomeMediaSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final RelativeLayout searchTitle;

  @NonNull
  public final SlidingTabLayout searchTabLayout;

  /**
   * Bound from the plain id R.id.view rather than a name specific to this screen;
   * ActivityImportContentBinding binds its separator from the same id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final NoScrollViewPager searchPager;

  private ActivityHomeMediaSearchBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText searchContent, @NonNull ImageView searchBack,
      @NonNull RelativeLayout searchTitle, @NonNull SlidingTabLayout searchTabLayout,
      @NonNull View separator, @NonNull NoScrollViewPager searchPager) {
    this.rootLayout = rootLayout;
    this.searchContent = searchContent;
    this.searchBack = searchBack;
    this.searchTitle = searchTitle;
    this.searchTabLayout = searchTabLayout;
    this.separator = separator;
    this.searchPager = searchPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHomeMediaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so a non-null parent only supplies layout
   * parameters. The root is then added by hand with addView, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityHomeMediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_media_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMediaSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.rl_search_title;
      RelativeLayout searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.tab_search_title;
      SlidingTabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vp_search;
      NoScrollViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new ActivityHomeMediaSearchBinding((RelativeLayout) rootView, searchContent,
          searchBack, searchTitle, searchTabLayout, separator, searchPager);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, if iv_search_back is absent, the message ends with its full resource name in the
    // form package:id/iv_search_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
