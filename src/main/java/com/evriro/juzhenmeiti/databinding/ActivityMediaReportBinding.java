/*
 * Wraps the activity_media_report layout. inflate turns it into views, attaches the root to a
 * parent when asked, and passes the root to bind. bind finds a back ImageView, two
 * CommonItemLayout views and a title container by id. The binding is built only when all four are
 * present; otherwise the first missing one is reported by resource name in a NullPointerException.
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

public final class ActivityMediaReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivMediaReportBack;

  /**
   * Two fields share the CommonItemLayout type and differ only by id, so each needs its own id in
   * the layout or the matching lookup fails.
   */
  @NonNull
  public final CommonItemLayout llCustomRegisterReport;

  @NonNull
  public final CommonItemLayout llMediaReport;

  @NonNull
  public final RelativeLayout rlMediaReportTitle;

  private ActivityMediaReportBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivMediaReportBack,
      @NonNull CommonItemLayout llCustomRegisterReport, @NonNull CommonItemLayout llMediaReport,
      @NonNull RelativeLayout rlMediaReportTitle) {
    this.root = root;
    this.ivMediaReportBack = ivMediaReportBack;
    this.llCustomRegisterReport = llCustomRegisterReport;
    this.llMediaReport = llMediaReport;
    this.rlMediaReportTitle = rlMediaReportTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with null and false. The null parent is dereferenced only when
    // attachToParent is true, so this path never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaReportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_media_report_back;
      ImageView ivMediaReportBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaReportBack == null) {
        break missingId;
      }

      id = R.id.ll_custom_register_report;
      CommonItemLayout llCustomRegisterReport = ViewBindings.findChildViewById(rootView, id);
      if (llCustomRegisterReport == null) {
        break missingId;
      }

      id = R.id.ll_media_report;
      CommonItemLayout llMediaReport = ViewBindings.findChildViewById(rootView, id);
      if (llMediaReport == null) {
        break missingId;
      }

      id = R.id.rl_media_report_title;
      RelativeLayout rlMediaReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaReportTitle == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null. The cast throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new ActivityMediaReportBinding((RelativeLayout) rootView, ivMediaReportBack,
          llCustomRegisterReport, llMediaReport, rlMediaReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
