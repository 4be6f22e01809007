/*
 * Binds the activity_unregister_account layout, rooted at a ConstraintLayout, to fields for an
 * ImageView, a RelativeLayout, a TextView and a WebView. inflate builds the tree and passes its
 * root to bind, which finds the four children by ID in order. bind throws a NullPointerException
 * naming the first child that is absent, so a returned binding holds no null view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityUnregisterAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnregisterBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final WebView webRule;

  private ActivityUnregisterAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnregisterBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvUnregister, @NonNull WebView webRule) {
    this.rootView = rootView;
    this.ivUnregisterBack = ivUnregisterBack;
    this.rlTitle = rlTitle;
    this.tvUnregister = tvUnregister;
    this.webRule = webRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout params and stays detached
    // until the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. A true attachToParent needs a
    // non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_unregister_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_unregister_back;
      ImageView ivUnregisterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUnregisterBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.web_rule;
      // The WebView is looked up like the other children. Only its presence is checked, and no
      // page or setting is applied to it here.
      WebView webRule = ViewBindings.findChildViewById(rootView, id);
      if (webRule == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after all four lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityUnregisterAccountBinding((ConstraintLayout) rootView, ivUnregisterBack,
          rlTitle, tvUnregister, webRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
