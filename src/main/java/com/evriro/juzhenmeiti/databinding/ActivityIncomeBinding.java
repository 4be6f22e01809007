/*
 * Binds the activity_income layout: a RelativeLayout root holding a back image, a title bar, a
 * RecyclerView and an UnaversalRefreshLayout. Both inflate overloads funnel into bind, which finds
 * the four children in turn. bind either builds the binding with all four non-null or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView billBack;

  /**
   * Bound from rl_title, and refreshLayout from unaversalRefreshLayout. Renaming a field here does
   * not change which id it reads.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  private ActivityIncomeBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView billBack,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView billList,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.billBack = billBack;
    this.titleLayout = titleLayout;
    this.billList = billList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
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

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityIncomeBinding((RelativeLayout) rootView, billBack, titleLayout, billList,
          refreshLayout);
    }
    // For example, if rv_bill is missing but iv_bill_back and rl_title are present, id holds
    // R.id.rv_bill here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
