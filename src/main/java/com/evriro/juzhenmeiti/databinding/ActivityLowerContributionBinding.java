/*
 * Holds direct references to the views of the activity_lower_contribution layout, so callers can
 * reach them without looking each one up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id and only then calls the private
 * constructor. If any child is missing, it stops with a NullPointerException that names that id.
 * Every instance therefore has all its fields filled, and because the fields are final they never
 * change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityLowerContributionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points into the same inflated tree as rootView. Each is looked up by
   * the id its name mirrors: constraintLayout7 by R.id.constraintLayout7, ivEditHint by
   * R.id.iv_edit_hint, and so on.
   */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivEditHint;

  @NonNull
  public final ImageView ivLowerContributionBack;

  @NonNull
  public final RelativeLayout rlCustomerName;

  @NonNull
  public final RelativeLayout rlLowerContributionTitle;

  @NonNull
  public final RecyclerView rvContributionList;

  @NonNull
  public final TextView tvContributionTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameHint;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvCustomerTypeHint;

  @NonNull
  public final TextView tvNextCustomer;

  @NonNull
  public final TextView tvNextCustomerHint;

  @NonNull
  public final TextView tvNextTotalCoin;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  private ActivityLowerContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imageView3, @NonNull ImageView ivEditHint,
      @NonNull ImageView ivLowerContributionBack, @NonNull RelativeLayout rlCustomerName,
      @NonNull RelativeLayout rlLowerContributionTitle, @NonNull RecyclerView rvContributionList,
      @NonNull TextView tvContributionTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNameHint, @NonNull TextView tvCustomerType,
      @NonNull TextView tvCustomerTypeHint, @NonNull TextView tvNextCustomer,
      @NonNull TextView tvNextCustomerHint, @NonNull TextView tvNextTotalCoin,
      @NonNull TextView tvTotalCoin, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.imageView3 = imageView3;
    this.ivEditHint = ivEditHint;
    this.ivLowerContributionBack = ivLowerContributionBack;
    this.rlCustomerName = rlCustomerName;
    this.rlLowerContributionTitle = rlLowerContributionTitle;
    this.rvContributionList = rvContributionList;
    this.tvContributionTime = tvContributionTime;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameHint = tvCustomerNameHint;
    this.tvCustomerType = tvCustomerType;
    this.tvCustomerTypeHint = tvCustomerTypeHint;
    this.tvNextCustomer = tvNextCustomer;
    this.tvNextCustomerHint = tvNextCustomerHint;
    this.tvNextTotalCoin = tvNextTotalCoin;
    this.tvTotalCoin = tvTotalCoin;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing to build LayoutParams from, the root's
   * layout_ attributes are not applied, and the returned root is detached.
   */
  @NonNull
  public static ActivityLowerContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies the
   * root's LayoutParams and any attaching is done by the explicit addView below. A null parent
   * with attachToParent true reaches parent.addView and throws.
   */
  @NonNull
  public static ActivityLowerContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lower_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id in id and then searches below rootView for it; findChildViewById never
   * matches rootView itself. The first null result breaks out of the labeled block and skips all
   * later lookups, so id still names the view that was missing.
   */
  @NonNull
  public static ActivityLowerContributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_edit_hint;
      ImageView ivEditHint = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHint == null) {
        break missingId;
      }

      id = R.id.iv_lower_contribution_back;
      ImageView ivLowerContributionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLowerContributionBack == null) {
        break missingId;
      }

      id = R.id.rl_customer_name;
      RelativeLayout rlCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerName == null) {
        break missingId;
      }

      id = R.id.rl_lower_contribution_title;
      RelativeLayout rlLowerContributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLowerContributionTitle == null) {
        break missingId;
      }

      id = R.id.rv_contribution_list;
      RecyclerView rvContributionList = ViewBindings.findChildViewById(rootView, id);
      if (rvContributionList == null) {
        break missingId;
      }

      id = R.id.tv_contribution_time;
      TextView tvContributionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_hint;
      TextView tvCustomerNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameHint == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_customer_type_hint;
      TextView tvCustomerTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_next_customer;
      TextView tvNextCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCustomer == null) {
        break missingId;
      }

      id = R.id.tv_next_customer_hint;
      TextView tvNextCustomerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCustomerHint == null) {
        break missingId;
      }

      id = R.id.tv_next_total_coin;
      TextView tvNextTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTotalCoin == null) {
        break missingId;
      }

      id = R.id.tv_total_coin;
      TextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityLowerContributionBinding((ConstraintLayout) rootView, constraintLayout7,
          constraintLayout8, imageView3, ivEditHint, ivLowerContributionBack, rlCustomerName,
          rlLowerContributionTitle, rvContributionList, tvContributionTime, tvCustomerName,
          tvCustomerNameHint, tvCustomerType, tvCustomerTypeHint, tvNextCustomer,
          tvNextCustomerHint, tvNextTotalCoin, tvTotalCoin, view, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // tv_customer_type is absent, id still holds R.id.tv_customer_type, the lookups from
    // tv_customer_type_hint onward never run, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
