/*
 * Gives typed access to the views of the activity_tip_off layout. inflate builds the view tree and
 * hands its root to bind, which looks up thirteen child views by ID and passes them with the root
 * to the private constructor, where they are kept in final fields. Callers then reach the tree
 * through getRoot and the public fields. Since bind is the only caller of the constructor, an
 * instance exists only when every lookup succeeded, so none of its fields is null.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityTipOffBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming view to ConstraintLayout, so a
   * root of another type fails with ClassCastException instead of reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clTipOffDec;

  @NonNull
  public final EditText etTipOffDec;

  @NonNull
  public final ImageView ivTipOffBack;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout rlTipOffTitle;

  @NonNull
  public final RecyclerView rvTipOffType;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvContentDetailName;

  @NonNull
  public final TextView tvDecCount;

  @NonNull
  public final TextView tvTipOffDec;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Arguments are positional and several share a type, so swapping two of them in the call from
   * bind still compiles but binds the wrong field. No null checks happen here, because bind has
   * already rejected any missing view.
   */
  private ActivityTipOffBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clTipOffDec, @NonNull EditText etTipOffDec,
      @NonNull ImageView ivTipOffBack, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout rlTipOffTitle, @NonNull RecyclerView rvTipOffType,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvContentDetailName,
      @NonNull TextView tvDecCount, @NonNull TextView tvTipOffDec, @NonNull View view,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clTipOffDec = clTipOffDec;
    this.etTipOffDec = etTipOffDec;
    this.ivTipOffBack = ivTipOffBack;
    this.relativeLayout6 = relativeLayout6;
    this.rlTipOffTitle = rlTipOffTitle;
    this.rvTipOffType = rvTipOffType;
    this.scrollContent = scrollContent;
    this.tvContentDetailName = tvContentDetailName;
    this.tvDecCount = tvDecCount;
    this.tvTipOffDec = tvTipOffDec;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root and nothing is
    // attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. parent is still passed so the root's layout attributes become params suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_tip_off, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipOffBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the ID of the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the throw below, with id still set to the ID being looked up.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the root's descendants and yields null when none carries the
      // ID. The order of checks decides which ID is named when several are missing.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_tip_off_dec;
      ConstraintLayout clTipOffDec = ViewBindings.findChildViewById(rootView, id);
      if (clTipOffDec == null) {
        break missingId;
      }

      id = R.id.et_tip_off_dec;
      EditText etTipOffDec = ViewBindings.findChildViewById(rootView, id);
      if (etTipOffDec == null) {
        break missingId;
      }

      id = R.id.iv_tip_off_back;
      ImageView ivTipOffBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTipOffBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.rl_tip_off_title;
      RelativeLayout rlTipOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTipOffTitle == null) {
        break missingId;
      }

      id = R.id.rv_tip_off_type;
      RecyclerView rvTipOffType = ViewBindings.findChildViewById(rootView, id);
      if (rvTipOffType == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_content_detail_name;
      TextView tvContentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetailName == null) {
        break missingId;
      }

      id = R.id.tv_dec_count;
      TextView tvDecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDecCount == null) {
        break missingId;
      }

      id = R.id.tv_tip_off_dec;
      TextView tvTipOffDec = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOffDec == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass, so a wrongly typed root shows up as
      // ClassCastException only when every child is present.
      return new ActivityTipOffBinding((ConstraintLayout) rootView, btnSubmit, clTipOffDec,
          etTipOffDec, ivTipOffBack, relativeLayout6, rlTipOffTitle, rvTipOffType, scrollContent,
          tvContentDetailName, tvDecCount, tvTipOffDec, view, viewLine);
    }
    // Example: if btn_submit is found but cl_tip_off_dec is not, id equals R.id.cl_tip_off_dec
    // here, and getResourceName turns it into a name of the form package:id/cl_tip_off_dec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
