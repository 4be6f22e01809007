/*
 * Binds the adapter_reflect_money_item layout, whose ConstraintLayout root is also exposed as
 * itemLayout and whose one required child is the tvReflectMoney text view. inflate delegates to
 * bind, which either builds the binding or throws an exception naming the absent view's id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterReflectMoneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvReflectMoney;

  private AdapterReflectMoneyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView tvReflectMoney) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvReflectMoney = tvReflectMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReflectMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens through addView only when asked, so a
    // null parent is acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.adapter_reflect_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReflectMoneyItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      // Casting the root first means a layout whose root is not a ConstraintLayout throws
      // ClassCastException before the child check runs.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;
      id = R.id.tv_reflect_money;
      TextView tvReflectMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReflectMoney == null) {
        break missingId;
      }

      return new AdapterReflectMoneyItemBinding((ConstraintLayout) rootView, itemLayout,
          tvReflectMoney);
    }
    // With a single lookup, the only way to reach this line is a missing tv_reflect_money, so id
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
