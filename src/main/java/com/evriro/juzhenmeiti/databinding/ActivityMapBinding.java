/*
 * Binds the activity_map layout, whose LinearLayout root contains a TextureMapView, an EditText, a
 * RecyclerView, an UnaversalRefreshLayout and two included layouts, among other views. bind looks
 * up each child by id in order and throws a NullPointerException naming the first one missing. The
 * two included layouts are not stored as plain views. Each found view is passed to
 * NoMarginMessageBinding.bind or NoMarginNetworkRefreshBinding.bind, and the resulting object is
 * what the field holds. llMap and getRoot return the same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextureMapView here, while ActivityMapViewBinding reads the same R.id.bmapView as a
   * MapView. The view under that id in this layout must be a TextureMapView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextureMapView bmapView;

  @NonNull
  public final ConstraintLayout clMapHeight;

  @NonNull
  public final EditText etSearchContent;

  /**
   * Taken from R.id.guideline4, so the field name does not match its id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapBack;

  /**
   * Never looked up: bind assigns the root itself, because findChildViewById only searches below
   * the root and could never return it.
   */
  @NonNull
  public final LinearLayout llMap;

  /**
   * Holds the object that NoMarginMessageBinding.bind built from the view under
   * R.id.ll_no_message, not that view itself.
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

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView bmapView,
      @NonNull ConstraintLayout clMapHeight, @NonNull EditText etSearchContent,
      @NonNull Guideline guideline, @NonNull ImageView ivClear, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMapBack, @NonNull LinearLayout llMap,
      @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RelativeLayout rlMap,
      @NonNull RecyclerView rvAreaItem, @NonNull TextView tvMapCity,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.clMapHeight = clMapHeight;
    this.etSearchContent = etSearchContent;
    this.guideline = guideline;
    this.ivClear = ivClear;
    this.ivLocation = ivLocation;
    this.ivMapBack = ivMapBack;
    this.llMap = llMap;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlMap = rlMap;
    this.rvAreaItem = rvAreaItem;
    this.tvMapCity = tvMapCity;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the parent only supplies LayoutParams and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bmapView;
      TextureMapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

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

      id = R.id.guideline4;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // The root is cast here and again when the binding is built. A root that is not a
      // LinearLayout therefore fails at this line with ClassCastException, and the remaining
      // lookups never run.
      LinearLayout llMap = (LinearLayout) rootView;

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The lookup only checks that some view below the root carries ll_no_message; what lies
      // inside that view is left to NoMarginMessageBinding.bind.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same pattern as above, with ll_no_network and NoMarginNetworkRefreshBinding.bind.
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

      // rootView and llMap receive the same object, and the two nested bindings fill the places
      // the other fields give to views.
      return new ActivityMapBinding((LinearLayout) rootView, bmapView, clMapHeight, etSearchContent,
          guideline, ivClear, ivLocation, ivMapBack, llMap, binding_llNoMessage,
          binding_llNoNetwork, rlMap, rvAreaItem, tvMapCity, unaversalRefreshLayout);
    }
    // Reached only by a break. For example, if rv_area_item is missing, every earlier lookup has
    // already succeeded, tv_map_city and unaversalRefreshLayout are never searched, and the
    // message names rv_area_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
