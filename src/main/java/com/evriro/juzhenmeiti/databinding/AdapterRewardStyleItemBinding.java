/*
 * Binds the adapter_reward_style_item layout, exposing its ConstraintLayout root as itemLayout
 * alongside a check box and two text views. inflate delegates to bind. bind resolves the three
 * children in order, throws with the first absent id's resource name, and otherwise passes the
 * views to the private constructor.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterRewardStyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbStyle;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvStyleHint;

  private AdapterRewardStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbStyle, @NonNull ConstraintLayout itemLayout, @NonNull TextView tvStyle,
      @NonNull TextView tvStyleHint) {
    this.rootView = rootView;
    this.cbStyle = cbStyle;
    this.itemLayout = itemLayout;
    this.tvStyle = tvStyle;
    this.tvStyleHint = tvStyleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root comes back, then adds it only on request. With
    // attachToParent true, a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.adapter_reward_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardStyleItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      // The local id always names the latest lookup, so when tv_style and tv_style_hint are both
      // absent the exception reports tv_style.
      id = R.id.cb_style;
      CheckBox cbStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbStyle == null) {
        break missingId;
      }

      // itemLayout is the root itself, making it identical to getRoot(). The cast runs only after
      // cb_style is found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_style_hint;
      TextView tvStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleHint == null) {
        break missingId;
      }

      return new AdapterRewardStyleItemBinding((ConstraintLayout) rootView, cbStyle, itemLayout,
          tvStyle, tvStyleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
