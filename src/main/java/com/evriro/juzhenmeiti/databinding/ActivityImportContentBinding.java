/*
 * Binds the activity_import_content layout, whose root is a RelativeLayout, and exposes six
 * required children as public final fields. The inflate overloads only inflate the layout,
 * optionally attach it, and delegate to bind. bind performs every lookup and is the only caller of
 * the private constructor. A missing child aborts binding with a NullPointerException that names
 * its id, so holders never see a partly filled binding.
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

public final class ActivityImportContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView releaseBack;

  @NonNull
  public final RelativeLayout releaseTitle;

  @NonNull
  public final SlidingTabLayout releaseTabLayout;

  @NonNull
  public final TextView confirmText;

  /**
   * Looked up by R.id.view, the same generic id that ActivityHomeMediaSearchBinding uses for its
   * separator field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final NoScrollViewPager releasePager;

  private ActivityImportContentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView releaseBack, @NonNull RelativeLayout releaseTitle,
      @NonNull SlidingTabLayout releaseTabLayout, @NonNull TextView confirmText,
      @NonNull View separator, @NonNull NoScrollViewPager releasePager) {
    this.rootLayout = rootLayout;
    this.releaseBack = releaseBack;
    this.releaseTitle = releaseTitle;
    this.releaseTabLayout = releaseTabLayout;
    this.confirmText = confirmText;
    this.separator = separator;
    this.releasePager = releasePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, passing false to the inflater still applies layout parameters derived
   * from that parent, even if the root is never attached. Passing attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ActivityImportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in the order written. If both tv_confirm and vp_release are missing, the
    // exception names tv_confirm, the earlier of the two.
    missingId: {
      id = R.id.iv_import_release_back;
      ImageView releaseBack = ViewBindings.findChildViewById(rootView, id);
      if (releaseBack == null) {
        break missingId;
      }

      id = R.id.rl_import_release_title;
      RelativeLayout releaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (releaseTitle == null) {
        break missingId;
      }

      id = R.id.tab_release_title;
      SlidingTabLayout releaseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vp_release;
      NoScrollViewPager releasePager = ViewBindings.findChildViewById(rootView, id);
      if (releasePager == null) {
        break missingId;
      }

      // Each local reaching this line passed its null check. The cast makes a non-RelativeLayout
      // root fail with ClassCastException.
      return new ActivityImportContentBinding((RelativeLayout) rootView, releaseBack, releaseTitle,
          releaseTabLayout, confirmText, separator, releasePager);
    }
    // The break leaves id at the failed lookup, and getResourceName turns that integer into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
