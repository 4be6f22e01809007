/*
 * Binds the activity_table_logics_setting layout: a ConstraintLayout root with a back button,
 * title bar, SlidingTabLayout, a plain view, a NoScrollViewPager and an included bottom section.
 * The included section is not stored as a raw view. Instead it is wrapped in a
 * LogicsBottomItemBinding, built by that class's bind from the found view. As in the sibling
 * bindings, inflate routes through bind, which throws on the first missing id and constructs only
 * when every lookup succeeds.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityTableLogicsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding created from the view found by cl_logics_bottom, not that view itself.
   */
  @NonNull
  public final LogicsBottomItemBinding clLogicsBottom;

  @NonNull
  public final ImageView ivTableLogicsBack;

  @NonNull
  public final RelativeLayout rlTableLogicsTitle;

  @NonNull
  public final SlidingTabLayout tabTableLogics;

  /**
   * Typed only as View, so any view class under id view4 satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final NoScrollViewPager vpTableLogics;

  private ActivityTableLogicsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LogicsBottomItemBinding clLogicsBottom, @NonNull ImageView ivTableLogicsBack,
      @NonNull RelativeLayout rlTableLogicsTitle, @NonNull SlidingTabLayout tabTableLogics,
      @NonNull View view4, @NonNull NoScrollViewPager vpTableLogics) {
    this.rootView = rootView;
    this.clLogicsBottom = clLogicsBottom;
    this.ivTableLogicsBack = ivTableLogicsBack;
    this.rlTableLogicsTitle = rlTableLogicsTitle;
    this.tabTableLogics = tabTableLogics;
    this.view4 = view4;
    this.vpTableLogics = vpTableLogics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableLogicsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableLogicsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_table_logics_setting, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableLogicsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_logics_bottom;
      View clLogicsBottom = ViewBindings.findChildViewById(rootView, id);
      if (clLogicsBottom == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so the nested bind runs
      // even if a later view turns out to be missing and the whole call then throws.
      LogicsBottomItemBinding binding_clLogicsBottom = LogicsBottomItemBinding.bind(clLogicsBottom);

      id = R.id.iv_table_logics_back;
      ImageView ivTableLogicsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableLogicsBack == null) {
        break missingId;
      }

      id = R.id.rl_table_logics_title;
      RelativeLayout rlTableLogicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableLogicsTitle == null) {
        break missingId;
      }

      id = R.id.tab_table_logics;
      SlidingTabLayout tabTableLogics = ViewBindings.findChildViewById(rootView, id);
      if (tabTableLogics == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.vp_table_logics;
      NoScrollViewPager vpTableLogics = ViewBindings.findChildViewById(rootView, id);
      if (vpTableLogics == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw included view, in the second slot.
      return new ActivityTableLogicsSettingBinding((ConstraintLayout) rootView,
          binding_clLogicsBottom, ivTableLogicsBack, rlTableLogicsTitle, tabTableLogics, view4,
          vpTableLogics);
    }
    // id still holds the last id assigned before the break. For example, a missing
    // tab_table_logics gives a message ending in id/tab_table_logics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
