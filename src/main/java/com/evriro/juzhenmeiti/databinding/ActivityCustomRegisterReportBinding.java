/*
 * Turns an inflated register-report layout into typed fields: inflate builds the view tree and
 * passes it to bind, bind looks up each required child by id in a fixed order, and the private
 * constructor stores the results. The included empty-state layout gets its own NoMessageBinding. A
 * missing child ends binding with a NullPointerException naming that id, so a half-filled binding
 * is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.table.core.SmartTable;
import com.codefew.UnaversalRefreshLayout;

/**
 * Holds the views of R.layout.activity_custom_register_report, including a nested binding for the
 * included empty-state layout.
 */
public final class ActivityCustomRegisterReportBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the public fields are all views found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final RelativeLayout rlRegisterTable;

  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCustomRegisterReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull NoMessageBinding noMessage,
      @NonNull RelativeLayout rlRegisterTable, @NonNull SmartTable table,
      @NonNull TextView tvShare, @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.noMessage = noMessage;
    this.rlRegisterTable = rlRegisterTable;
    this.table = table;
    this.tvShare = tvShare;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRegisterReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, as with any
    // inflate that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRegisterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always sees the layout's root; attaching happens by hand
    // only when asked.
    View root = inflater.inflate(R.layout.activity_custom_register_report, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller asking to attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRegisterReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every required view is checked in turn; the first one missing ends the block with its id
    // kept for the error message.
    missingId: {
      id = R.id.iv_view_custom_register_table_back;
      // findChildViewById searches the subtrees below rootView and never matches rootView itself.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Looked up as a plain View because it is the root of an included layout whose own binding
      // checks its children.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // NoMessageBinding.bind runs only after the null check, so it never receives a null root.
      NoMessageBinding noMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.rl_view_custom_register_table;
      RelativeLayout rlRegisterTable = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterTable == null) {
        break missingId;
      }

      id = R.id.table;
      // Lookup order decides the message: with both table and tv_share missing, the error names
      // table, the earlier lookup.
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root changes type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityCustomRegisterReportBinding((RelativeLayout) rootView, ivBack, noMessage,
          rlRegisterTable, table, tvShare, refreshLayout);
    }
    // getResourceName gives the full package:type/entry name, for example
    // com.evriro.juzhenmeiti:id/table when the table is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
