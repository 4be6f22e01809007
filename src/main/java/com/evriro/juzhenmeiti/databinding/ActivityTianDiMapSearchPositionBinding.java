/*
 * Binds the views of the activity_tian_di_map_search_position layout to typed final fields.
 * inflate inflates the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and wraps the ll_no_message child in NoMarginMessageBinding. It calls the private
 * constructor only after every lookup has found a view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityTianDiMapSearchPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * Holds the binding built from the ll_no_message child rather than the view itself.
   */
  @NonNull
  public final NoMarginMessageBinding noMessage;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final RecyclerView rvAddressInfo;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private ActivityTianDiMapSearchPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView imageView4,
      @NonNull ImageView ivSearchBack, @NonNull NoMarginMessageBinding noMessage,
      @NonNull RelativeLayout rlSearchTitle, @NonNull RecyclerView rvAddressInfo,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.imageView4 = imageView4;
    this.ivSearchBack = ivSearchBack;
    this.noMessage = noMessage;
    this.rlSearchTitle = rlSearchTitle;
    this.rvAddressInfo = rvAddressInfo;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTianDiMapSearchPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianDiMapSearchPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching happens below. parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tian_di_map_search_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTianDiMapSearchPositionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    // A break carries the missing view's id out of this block to the exception after it.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      // imageView4 is required like every other view here, so if it is absent bind throws.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }
      // Runs as soon as ll_no_message is found, before the remaining lookups.
      NoMarginMessageBinding binding_noMessage = NoMarginMessageBinding.bind(noMessage);

      id = R.id.rl_search_title;
      RelativeLayout rlSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_address_info;
      RecyclerView rvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressInfo == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // Unlike the media-list binding, the root is cast to ConstraintLayout only here, after all
      // lookups. A root of another type fails with ClassCastException only once every child was
      // found.
      return new ActivityTianDiMapSearchPositionBinding((ConstraintLayout) rootView, etSearchContent,
          imageView4, ivSearchBack, binding_noMessage, rlSearchTitle, rvAddressInfo,
          unaversalRefreshLayout);
    }
    // Example: a tree missing rv_address_info reaches here with id equal to R.id.rv_address_info,
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
