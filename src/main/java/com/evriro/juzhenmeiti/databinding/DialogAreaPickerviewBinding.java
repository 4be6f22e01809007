/*
 * Holds typed references to the area picker dialog's ConstraintLayout root and its seven children
 * from R.layout.dialog_area_pickerview, including a SlidingTabLayout and a ViewPager. The inflate
 * overloads create the tree and delegate to bind. bind looks up every child by id and constructs
 * the binding only when all of them are found. Otherwise it throws an exception carrying the
 * resource name of the first missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class DialogAreaPickerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSelectAreaHint;

  /**
   * Typed as plain View, so a widget of any class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order matches the lookup order in bind, with the root first.
   */
  private DialogAreaPickerviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSure,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvSelectAreaHint,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.titleLayout = titleLayout;
    this.tvSure = tvSure;
    this.tabLayout = tabLayout;
    this.tvSelectAreaHint = tvSelectAreaHint;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaPickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation rather than by the inflater, so the returned root is
    // always the layout's top view that bind expects. attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_area_pickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaPickerviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in field order and id keeps the last one tried. For example, if tab_layout and
    // view_pager are both missing, the message names tab_layout.
    missingId: {
      // Several field names differ from their ids: tvCancel comes from R.id.cancel, titleLayout
      // from R.id.rl_title and tvSure from R.id.sure. Search the layout by those ids when editing
      // it.
      id = R.id.cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_area_hint;
      TextView tvSelectAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAreaHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A view tree with these ids under a root of
      // another type throws ClassCastException here.
      return new DialogAreaPickerviewBinding((ConstraintLayout) rootView, tvCancel, titleLayout,
          tvSure, tabLayout, tvSelectAreaHint, viewLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
