/*
 * Binds the activity_main layout: a BottomBarLayout with five BottomBarItem children, a Guideline,
 * a plain View and a NoScrollViewPager, all under a RelativeLayout root. inflate builds the tree,
 * and bind collects each child by id in a fixed order. If an id cannot be found, bind throws a
 * NullPointerException naming the first such id; otherwise every field is set once and never
 * changes.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBarLayout bottomBarLayout;

  @NonNull
  public final BottomBarItem bottomHome;

  @NonNull
  public final BottomBarItem bottomMedia;

  @NonNull
  public final BottomBarItem bottomMy;

  @NonNull
  public final BottomBarItem bottomRelease;

  @NonNull
  public final BottomBarItem bottomWallet;

  /**
   * Looked up under R.id.guideline8, not an id called guideline, so searching the layout by this
   * field's name will not find it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Filled from R.id.red_dot; the field name adds a View suffix that the id does not have.
   */
  @NonNull
  public final View redDotView;

  /**
   * Filled from R.id.viewpager; a view of another class under that id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBarLayout bottomBarLayout, @NonNull BottomBarItem bottomHome,
      @NonNull BottomBarItem bottomMedia, @NonNull BottomBarItem bottomMy,
      @NonNull BottomBarItem bottomRelease, @NonNull BottomBarItem bottomWallet,
      @NonNull Guideline guideline, @NonNull View redDot, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomHome = bottomHome;
    this.bottomMedia = bottomMedia;
    this.bottomMy = bottomMy;
    this.bottomRelease = bottomRelease;
    this.bottomWallet = bottomWallet;
    this.guideline = guideline;
    this.redDotView = redDot;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation; passing attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block lands on the error path with id holding the id that failed. A
    // complete pass returns from inside the block, so the throw is reached only when a view is
    // missing.
    missingId: {
      id = R.id.bottom_bar_layout;
      BottomBarLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_home;
      BottomBarItem bottomHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomHome == null) {
        break missingId;
      }

      id = R.id.bottom_media;
      BottomBarItem bottomMedia = ViewBindings.findChildViewById(rootView, id);
      if (bottomMedia == null) {
        break missingId;
      }

      id = R.id.bottom_my;
      BottomBarItem bottomMy = ViewBindings.findChildViewById(rootView, id);
      if (bottomMy == null) {
        break missingId;
      }

      id = R.id.bottom_release;
      BottomBarItem bottomRelease = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelease == null) {
        break missingId;
      }

      id = R.id.bottom_wallet;
      BottomBarItem bottomWallet = ViewBindings.findChildViewById(rootView, id);
      if (bottomWallet == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a root of another type
      // fails with ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomBarLayout, bottomHome,
          bottomMedia, bottomMy, bottomRelease, bottomWallet, guideline, redDot, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
