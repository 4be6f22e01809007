/*
 * Gives typed, ready-made references to the home screen layout's children so callers need no
 * repeated id lookups. A caller passes an inflated root to bind, which finds each required child
 * by resource id in a fixed order and passes them all to the private constructor, the only place
 * the final fields are set. If any child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomInvite;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final RelativeLayout rlHomeTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SlidingTabLayout tabHomeClass;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewpagerHomeClass;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottomInvite,
      @NonNull ImageView ivTitleMore, @NonNull RelativeLayout rlHomeTitle,
      @NonNull RelativeLayout rlTitle, @NonNull SlidingTabLayout tabHomeClass,
      @NonNull TextView tvHomeSearch, @NonNull TextView tvInvite, @NonNull TextView tvScan,
      @NonNull View viewLine, @NonNull ViewPager viewpagerHomeClass) {
    this.rootView = rootView;
    this.ivBottomInvite = ivBottomInvite;
    this.ivTitleMore = ivTitleMore;
    this.rlHomeTitle = rlHomeTitle;
    this.rlTitle = rlTitle;
    this.tabHomeClass = tabHomeClass;
    this.tvHomeSearch = tvHomeSearch;
    this.tvInvite = tvInvite;
    this.tvScan = tvScan;
    this.viewLine = viewLine;
    this.viewpagerHomeClass = viewpagerHomeClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it names the missing view: if
      // iv_bottom_invite is found but iv_title_more is not, the message names iv_title_more and
      // the other eight lookups never run.
      id = R.id.iv_bottom_invite;
      ImageView ivBottomInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomInvite == null) {
        break missingId;
      }

      id = R.id.iv_title_more;
      ImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.rl_home_title;
      RelativeLayout rlHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_home_class;
      SlidingTabLayout tabHomeClass = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeClass == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager_home_class;
      ViewPager viewpagerHomeClass = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHomeClass == null) {
        break missingId;
      }

      // The cast runs only once all ten children are found; a root that is some other ViewGroup
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, ivBottomInvite, ivTitleMore,
          rlHomeTitle, rlTitle, tabHomeClass, tvHomeSearch, tvInvite, tvScan, viewLine,
          viewpagerHomeClass);
    }
    // getResourceName gives the full package:type/entry name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
