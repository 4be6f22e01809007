/*
 * Holds typed references to the four named children of the activity_table_item_data_verify layout
 * under its ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind
 * fetches each child by id, throws at the first absent one, and otherwise constructs the instance,
 * so every public field is non-null once an object exists.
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

public final class ActivityTableItemDataVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the supplied view to this type, so
   * binding a tree with a different root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTableItemDataVerifyBack;

  @NonNull
  public final RelativeLayout rlTableItemDataVerifyTitle;

  @NonNull
  public final RecyclerView rvDataVerifyList;

  @NonNull
  public final TextView tvConfirm;

  private ActivityTableItemDataVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTableItemDataVerifyBack,
      @NonNull RelativeLayout rlTableItemDataVerifyTitle, @NonNull RecyclerView rvDataVerifyList,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivTableItemDataVerifyBack = ivTableItemDataVerifyBack;
    this.rlTableItemDataVerifyTitle = rlTableItemDataVerifyTitle;
    this.rvDataVerifyList = rvDataVerifyList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableItemDataVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableItemDataVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is a separate step just below, so the same bind
    // path serves both cases, and parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_table_item_data_verify, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableItemDataVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by its resource name.
    int id;
    // A break here lands on the throw after the block. For example, if rv_data_verify_list is
    // absent, id was last set to R.id.rv_data_verify_list and that name appears in the message,
    // while tv_confirm is never searched.
    missingId: {
      id = R.id.iv_table_item_data_verify_back;
      ImageView ivTableItemDataVerifyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTableItemDataVerifyBack == null) {
        break missingId;
      }

      id = R.id.rl_table_item_data_verify_title;
      RelativeLayout rlTableItemDataVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTableItemDataVerifyTitle == null) {
        break missingId;
      }

      id = R.id.rv_data_verify_list;
      RecyclerView rvDataVerifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataVerifyList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityTableItemDataVerifyBinding((ConstraintLayout) rootView,
          ivTableItemDataVerifyBack, rlTableItemDataVerifyTitle, rvDataVerifyList, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
