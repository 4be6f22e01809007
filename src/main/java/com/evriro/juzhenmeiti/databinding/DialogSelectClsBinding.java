/*
 * Inflates dialog_select_cls and binds its RelativeLayout root, a dismiss icon, a RecyclerView and
 * a title TextView. Both inflate overloads finish in bind, which looks up three ids in order and
 * throws naming the first one absent. containerLayout is not looked up by id; it is the root view
 * itself, so it and getRoot refer to the same object.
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

public final class DialogSelectClsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView dismissIcon;

  /**
   * The same object as the root: bind sets it from rootView, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView clsTypeList;

  @NonNull
  public final TextView titleText;

  private DialogSelectClsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView dismissIcon, @NonNull RelativeLayout containerLayout,
      @NonNull RecyclerView clsTypeList, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.dismissIcon = dismissIcon;
    this.containerLayout = containerLayout;
    this.clsTypeList = clsTypeList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSelectClsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectClsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and attaching is done by hand below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_cls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      // This cast runs before the rv_cls_type and tv_title lookups. Once iv_dismiss is found, a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rv_cls_type;
      RecyclerView clsTypeList = ViewBindings.findChildViewById(rootView, id);
      if (clsTypeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogSelectClsBinding((RelativeLayout) rootView, dismissIcon, containerLayout,
          clsTypeList, titleText);
    }
    // For example, if iv_dismiss is found but rv_cls_type is absent, id is R.id.rv_cls_type here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
