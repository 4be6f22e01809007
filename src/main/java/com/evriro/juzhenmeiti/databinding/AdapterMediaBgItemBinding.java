/*
 * Binds an already inflated row, whose RelativeLayout root holds a rounded image view and a plain
 * view, and exposes both as fields. Only bind is provided, so the caller inflates the layout
 * itself and passes in the root. bind finds both children by id and throws if either is absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class AdapterMediaBgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView ivMediaBg;

  @NonNull
  public final View viewSelect;

  private AdapterMediaBgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView ivMediaBg, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.ivMediaBg = ivMediaBg;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMediaBgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // iv_media_bg is checked before view_select, so if both are missing the message names
      // iv_media_bg.
      id = R.id.iv_media_bg;
      RoundCornerImageView ivMediaBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaBg == null) {
        break missingId;
      }

      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The root is cast last, so it must be a RelativeLayout, or ClassCastException follows even
      // when both children exist.
      return new AdapterMediaBgItemBinding((RelativeLayout) rootView, ivMediaBg, viewSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
