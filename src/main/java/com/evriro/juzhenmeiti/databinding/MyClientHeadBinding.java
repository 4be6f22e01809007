/*
 * Holds typed references to the views of the my_client_head layout, so callers reach the search
 * field, cancel label, arrow image and the two groups of three count texts without repeated
 * lookups. inflate builds the view tree from the layout resource, attaches it to the parent if
 * asked, and hands it to bind. bind looks up each required child by ID in a fixed order, then
 * either builds the binding or throws, naming the first ID it could not find. Every field is final
 * and set once in the private constructor, so a binding always points at the tree it was bound to.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class MyClientHeadBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSecondClientNum;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so root and getRoot()
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirstAddTotal;

  @NonNull
  public final TextView tvFirstHint;

  @NonNull
  public final TextView tvFirstTodayAdd;

  @NonNull
  public final TextView tvSecondAddTotal;

  @NonNull
  public final TextView tvSecondHint;

  @NonNull
  public final TextView tvSecondTodayAdd;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private MyClientHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecondClientNum, @NonNull EditText etSearchContent,
      @NonNull ImageView ivArrow, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout root, @NonNull TextView tvCancel, @NonNull TextView tvFirstAddTotal,
      @NonNull TextView tvFirstHint, @NonNull TextView tvFirstTodayAdd,
      @NonNull TextView tvSecondAddTotal, @NonNull TextView tvSecondHint,
      @NonNull TextView tvSecondTodayAdd) {
    this.rootView = rootView;
    this.clSecondClientNum = clSecondClientNum;
    this.etSearchContent = etSearchContent;
    this.ivArrow = ivArrow;
    this.linearLayout = linearLayout;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvFirstAddTotal = tvFirstAddTotal;
    this.tvFirstHint = tvFirstHint;
    this.tvFirstTodayAdd = tvFirstTodayAdd;
    this.tvSecondAddTotal = tvSecondAddTotal;
    this.tvSecondHint = tvSecondHint;
    this.tvSecondTodayAdd = tvSecondTodayAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root rather than the
   * parent. It then adds that root to parent only when attachToParent is true, so bind always
   * receives the layout root.
   */
  @NonNull
  public static MyClientHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_client_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a view of another type throws
   * ClassCastException instead of a missing-ID error.
   */
  @NonNull
  public static MyClientHeadBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error path names exactly
    // the lookup that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception; reaching the return means all eleven lookups succeeded.
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.cl_second_client_num;
      // A null from findChildViewById means no view with this ID exists under rootView; the later
      // lookups then never run.
      ConstraintLayout clSecondClientNum = ViewBindings.findChildViewById(rootView, id);
      if (clSecondClientNum == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_first_add_total;
      TextView tvFirstAddTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAddTotal == null) {
        break missingId;
      }

      id = R.id.tv_first_hint;
      TextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.tv_first_today_add;
      TextView tvFirstTodayAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTodayAdd == null) {
        break missingId;
      }

      id = R.id.tv_second_add_total;
      TextView tvSecondAddTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAddTotal == null) {
        break missingId;
      }

      id = R.id.tv_second_hint;
      TextView tvSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHint == null) {
        break missingId;
      }

      id = R.id.tv_second_today_add;
      TextView tvSecondTodayAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTodayAdd == null) {
        break missingId;
      }

      return new MyClientHeadBinding(root, clSecondClientNum, etSearchContent,
          ivArrow, linearLayout, root, tvCancel, tvFirstAddTotal, tvFirstHint, tvFirstTodayAdd,
          tvSecondAddTotal, tvSecondHint, tvSecondTodayAdd);
    }
    // Converts the numeric ID of the first missing view into its resource name, so a failure at
    // R.id.iv_arrow yields a name ending in "id/iv_arrow". Because the checks run in a fixed
    // order, only the earliest missing ID is reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
