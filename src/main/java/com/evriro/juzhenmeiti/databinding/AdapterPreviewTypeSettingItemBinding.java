/*
 * Wraps the inflated adapter_preview_type_setting_item layout so callers reach its views as typed
 * fields instead of repeated findViewById calls. inflate creates the view tree and hands it to
 * bind. bind resolves each required child once and passes all of them to the private constructor,
 * and it can also be called directly on a tree inflated elsewhere. Every field is final and set
 * only in that constructor, and bind is its only caller, so a built binding holds non-null views.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterPreviewTypeSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final RelativeLayout rlSelectBg;

  @NonNull
  public final View view;

  private AdapterPreviewTypeSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivMenuImg,
      @NonNull RelativeLayout rlSelectBg, @NonNull View view) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivMenuImg = ivMenuImg;
    this.rlSelectBg = rlSelectBg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreviewTypeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the new item root rather than the
    // parent. Attaching is then done by hand, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_preview_type_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreviewTypeSettingItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      // The root itself serves as itemLayout, so itemLayout and getRoot() are the same object. A
      // root that is not a ConstraintLayout fails here with ClassCastException before any child
      // lookup.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;
      id = R.id.iv_menu_img;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      id = R.id.rl_select_bg;
      RelativeLayout rlSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterPreviewTypeSettingItemBinding((ConstraintLayout) rootView, itemLayout,
          ivMenuImg, rlSelectBg, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
