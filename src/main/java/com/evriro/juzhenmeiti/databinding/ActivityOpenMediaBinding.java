/*
 * Binds the views of the activity_open_media layout to typed final fields so callers can use them
 * without their own lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. It looks up each required id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Once built, the binding only holds
 * references to the views and never reassigns them.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.ResizableImageView;

public final class ActivityOpenMediaBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResizableImageView ivGuide;

  @NonNull
  public final ImageView ivOpenMediaBack;

  @NonNull
  public final RelativeLayout rlOpenMediaBottom;

  @NonNull
  public final RelativeLayout rlOpenMediaTitle;

  @NonNull
  public final ScrollView scGuide;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no field is ever left
   * null.
   */
  private ActivityOpenMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizableImageView ivGuide, @NonNull ImageView ivOpenMediaBack,
      @NonNull RelativeLayout rlOpenMediaBottom, @NonNull RelativeLayout rlOpenMediaTitle,
      @NonNull ScrollView scGuide, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.ivOpenMediaBack = ivOpenMediaBack;
    this.rlOpenMediaBottom = rlOpenMediaBottom;
    this.rlOpenMediaTitle = rlOpenMediaTitle;
    this.scGuide = scGuide;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params, and the layout root rather
    // than the parent is returned; attaching is left to the next step so the caller's flag decides
    // it, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_open_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenMediaBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after it reports exactly that view; e.g. if iv_guide is found but iv_open_media_back is
    // not, the message names iv_open_media_back and later ids are never checked.
    missingId: {
      id = R.id.iv_guide;
      ResizableImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_open_media_back;
      ImageView ivOpenMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMediaBack == null) {
        break missingId;
      }

      id = R.id.rl_open_media_bottom;
      RelativeLayout rlOpenMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenMediaBottom == null) {
        break missingId;
      }

      id = R.id.rl_open_media_title;
      RelativeLayout rlOpenMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenMediaTitle == null) {
        break missingId;
      }

      id = R.id.sc_guide;
      ScrollView scGuide = ViewBindings.findChildViewById(rootView, id);
      if (scGuide == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, a check reached
      // only once all six children were found.
      return new ActivityOpenMediaBinding((ConstraintLayout) rootView, ivGuide, ivOpenMediaBack,
          rlOpenMediaBottom, rlOpenMediaTitle, scGuide, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
