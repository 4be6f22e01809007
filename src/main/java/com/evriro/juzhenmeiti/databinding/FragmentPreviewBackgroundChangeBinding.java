/*
 * Binds a layout whose RelativeLayout root holds a SlidingTabLayout and a ViewPager, taken from
 * ids that differ from the field names (tab_preview_bg_class, vp_preview_bg). bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentPreviewBackgroundChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPreviewBackgroundChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBackgroundChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The tab layout is looked up first, so if both views are missing, only its id appears in the
    // message.
    missingId: {
      id = R.id.tab_preview_bg_class;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_preview_bg;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a non-RelativeLayout root then throws
      // a ClassCastException.
      return new FragmentPreviewBackgroundChangeBinding((RelativeLayout) rootView,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
