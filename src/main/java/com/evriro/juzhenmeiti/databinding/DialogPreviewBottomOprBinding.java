/*
 * Binds the bottom operation panel of the preview dialog: a ConstraintLayout root with a bottom
 * container, a "down" text, a sliding tab strip, a separator and a ViewPager. Only bind is
 * offered, so the caller inflates the layout itself and passes in its root. bind resolves the five
 * children in order and throws on the first one missing. The tab strip and the pager are exposed
 * side by side, and wiring them together is left to the caller.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class DialogPreviewBottomOprBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView down;

  /**
   * A SlidingTabLayout from the flyco tablayout library; it is held under its concrete type so its
   * tab-strip methods can be called without a cast.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ViewPager viewPager;

  private DialogPreviewBottomOprBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clBottom, @NonNull TextView down,
      @NonNull SlidingTabLayout tabLayout, @NonNull View separatorView,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.clBottom = clBottom;
    this.down = down;
    this.tabLayout = tabLayout;
    this.separatorView = separatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPreviewBottomOprBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup that fails breaks out with id set to that view's id, and the only way to build
    // a binding is the return at the end of this block.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      // The field is named tabLayout, but the id being looked up is tab_preview_bottom_opr.
      id = R.id.tab_preview_bottom_opr;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Looked up last, so if both the tab strip and the pager are missing, the error names the
      // tab strip.
      id = R.id.vp_preview_bottom;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogPreviewBottomOprBinding((ConstraintLayout) rootView, clBottom, down,
          tabLayout, separatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
