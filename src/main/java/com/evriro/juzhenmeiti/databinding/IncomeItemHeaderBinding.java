/*
 * Binds an inflated income_item_header layout, whose top view is a LinearLayout, to fields for its
 * two TextViews and to the root itself. inflate builds the tree and passes it to bind, which
 * either returns the binding or throws with the name of the first missing child.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class IncomeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvIncome;

  private IncomeItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvFilterTime, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvFilterTime = tvFilterTime;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.income_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeItemHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given view is not a LinearLayout, before any
      // child is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The field tvFilterTime is filled from the id tv_fliter_time, so search for that spelling
      // when tracing this view in the layout.
      id = R.id.tv_fliter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // rootView and rootLayout get the same cast root, so either gives the top LinearLayout.
      return new IncomeItemHeaderBinding((LinearLayout) rootView, rootLayout, tvFilterTime, tvIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
