/*
 * Binds the media home layout, whose root is a LinearLayout holding scan and search icons, a title
 * bar, a sliding tab strip and a NoScrollViewPager. bind finds those five children under the root
 * in a fixed order, stops at the first one missing and throws with its resource name; otherwise it
 * builds the binding through the private constructor, so every public field is non-null.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentHomeMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMediaScan;

  @NonNull
  public final ImageView ivMediaSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SlidingTabLayout tabMediaHomeClass;

  @NonNull
  public final NoScrollViewPager viewpagerMediaHomeClass;

  private FragmentHomeMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMediaScan,
      @NonNull ImageView ivMediaSearch, @NonNull RelativeLayout rlTitle,
      @NonNull SlidingTabLayout tabMediaHomeClass,
      @NonNull NoScrollViewPager viewpagerMediaHomeClass) {
    this.rootView = rootView;
    this.ivMediaScan = ivMediaScan;
    this.ivMediaSearch = ivMediaSearch;
    this.rlTitle = rlTitle;
    this.tabMediaHomeClass = tabMediaHomeClass;
    this.viewpagerMediaHomeClass = viewpagerMediaHomeClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMediaBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id tracks the current lookup; if iv_media_scan is found but iv_media_search is not, the
      // exception names iv_media_search and the last three lookups are skipped.
      id = R.id.iv_media_scan;
      ImageView ivMediaScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaScan == null) {
        break missingId;
      }

      id = R.id.iv_media_search;
      ImageView ivMediaSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_media_home_class;
      SlidingTabLayout tabMediaHomeClass = ViewBindings.findChildViewById(rootView, id);
      if (tabMediaHomeClass == null) {
        break missingId;
      }

      id = R.id.viewpager_media_home_class;
      // The result is cast to NoScrollViewPager on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      NoScrollViewPager viewpagerMediaHomeClass = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMediaHomeClass == null) {
        break missingId;
      }

      // The root is cast only after all five children exist.
      return new FragmentHomeMediaBinding((LinearLayout) rootView, ivMediaScan, ivMediaSearch,
          rlTitle, tabMediaHomeClass, viewpagerMediaHomeClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
