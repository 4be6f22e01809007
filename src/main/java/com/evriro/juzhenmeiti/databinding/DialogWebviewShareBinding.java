/*
 * Binds the dialog_webview_share layout: a LinearLayout root containing a RelativeLayout and two
 * RecyclerViews. inflate inflates detached, attaches on request and passes the root to bind. bind
 * checks the three children in order and returns a binding only when all of them are present,
 * otherwise it throws with the missing view's name.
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

public final class DialogWebviewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final RecyclerView rvShare;

  /**
   * Reached only through bind, so each child reference passed in is already non-null.
   */
  private DialogWebviewShareBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView rvOperate, @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.rlShare = rlShare;
    this.rvOperate = rvOperate;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always receives the root of this
    // layout.
    View root = inflater.inflate(R.layout.dialog_webview_share, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; addView is called on it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rl_share, rv_operate, rv_share; if rl_share is absent, the block exits at once
    // and the message names rl_share without searching the RecyclerViews.
    missingId: {
      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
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

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogWebviewShareBinding((LinearLayout) rootView, rlShare, rvOperate, rvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
