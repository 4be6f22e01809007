/*
 * Binds a layout with a ConstraintLayout root holding three RoundCornerImageView images, two
 * RelativeLayout containers, a RecyclerView and two TextViews. bind finds the eight children by id
 * in declaration order, and at the first absent one it throws a NullPointerException naming that
 * id's resource. Only if all are present does it cast the root and build the binding through the
 * private constructor, which stores each reference as given.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

/**
 * Instances are built only through bind, because the constructor is private; all fields are final.
 */
public final class FragmentPreviewBackgroundChangeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three RoundCornerImageView fields are project widgets; the lookup in bind casts each to
   * that class, so a plain ImageView under one of these ids fails with a ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivDraftTheme;

  @NonNull
  public final RoundCornerImageView ivNoTheme;

  @NonNull
  public final RoundCornerImageView ivSelect;

  @NonNull
  public final RelativeLayout rlCreateBg;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Only the view reference is held here; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvBgList;

  @NonNull
  public final TextView tvChangeThemeImg;

  @NonNull
  public final TextView tvNoMessageHint;

  /**
   * The three image parameters and the two RelativeLayout parameters each share a type, so
   * argument order from bind decides which view lands in which field.
   */
  private FragmentPreviewBackgroundChangeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivDraftTheme, @NonNull RoundCornerImageView ivNoTheme,
      @NonNull RoundCornerImageView ivSelect, @NonNull RelativeLayout rlCreateBg,
      @NonNull RelativeLayout rlSelect, @NonNull RecyclerView rvBgList,
      @NonNull TextView tvChangeThemeImg, @NonNull TextView tvNoMessageHint) {
    this.rootView = rootView;
    this.ivDraftTheme = ivDraftTheme;
    this.ivNoTheme = ivNoTheme;
    this.ivSelect = ivSelect;
    this.rlCreateBg = rlCreateBg;
    this.rlSelect = rlSelect;
    this.rvBgList = rvBgList;
    this.tvChangeThemeImg = tvChangeThemeImg;
    this.tvNoMessageHint = tvNoMessageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBackgroundChangeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order fixes which id gets reported: with rl_select and rv_bg_list both absent, id
    // last holds R.id.rl_select when the break happens, so that name is the one thrown.
    missingId: {
      id = R.id.iv_draft_theme;
      RoundCornerImageView ivDraftTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftTheme == null) {
        break missingId;
      }

      id = R.id.iv_no_theme;
      RoundCornerImageView ivNoTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTheme == null) {
        break missingId;
      }

      id = R.id.iv_select;
      RoundCornerImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_create_bg;
      RelativeLayout rlCreateBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateBg == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rv_bg_list;
      RecyclerView rvBgList = ViewBindings.findChildViewById(rootView, id);
      if (rvBgList == null) {
        break missingId;
      }

      id = R.id.tv_change_theme_img;
      TextView tvChangeThemeImg = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeThemeImg == null) {
        break missingId;
      }

      id = R.id.tv_no_message_hint;
      TextView tvNoMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessageHint == null) {
        break missingId;
      }

      // The root cast happens after all eight children are found; a root of another class throws a
      // ClassCastException here.
      return new FragmentPreviewBackgroundChangeContentBinding((ConstraintLayout) rootView,
          ivDraftTheme, ivNoTheme, ivSelect, rlCreateBg, rlSelect, rvBgList, tvChangeThemeImg,
          tvNoMessageHint);
    }
    // The numeric id is converted to its resource name, so the NullPointerException message shows
    // package:type/entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
