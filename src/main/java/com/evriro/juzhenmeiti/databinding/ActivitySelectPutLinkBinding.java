/*
 * Binds the views of the activity_select_put_link layout to typed fields: a back button, a title
 * bar, a SlidingTabLayout and a ViewPager. Its root is a LinearLayout, which getRoot returns and
 * bind casts to. The inflate overloads inflate unattached, optionally add the root to a parent,
 * and call bind. bind checks four ids in order and throws naming the first one missing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * All four child fields are final and non-null because bind constructs the binding only once every
 * lookup has succeeded.
 */
public final class ActivitySelectPutLinkBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  private ActivitySelectPutLinkBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView backButton, @NonNull RelativeLayout titleLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager pager) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectPutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching needs attachToParent true and a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_put_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPutLinkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id.
    missingId: {
      id = R.id.iv_select_put_link_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_select_put_link_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The tab strip and the pager are looked up separately; this binding only holds references
      // and does not link them to each other.
      id = R.id.tab_put_link;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_put_link;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySelectPutLinkBinding((LinearLayout) rootView, backButton, titleLayout,
          tabLayout, pager);
    }
    // Example: if vp_put_link is missing, the three earlier lookups pass and the message names
    // that entry in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
