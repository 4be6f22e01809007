/*
 * Binds an item with a ConstraintLayout root holding two RoundCornerImageView children, a plain
 * ImageView and a text view. inflate builds the view from its layout and passes it to bind. bind
 * looks up the four children by id once and keeps them in final public fields. The first missing
 * child aborts bind with a NullPointerException that names its id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class AdapterPreviewBackgroundChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivBg;

  @NonNull
  public final ImageView ivFavs;

  @NonNull
  public final RoundCornerImageView ivSelect;

  @NonNull
  public final TextView tvMyThemeHint;

  private AdapterPreviewBackgroundChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivBg, @NonNull ImageView ivFavs,
      @NonNull RoundCornerImageView ivSelect, @NonNull TextView tvMyThemeHint) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFavs = ivFavs;
    this.ivSelect = ivSelect;
    this.tvMyThemeHint = tvMyThemeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters during inflation. The view is attached by addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static AdapterPreviewBackgroundChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_preview_background_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreviewBackgroundChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById is generic, so the declared type sets the result type. A view with this
      // id that is not a RoundCornerImageView fails here with ClassCastException.
      RoundCornerImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_favs;
      ImageView ivFavs = ViewBindings.findChildViewById(rootView, id);
      if (ivFavs == null) {
        break missingId;
      }

      id = R.id.iv_select;
      RoundCornerImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_my_theme_hint;
      TextView tvMyThemeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyThemeHint == null) {
        break missingId;
      }

      return new AdapterPreviewBackgroundChangeBinding((ConstraintLayout) rootView, ivBg, ivFavs,
          ivSelect, tvMyThemeHint);
    }
    // For example, with iv_favs absent, id stays R.id.iv_favs and the exception message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
