/*
 * Binds the bill screen's four child views, a back image, a title layout, a RecyclerView and an
 * UnaversalRefreshLayout, to final fields beside a RelativeLayout root. Inflating or binding an
 * existing tree both end in bind. bind throws with the first missing id's name, or returns a fully
 * populated instance.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView billBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView billList;

  /**
   * Looked up under unaversalRefreshLayout, the only id here not built from a short prefix.
   */
  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  private ActivityBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView billBack,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView billList,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.billBack = billBack;
    this.titleLayout = titleLayout;
    this.billList = billList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the root through
   * addView after inflation.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated root, which is the view bind needs to
    // search.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_bill_back;
      ImageView billBack = ViewBindings.findChildViewById(rootView, id);
      if (billBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_bill;
      RecyclerView billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three earlier ids were all found.
      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, even when all four children exist.
      return new ActivityBillBinding((RelativeLayout) rootView, billBack, titleLayout, billList,
          refreshLayout);
    }
    // id here is the first absent id in lookup order, converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
