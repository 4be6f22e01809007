/*
 * Binds the activity_media_filed layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds four required child views by id and only then
 * calls the private constructor. If any view is missing, bind throws a NullPointerException that
 * names that view's resource, so any instance that exists has every field set.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityMediaFiledBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated root to ConstraintLayout, so
   * a layout whose top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMediaFiledBack;

  @NonNull
  public final RelativeLayout rlMediaFiledTitle;

  @NonNull
  public final RecyclerView rvMediaFiled;

  @NonNull
  public final TextView tvMediaFiledConfirm;

  private ActivityMediaFiledBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivMediaFiledBack, @NonNull RelativeLayout rlMediaFiledTitle,
      @NonNull RecyclerView rvMediaFiled, @NonNull TextView tvMediaFiledConfirm) {
    this.root = root;
    this.ivMediaFiledBack = ivMediaFiledBack;
    this.rlMediaFiledTitle = rlMediaFiledTitle;
    this.rvMediaFiled = rvMediaFiled;
    this.tvMediaFiledConfirm = tvMediaFiledConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaFiledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaFiledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root can take layout parameters from it, and attaching
    // is done by hand below. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_media_filed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaFiledBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the throw below runs
    // only when a view is missing. For example, if rv_media_filed is absent, id still holds
    // R.id.rv_media_filed and the message names that resource.
    missingId: {
      id = R.id.iv_media_filed_back;
      ImageView ivMediaFiledBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaFiledBack == null) {
        break missingId;
      }

      id = R.id.rl_media_filed_title;
      RelativeLayout rlMediaFiledTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaFiledTitle == null) {
        break missingId;
      }

      id = R.id.rv_media_filed;
      RecyclerView rvMediaFiled = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaFiled == null) {
        break missingId;
      }

      id = R.id.tv_media_filed_confirm;
      TextView tvMediaFiledConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaFiledConfirm == null) {
        break missingId;
      }

      return new ActivityMediaFiledBinding((ConstraintLayout) rootView, ivMediaFiledBack,
          rlMediaFiledTitle, rvMediaFiled, tvMediaFiledConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
