/*
 * Wraps the activity_media_business layout in typed references to its root and its 33 required
 * children, so an activity can use them directly. Both inflate overloads create the layout
 * unattached and hand the root to bind. bind looks up each child by id in a fixed order and wraps
 * the ll_no_message include in its own binding. It builds the instance through the private
 * constructor only once every lookup succeeds. The first failed lookup ends the search and throws
 * an exception carrying that id's resource name.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

import com.evriro.juzhenmeiti.widget.DrawableCenterRadioButton;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import de.hdodenhof.circleimageview.CircleImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMediaBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under id cl_item. Several field names differ from their ids, so trace a field back to
   * the layout through its lookup in bind, not through its name.
   */
  @NonNull
  public final CoordinatorLayout itemLayout;

  @NonNull
  public final ConstraintLayout mediaInfo;

  /**
   * Looked up from cl_media_title as a RelativeLayout; the declared type, not the id prefix,
   * decides the cast, and a mismatch with the layout throws ClassCastException when bind assigns
   * the view.
   */
  @NonNull
  public final RelativeLayout mediaTitle;

  @NonNull
  public final ImageView mediaBg;

  /**
   * A CircleImageView from the hdodenhof library; the layout must declare this exact class (or a
   * subclass) for the generic lookup's cast to succeed.
   */
  @NonNull
  public final CircleImageView mediaImg;

  @NonNull
  public final ImageView slideTop;

  /**
   * A nested binding for the ll_no_message include; its children are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final MediaBusinessNoMessageBinding noMessage;

  @NonNull
  public final LinearLayout tabData;

  @NonNull
  public final DrawableCenterRadioButton mediaShop;

  /**
   * Bound from rb_new_release; the Button suffix in the field name does not appear in the id.
   */
  @NonNull
  public final DrawableCenterRadioButton newReleaseButton;

  @NonNull
  public final RelativeLayout defaultTitle;

  @NonNull
  public final RelativeLayout mediaData;

  @NonNull
  public final RelativeLayout mediaService;

  @NonNull
  public final RelativeLayout slideTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final SlidingTabLayout mediaBusinessTitle;

  /**
   * Bound from toolbar_title, not from an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView changeBg;

  @NonNull
  public final TextView mediaBack;

  @NonNull
  public final TextView mediaCompany;

  @NonNull
  public final TextView mediaDesc;

  @NonNull
  public final TextView mediaFollow;

  @NonNull
  public final TextView mediaFollowHint;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaNameHint;

  @NonNull
  public final TextView mediaPrice;

  @NonNull
  public final TextView mediaPriceHint;

  @NonNull
  public final TextView whiteBack;

  /**
   * Bound from the plain id view, and divider1 from view1; these plain View fields carry no
   * content of their own here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View viewLine;

  /**
   * Bound from vp_media_business, a NoScrollViewPager from the app's own widget package.
   */
  @NonNull
  public final NoScrollViewPager businessPager;

  /**
   * Private, so only bind can create an instance, and only with all 33 references non-null.
   */
  private ActivityMediaBusinessBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout itemLayout, @NonNull ConstraintLayout mediaInfo,
      @NonNull RelativeLayout mediaTitle, @NonNull ImageView mediaBg,
      @NonNull CircleImageView mediaImg, @NonNull ImageView slideTop,
      @NonNull MediaBusinessNoMessageBinding noMessage, @NonNull LinearLayout tabData,
      @NonNull DrawableCenterRadioButton mediaShop,
      @NonNull DrawableCenterRadioButton newReleaseButton, @NonNull RelativeLayout defaultTitle,
      @NonNull RelativeLayout mediaData, @NonNull RelativeLayout mediaService,
      @NonNull RelativeLayout slideTitle, @NonNull RelativeLayout title,
      @NonNull SlidingTabLayout mediaBusinessTitle, @NonNull Toolbar toolbar,
      @NonNull TextView changeBg, @NonNull TextView mediaBack, @NonNull TextView mediaCompany,
      @NonNull TextView mediaDesc, @NonNull TextView mediaFollow,
      @NonNull TextView mediaFollowHint, @NonNull TextView mediaName,
      @NonNull TextView mediaNameHint, @NonNull TextView mediaPrice,
      @NonNull TextView mediaPriceHint, @NonNull TextView whiteBack, @NonNull View divider,
      @NonNull View divider1, @NonNull View viewLine, @NonNull NoScrollViewPager businessPager) {
    this.root = root;
    this.appBar = appBar;
    this.itemLayout = itemLayout;
    this.mediaInfo = mediaInfo;
    this.mediaTitle = mediaTitle;
    this.mediaBg = mediaBg;
    this.mediaImg = mediaImg;
    this.slideTop = slideTop;
    this.noMessage = noMessage;
    this.tabData = tabData;
    this.mediaShop = mediaShop;
    this.newReleaseButton = newReleaseButton;
    this.defaultTitle = defaultTitle;
    this.mediaData = mediaData;
    this.mediaService = mediaService;
    this.slideTitle = slideTitle;
    this.title = title;
    this.mediaBusinessTitle = mediaBusinessTitle;
    this.toolbar = toolbar;
    this.changeBg = changeBg;
    this.mediaBack = mediaBack;
    this.mediaCompany = mediaCompany;
    this.mediaDesc = mediaDesc;
    this.mediaFollow = mediaFollow;
    this.mediaFollowHint = mediaFollowHint;
    this.mediaName = mediaName;
    this.mediaNameHint = mediaNameHint;
    this.mediaPrice = mediaPrice;
    this.mediaPriceHint = mediaPriceHint;
    this.whiteBack = whiteBack;
    this.divider = divider;
    this.divider1 = divider1;
    this.viewLine = viewLine;
    this.businessPager = businessPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps one bind path for both cases;
    // attachToParent set to true needs a non-null parent, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_media_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break exits this block with id set to the lookup that just failed; only reaching the
    // return at the end produces a binding.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_item;
      CoordinatorLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.cl_media_info;
      ConstraintLayout mediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfo == null) {
        break missingId;
      }

      id = R.id.cl_media_title;
      RelativeLayout mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.iv_media_bg;
      ImageView mediaBg = ViewBindings.findChildViewById(rootView, id);
      if (mediaBg == null) {
        break missingId;
      }

      id = R.id.iv_media_img;
      CircleImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.iv_slide_top;
      ImageView slideTop = ViewBindings.findChildViewById(rootView, id);
      if (slideTop == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }
      // Runs only after the included root has been found, so the nested bind is never handed null.
      MediaBusinessNoMessageBinding binding_noMessage = MediaBusinessNoMessageBinding.bind(noMessage);

      id = R.id.ll_tab_data;
      LinearLayout tabData = ViewBindings.findChildViewById(rootView, id);
      if (tabData == null) {
        break missingId;
      }

      id = R.id.rb_media_shop;
      DrawableCenterRadioButton mediaShop = ViewBindings.findChildViewById(rootView, id);
      if (mediaShop == null) {
        break missingId;
      }

      id = R.id.rb_new_release;
      DrawableCenterRadioButton newReleaseButton = ViewBindings.findChildViewById(rootView, id);
      if (newReleaseButton == null) {
        break missingId;
      }

      id = R.id.rl_default_title;
      RelativeLayout defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.rl_media_data;
      RelativeLayout mediaData = ViewBindings.findChildViewById(rootView, id);
      if (mediaData == null) {
        break missingId;
      }

      id = R.id.rl_media_service;
      RelativeLayout mediaService = ViewBindings.findChildViewById(rootView, id);
      if (mediaService == null) {
        break missingId;
      }

      id = R.id.rl_slide_title;
      RelativeLayout slideTitle = ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tab_media_business_title;
      SlidingTabLayout mediaBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaBusinessTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // The lookup type is androidx.appcompat's Toolbar, so the layout must use that class rather
      // than the framework android.widget.Toolbar, or the cast fails.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_bg;
      TextView changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      id = R.id.tv_media_back;
      TextView mediaBack = ViewBindings.findChildViewById(rootView, id);
      if (mediaBack == null) {
        break missingId;
      }

      id = R.id.tv_media_company;
      TextView mediaCompany = ViewBindings.findChildViewById(rootView, id);
      if (mediaCompany == null) {
        break missingId;
      }

      id = R.id.tv_media_desc;
      TextView mediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (mediaDesc == null) {
        break missingId;
      }

      id = R.id.tv_media_follow;
      TextView mediaFollow = ViewBindings.findChildViewById(rootView, id);
      if (mediaFollow == null) {
        break missingId;
      }

      id = R.id.tv_media_follow_hint;
      TextView mediaFollowHint = ViewBindings.findChildViewById(rootView, id);
      if (mediaFollowHint == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_name_hint;
      TextView mediaNameHint = ViewBindings.findChildViewById(rootView, id);
      if (mediaNameHint == null) {
        break missingId;
      }

      id = R.id.tv_media_price;
      TextView mediaPrice = ViewBindings.findChildViewById(rootView, id);
      if (mediaPrice == null) {
        break missingId;
      }

      id = R.id.tv_media_price_hint;
      TextView mediaPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (mediaPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_white_back;
      TextView whiteBack = ViewBindings.findChildViewById(rootView, id);
      if (whiteBack == null) {
        break missingId;
      }

      // Ids view, view1 and view_line are each looked up as a plain View, so any view type in the
      // layout satisfies them.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_media_business;
      NoScrollViewPager businessPager = ViewBindings.findChildViewById(rootView, id);
      if (businessPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; swapping two of the same
      // type, such as two TextViews, compiles without error but binds the wrong views.
      return new ActivityMediaBusinessBinding((RelativeLayout) rootView, appBar, itemLayout,
          mediaInfo, mediaTitle, mediaBg, mediaImg, slideTop, binding_noMessage, tabData, mediaShop,
          newReleaseButton, defaultTitle, mediaData, mediaService, slideTitle, title,
          mediaBusinessTitle, toolbar, changeBg, mediaBack, mediaCompany, mediaDesc, mediaFollow,
          mediaFollowHint, mediaName, mediaNameHint, mediaPrice, mediaPriceHint, whiteBack, divider,
          divider1, viewLine, businessPager);
    }
    // Reached only through a break, so id names the first missing view. The loop does not go on to
    // report any others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
