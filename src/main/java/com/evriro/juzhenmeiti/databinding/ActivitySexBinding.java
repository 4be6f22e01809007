/*
 * Holds typed references to the seven required descendants of the R.layout.activity_sex tree,
 * which is rooted at a RelativeLayout; three are RadioButtons and one a RadioGroup. The inflate
 * overloads build the tree and pass it to bind, which looks up each id in turn and either
 * constructs the binding or throws naming the first missing id. The private constructor is reached
 * only from bind, so every field is non-null once set.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivitySexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSexBack;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbNoLimit;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlSexTitle;

  @NonNull
  public final TextView tvConfirm;

  private ActivitySexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSexBack,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbNoLimit, @NonNull RadioButton rbWoman,
      @NonNull RadioGroup rgType, @NonNull RelativeLayout rlSexTitle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivSexBack = ivSexBack;
    this.rbMan = rbMan;
    this.rbNoLimit = rbNoLimit;
    this.rbWoman = rbWoman;
    this.rgType = rgType;
    this.rlSexTitle = rlSexTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the root pick up layout parameters from it
    // while bind still receives this layout's own root. The parent is changed only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups follow declaration order. So with rb_no_limit absent, the first two lookups succeed,
    // id stays R.id.rb_no_limit, and the exception names that id; lookups after the failure are
    // skipped.
    missingId: {
      id = R.id.iv_sex_back;
      ImageView ivSexBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSexBack == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_no_limit;
      RadioButton rbNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbNoLimit == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rl_sex_title;
      RelativeLayout rlSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass, so a root of another class fails
      // here with ClassCastException rather than the missing-view message.
      return new ActivitySexBinding((RelativeLayout) rootView, ivSexBack, rbMan, rbNoLimit, rbWoman,
          rgType, rlSexTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
