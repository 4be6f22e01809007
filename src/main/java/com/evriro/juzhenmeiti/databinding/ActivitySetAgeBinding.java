/*
 * Binds the activity_set_age layout, whose root must be a RelativeLayout, to typed fields, and
 * wraps an included block in CommonSetAgeBinding instead of exposing its views here. inflate
 * builds the tree and calls bind, which checks both required children before constructing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivitySetAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding over the view found under the info id, not that view itself.
   */
  @NonNull
  public final CommonSetAgeBinding info;

  @NonNull
  public final TextView tvJump;

  private ActivitySetAgeBinding(@NonNull RelativeLayout rootView, @NonNull CommonSetAgeBinding info,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.info = info;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_set_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAgeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still held in id.
    int id;
    missingId: {
      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before tv_jump is looked up, so its
      // binding is built even if tv_jump then turns out to be missing.
      CommonSetAgeBinding binding_info = CommonSetAgeBinding.bind(info);

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new ActivitySetAgeBinding((RelativeLayout) rootView, binding_info, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
