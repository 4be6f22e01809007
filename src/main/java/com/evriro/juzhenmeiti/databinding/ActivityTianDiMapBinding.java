/*
 * Binds the activity_tian_di_map layout, whose LinearLayout root holds a WebView, an EditText,
 * three ImageViews, a TextView, a RecyclerView, a refresh layout and two included sections. bind
 * looks up each child by id and wraps the two included sections in their own binding classes. It
 * builds the instance only after every lookup succeeds; otherwise it throws with the resource name
 * of the first missing id. Both inflate overloads end in bind. One field, linearLayout7, is not
 * looked up at all but taken from the root view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityTianDiMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMapHeight;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapBack;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Nested binding built from the view found by ll_no_message, stored in place of the raw view.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RecyclerView rvAreaItem;

  @NonNull
  public final TextView tvMapCity;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  /**
   * Required like the rest: a layout without web_map makes bind throw rather than leave this field
   * null.
   */
  @NonNull
  public final WebView webMap;

  private ActivityTianDiMapBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMapHeight, @NonNull EditText etSearchContent,
      @NonNull ImageView ivClear, @NonNull ImageView ivLocation, @NonNull ImageView ivMapBack,
      @NonNull LinearLayout linearLayout7, @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RelativeLayout rlMap,
      @NonNull RecyclerView rvAreaItem, @NonNull TextView tvMapCity,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout, @NonNull WebView webMap) {
    this.rootView = rootView;
    this.clMapHeight = clMapHeight;
    this.etSearchContent = etSearchContent;
    this.ivClear = ivClear;
    this.ivLocation = ivLocation;
    this.ivMapBack = ivMapBack;
    this.linearLayout7 = linearLayout7;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlMap = rlMap;
    this.rvAreaItem = rvAreaItem;
    this.tvMapCity = tvMapCity;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.webMap = webMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTianDiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianDiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching, when asked for, is the explicit
    // addView below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_tian_di_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTianDiMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by its resource name.
    int id;
    // Lookups follow a fixed order and the first null breaks to the throw. For example, if
    // iv_location is absent, id equals R.id.iv_location and iv_map_back and the later views are
    // never searched.
    missingId: {
      id = R.id.cl_map_height;
      ConstraintLayout clMapHeight = ViewBindings.findChildViewById(rootView, id);
      if (clMapHeight == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_map_back;
      ImageView ivMapBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMapBack == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is the LinearLayout this field
      // names, so this step cannot report a missing id. The cast throws ClassCastException if the
      // root is another class.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Wrapping happens at once, so this nested bind runs before rl_map and the later views are
      // checked.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same pattern as ll_no_message: the found view goes to its own binding class, and only that
      // binding is kept.
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_map;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rv_area_item;
      RecyclerView rvAreaItem = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaItem == null) {
        break missingId;
      }

      id = R.id.tv_map_city;
      TextView tvMapCity = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCity == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_map;
      WebView webMap = ViewBindings.findChildViewById(rootView, id);
      if (webMap == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as linearLayout7, along with the two
      // nested bindings in place of their raw views.
      return new ActivityTianDiMapBinding((LinearLayout) rootView, clMapHeight, etSearchContent,
          ivClear, ivLocation, ivMapBack, linearLayout7, binding_llNoMessage, binding_llNoNetwork,
          rlMap, rvAreaItem, tvMapCity, unaversalRefreshLayout, webMap);
    }
    // Reached only through a break, so id here is always an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
