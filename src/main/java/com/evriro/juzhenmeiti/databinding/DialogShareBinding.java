/*
 * Wraps the dialog_share layout: a LinearLayout root holding a RelativeLayout and two
 * RecyclerViews. A caller gets an instance from inflate or bind; inflate only inflates and
 * optionally attaches, then defers to bind. bind fills the three fields in order and either
 * returns a complete binding or throws naming the missing view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final RecyclerView rvShare;

  /**
   * Only bind calls this, so all three child references are known to be non-null.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlOperate,
      @NonNull RecyclerView rvOperate, @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.rlOperate = rlOperate;
    this.rvOperate = rvOperate;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching, if requested, is a separate step so the
    // same root object is what bind receives.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order rl_operate, rv_operate, rv_share; if both RecyclerViews
    // were missing, the message would name rv_operate, the first one tried.
    missingId: {
      id = R.id.rl_operate;
      RelativeLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeeded.
      return new DialogShareBinding((LinearLayout) rootView, rlOperate, rvOperate, rvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
