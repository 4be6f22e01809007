/*
 * Maps four child views of the activity_media_type layout, topped by a ConstraintLayout, onto
 * final fields. Callers either go through an inflate overload, which builds the tree and delegates
 * to bind, or call bind directly with a tree they already have. bind checks each id before the
 * private constructor runs, so no field of a built instance is null.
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

public final class ActivityMediaTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaTypeBack;

  @NonNull
  public final RelativeLayout rlMediaTypeTitle;

  @NonNull
  public final RecyclerView rvMediaType;

  @NonNull
  public final TextView tvMediaTypeConfirm;

  private ActivityMediaTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaTypeBack, @NonNull RelativeLayout rlMediaTypeTitle,
      @NonNull RecyclerView rvMediaType, @NonNull TextView tvMediaTypeConfirm) {
    this.rootView = rootView;
    this.ivMediaTypeBack = ivMediaTypeBack;
    this.rlMediaTypeTitle = rlMediaTypeTitle;
    this.rvMediaType = rvMediaType;
    this.tvMediaTypeConfirm = tvMediaTypeConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout params, so its layout attributes that need them are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's top view. If a
    // parent is given it only shapes the layout params, and adding the view is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_media_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.iv_media_type_back;
      ImageView ivMediaTypeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTypeBack == null) {
        break missingId;
      }

      id = R.id.rl_media_type_title;
      RelativeLayout rlMediaTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaTypeTitle == null) {
        break missingId;
      }

      id = R.id.rv_media_type;
      RecyclerView rvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaType == null) {
        break missingId;
      }

      id = R.id.tv_media_type_confirm;
      TextView tvMediaTypeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeConfirm == null) {
        break missingId;
      }

      return new ActivityMediaTypeBinding((ConstraintLayout) rootView, ivMediaTypeBack,
          rlMediaTypeTitle, rvMediaType, tvMediaTypeConfirm);
    }
    // Turns the failed id into its full resource name, of the form package:type/entry, and raises
    // a NullPointerException rather than returning null. For instance, a layout lacking
    // rv_media_type but holding both earlier ids fails on rv_media_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
