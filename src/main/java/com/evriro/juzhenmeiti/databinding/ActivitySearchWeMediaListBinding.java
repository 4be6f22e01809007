/*
 * Binds the views of the activity_search_we_media_list layout to typed final fields, so callers
 * reach each widget without doing their own lookups. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up every required child by id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. Only then does it call the private constructor, and
 * the first id not found stops the lookups and raises an exception naming it. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.foot.ClassicsFooter;

/**
 * Holds one reference per required view. Every field is final and set once by the constructor, so
 * a binding keeps pointing at the view tree it was built from.
 */
public final class ActivitySearchWeMediaListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final CardView selectMediaCard;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final ImageView searchBackButton;

  @NonNull
  public final ImageView selectMediaImage;

  @NonNull
  public final LinearLayout dotLayout;

  /**
   * A binding object built from the view with id ll_no_message, not the raw view itself; noNetwork
   * below is built the same way from ll_no_network.
   */
  @NonNull
  public final NoMarginMessageBinding noMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding noNetwork;

  @NonNull
  public final RelativeLayout mediaBottomLayout;

  @NonNull
  public final RelativeLayout mediaTypeLayout;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  @NonNull
  public final RelativeLayout selectMediaLayout;

  @NonNull
  public final RecyclerView searchMediaList;

  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView searchMediaTypeText;

  @NonNull
  public final TextView selectMediaText;

  @NonNull
  public final TextView singleConfirmText;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ViewPager mediaTypePager;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up view
   * for null before passing it here.
   */
  private ActivitySearchWeMediaListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ClassicsFooter classicsFooter, @NonNull CardView selectMediaCard,
      @NonNull EditText searchContent, @NonNull ImageView clearSearchButton,
      @NonNull ImageView searchBackButton, @NonNull ImageView selectMediaImage,
      @NonNull LinearLayout dotLayout, @NonNull NoMarginMessageBinding noMessage,
      @NonNull NoMarginNetworkRefreshBinding noNetwork,
      @NonNull RelativeLayout mediaBottomLayout, @NonNull RelativeLayout mediaTypeLayout,
      @NonNull RelativeLayout searchTitleLayout, @NonNull RelativeLayout selectMediaLayout,
      @NonNull RecyclerView searchMediaList, @NonNull TextView cancelSearchText,
      @NonNull TextView confirmText, @NonNull TextView searchMediaTypeText,
      @NonNull TextView selectMediaText, @NonNull TextView singleConfirmText,
      @NonNull UnaversalRefreshLayout refreshLayout, @NonNull View bottomView,
      @NonNull ViewPager mediaTypePager) {
    this.rootLayout = rootLayout;
    this.classicsFooter = classicsFooter;
    this.selectMediaCard = selectMediaCard;
    this.searchContent = searchContent;
    this.clearSearchButton = clearSearchButton;
    this.searchBackButton = searchBackButton;
    this.selectMediaImage = selectMediaImage;
    this.dotLayout = dotLayout;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.mediaBottomLayout = mediaBottomLayout;
    this.mediaTypeLayout = mediaTypeLayout;
    this.searchTitleLayout = searchTitleLayout;
    this.selectMediaLayout = selectMediaLayout;
    this.searchMediaList = searchMediaList;
    this.cancelSearchText = cancelSearchText;
    this.confirmText = confirmText;
    this.searchMediaTypeText = searchMediaTypeText;
    this.selectMediaText = selectMediaText;
    this.singleConfirmText = singleConfirmText;
    this.refreshLayout = refreshLayout;
    this.bottomView = bottomView;
    this.mediaTypePager = mediaTypePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySearchWeMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWeMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent only
    // supplies layout params for the root, and attaching is done by hand below, so the returned
    // view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_we_media_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWeMediaListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a failed lookup breaks out, it still holds
    // that id, so the error below names exactly the first missing view.
    int id;
    // Labeled block: every break jumps past the return to the error path, so bind either returns a
    // fully built binding or throws.
    missingId: {
      id = R.id.classics_footer;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none carries the id; each null check below relies on that.
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.cv_select_media;
      CardView selectMediaCard = ViewBindings.findChildViewById(rootView, id);
      if (selectMediaCard == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      // Example: if the layout lacks et_search_content, the two lookups above succeed, id is left
      // as R.id.et_search_content, and the break leads to a message ending in that entry name.
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_content;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.iv_search_media_back;
      ImageView searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.iv_select_media_img;
      ImageView selectMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (selectMediaImage == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View viewll_no_massage = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_massage == null) {
        break missingId;
      }
      // The included layout's root is found like any other view and then handed to
      // NoMarginMessageBinding.bind for a typed binding of its contents. That call happens only
      // once the view is known to be non-null.
      NoMarginMessageBinding binding_ll_no_massage = NoMarginMessageBinding.bind(viewll_no_massage);

      id = R.id.ll_no_network;
      View viewll_no_network = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_network == null) {
        break missingId;
      }
      // Same pattern as the ll_no_message lookup, using NoMarginNetworkRefreshBinding for the
      // second included layout.
      NoMarginNetworkRefreshBinding binding_ll_no_network = NoMarginNetworkRefreshBinding.bind(viewll_no_network);

      id = R.id.rl_media_bottom;
      RelativeLayout mediaBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_media_type;
      RelativeLayout mediaTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_media_title;
      RelativeLayout searchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_view_select_media;
      RelativeLayout selectMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMediaLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_media_list;
      RecyclerView searchMediaList = ViewBindings.findChildViewById(rootView, id);
      if (searchMediaList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_search_media_type;
      TextView searchMediaTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchMediaTypeText == null) {
        break missingId;
      }

      id = R.id.tv_select_media;
      TextView selectMediaText = ViewBindings.findChildViewById(rootView, id);
      if (selectMediaText == null) {
        break missingId;
      }

      id = R.id.tv_single_confirm;
      TextView singleConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (singleConfirmText == null) {
        break missingId;
      }

      id = R.id.unaversalfresh;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as a plain View, so any widget class carrying view_bottom satisfies this lookup.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.vp_media_type;
      ViewPager mediaTypePager = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypePager == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast to ConstraintLayout is not checked
      // beforehand, so a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivitySearchWeMediaListBinding((ConstraintLayout) rootView, classicsFooter,
          selectMediaCard, searchContent, clearSearchButton, searchBackButton, selectMediaImage,
          dotLayout, binding_ll_no_massage, binding_ll_no_network, mediaBottomLayout,
          mediaTypeLayout, searchTitleLayout, selectMediaLayout, searchMediaList, cancelSearchText,
          confirmText, searchMediaTypeText, selectMediaText, singleConfirmText, refreshLayout,
          bottomView, mediaTypePager);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind's @NonNull result always has every field
    // populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
