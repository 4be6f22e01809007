/*
 * Binds the views of the date-pick dialog layout to typed fields: the cancel and confirm texts,
 * the start and end time radio buttons, the time-type list, the time texts and the wheel
 * container. Callers either inflate, which inflates the layout and hands the new root to bind, or
 * call bind on a root they already have. bind resolves each required child by id in a fixed order
 * and stops at the first one that is absent. The instance holds only references into that view
 * tree, so it is valid only as long as that tree is in use.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogNewReleaseDatePickBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way to reach it, and getRoot returns it typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final RadioButton endTimeRadio;

  @NonNull
  public final RadioButton startTimeRadio;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView selectTimeTypeList;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView mediaActivityTimeText;

  @NonNull
  public final TextView mediaStopTimeText;

  @NonNull
  public final TextView selectTimeText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FrameLayout wheelLayout;

  /**
   * Private, so instances come only from bind, and by the time bind reaches this constructor it
   * has checked every argument against null.
   */
  private DialogNewReleaseDatePickBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView cancelText, @NonNull LinearLayout datePickerLayout,
      @NonNull LinearLayout selectTimeLayout, @NonNull RadioButton endTimeRadio,
      @NonNull RadioButton startTimeRadio, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView selectTimeTypeList, @NonNull TextView sureText,
      @NonNull TextView mediaActivityTimeText, @NonNull TextView mediaStopTimeText,
      @NonNull TextView selectTimeText, @NonNull View separatorView,
      @NonNull FrameLayout wheelLayout) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.datePickerLayout = datePickerLayout;
    this.selectTimeLayout = selectTimeLayout;
    this.endTimeRadio = endTimeRadio;
    this.startTimeRadio = startTimeRadio;
    this.titleLayout = titleLayout;
    this.selectTimeTypeList = selectTimeTypeList;
    this.sureText = sureText;
    this.mediaActivityTimeText = mediaActivityTimeText;
    this.mediaStopTimeText = mediaStopTimeText;
    this.selectTimeText = selectTimeText;
    this.separatorView = separatorView;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and its layout_
   * attributes are not resolved against a parent.
   */
  @NonNull
  public static DialogNewReleaseDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewReleaseDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent is passed only so the inflater can build the root's LayoutParams, and attaching is
   // left to addView below so that bind always receives the layout's own root. If attachToParent
   // is true, parent must be non-null or addView throws.
   View root = inflater.inflate(R.layout.dialog_new_release_date_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id; for example, if the layout has
   * no R.id.sure, the message ends with the resource name of that id, such as
   * "com.evriro.juzhenmeiti:id/sure".
   */
  @NonNull
  public static DialogNewReleaseDatePickBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only return is at the end of this block, so any break skips construction, and id still
    // holds the id that failed the lookup.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the children below rootView and never matches rootView itself,
      // so the root's own id cannot stand in for a child.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several views are missing at
      // once, because the first failing lookup wins.
      id = R.id.ll_date_picker;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout selectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      id = R.id.rb_end_time;
      RadioButton endTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (endTimeRadio == null) {
        break missingId;
      }

      id = R.id.rb_start_time;
      RadioButton startTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (startTimeRadio == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_select_time_type;
      RecyclerView selectTimeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTypeList == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_media_activity_time;
      TextView mediaActivityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (mediaActivityTimeText == null) {
        break missingId;
      }

      id = R.id.tv_media_stop_time;
      TextView mediaStopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (mediaStopTimeText == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView selectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeText == null) {
        break missingId;
      }

      // The separator is held as a plain View because no more specific type is needed to reach it.
      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      FrameLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout; a root of any other type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new DialogNewReleaseDatePickBinding((RelativeLayout) rootView, cancelText,
          datePickerLayout, selectTimeLayout, endTimeRadio, startTimeRadio, titleLayout,
          selectTimeTypeList, sureText, mediaActivityTimeText, mediaStopTimeText, selectTimeText,
          separatorView, wheelLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
