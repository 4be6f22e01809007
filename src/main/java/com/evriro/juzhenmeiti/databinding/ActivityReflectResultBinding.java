/*
 * Binds the activity_reflect_result layout, whose root is a ConstraintLayout. Each inflate
 * overload builds the tree and passes its root to bind, which finds each required child by id,
 * fails on the first absent one, and otherwise passes all of them to the private constructor. The
 * constructor stores them in final fields, so a binding always refers to one tree.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityReflectResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReflectHint;

  @NonNull
  public final TextView tvReflectMoneyHint;

  @NonNull
  public final TextView tvTimeHint;

  private ActivityReflectResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView imageView6, @NonNull ImageView ivBack, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvReflectHint, @NonNull TextView tvReflectMoneyHint,
      @NonNull TextView tvTimeHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.llStatus = llStatus;
    this.relativeLayout3 = relativeLayout3;
    this.rlTitle = rlTitle;
    this.tvReflectHint = tvReflectHint;
    this.tvReflectMoneyHint = tvReflectMoneyHint;
    this.tvTimeHint = tvTimeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the
    // layout's own root. parent only supplies layout params, and it must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_reflect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflectResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is set before each search, so on a break it still holds the id of the child that was not
    // found. When several are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.btn_confirm;
      // A view found with this id but of another type fails the cast on assignment with
      // ClassCastException, rather than raising the missing-view exception.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_reflect_hint;
      TextView tvReflectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReflectHint == null) {
        break missingId;
      }

      id = R.id.tv_reflect_money_hint;
      TextView tvReflectMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReflectMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // Only reached after every lookup found its view. The root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout, and that is checked only
      // after all children were found.
      return new ActivityReflectResultBinding((ConstraintLayout) rootView, btnConfirm, imageView6,
          ivBack, llStatus, relativeLayout3, rlTitle, tvReflectHint, tvReflectMoneyHint, tvTimeHint);
    }
    // Turns the numeric id into its resource name in package:id/entry form, for example ending in
    // id/tv_time_hint when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
