/*
 * Binds the views of the activity_select_page layout to typed fields: a back button, a title bar,
 * a list and two text views. Unlike the ConstraintLayout screens, its root is a RelativeLayout,
 * and both getRoot and the cast in bind use that type. The inflate overloads funnel into bind,
 * which checks five ids in order and throws naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Fields are final, non-null and assigned once by the private constructor that only bind calls.
 */
public final class ActivitySelectPageBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root to that type; the layout's top view
   * must match.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView hintList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private ActivitySelectPageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backButton, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView hintList, @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.hintList = hintList;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPageBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the failing id out of this block to the error path.
    missingId: {
      id = R.id.iv_submit_hint_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_submit_hint_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_submit_hint_list;
      RecyclerView hintList = ViewBindings.findChildViewById(rootView, id);
      if (hintList == null) {
        break missingId;
      }

      // tv_confirm is also looked up by the search screen's binding, so each binding searches only
      // under its own root, and the two do not clash.
      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivitySelectPageBinding((RelativeLayout) rootView, backButton, titleLayout,
          hintList, confirmText, titleText);
    }
    // Example: with tv_title missing, the first four lookups pass and the message ends with that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
