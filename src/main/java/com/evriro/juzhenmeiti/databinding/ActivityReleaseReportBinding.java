/*
 * Holds typed references to the release report screen's back button, title bar and two
 * CommonItemLayout rows, releaseReport and tableReport. Both inflate overloads end in bind, which
 * finds each required child under the root and builds the instance only if all four exist.
 * Otherwise it throws a NullPointerException naming the first missing id. The root view is cast
 * rather than looked up, so the layout must start with a RelativeLayout.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;

/**
 * The views are fixed once built: each field is final and set only by the private constructor.
 */
public final class ActivityReleaseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CommonItemLayout releaseReport;

  @NonNull
  public final CommonItemLayout tableReport;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances can only come from bind after every lookup has returned a view.
   */
  private ActivityReleaseReportBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backButton, @NonNull CommonItemLayout releaseReport,
      @NonNull CommonItemLayout tableReport, @NonNull RelativeLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.releaseReport = releaseReport;
    this.tableReport = tableReport;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityReleaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attachment happens only
    // through the flag below.
    View root = inflater.inflate(R.layout.activity_release_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break exits this block with id set to the lookup that failed, skipping the return.
    missingId: {
      id = R.id.iv_release_report_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_release_report;
      CommonItemLayout releaseReport = ViewBindings.findChildViewById(rootView, id);
      if (releaseReport == null) {
        break missingId;
      }

      id = R.id.ll_table_report;
      CommonItemLayout tableReport = ViewBindings.findChildViewById(rootView, id);
      if (tableReport == null) {
        break missingId;
      }

      id = R.id.rl_release_report_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found. Because releaseReport and tableReport
      // share a type, their argument order must match the constructor.
      return new ActivityReleaseReportBinding((RelativeLayout) rootView, backButton, releaseReport,
          tableReport, titleLayout);
    }
    // getResourceName expands the int id into its package:type/entry form. For example, a missing
    // ll_table_report yields a name ending in :id/ll_table_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
