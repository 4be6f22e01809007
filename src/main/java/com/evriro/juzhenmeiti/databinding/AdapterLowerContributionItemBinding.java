/*
 * Binds one list row, a ConstraintLayout root with three text views, to typed fields. inflate
 * builds the row from its layout and hands the root to bind. bind resolves each text view by id
 * once and throws NullPointerException naming the first missing id. Callers then fill the fields
 * directly without further lookups.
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

public final class AdapterLowerContributionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvNextCoin;

  @NonNull
  public final TextView tvTotalCoin;

  private AdapterLowerContributionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBusinessName, @NonNull TextView tvNextCoin,
      @NonNull TextView tvTotalCoin) {
    this.rootView = rootView;
    this.tvBusinessName = tvBusinessName;
    this.tvNextCoin = tvNextCoin;
    this.tvTotalCoin = tvTotalCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLowerContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is always the row root, never the parent. The flag is
    // honored afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lower_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLowerContributionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Lookups run in the order tv_business_name, tv_next_coin, tv_total_coin. If the last two
      // are both missing, the break happens at tv_next_coin and the message names it.
      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_next_coin;
      TextView tvNextCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCoin == null) {
        break missingId;
      }

      id = R.id.tv_total_coin;
      TextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      return new AdapterLowerContributionItemBinding((ConstraintLayout) rootView, tvBusinessName,
          tvNextCoin, tvTotalCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
