/*
 * Binds one row, a RelativeLayout root with an arrow image and two text views, to typed fields.
 * inflate creates the row and passes its root to bind. bind finds each child by id in order and
 * throws NullPointerException naming the first one missing. itemLayout is the root itself, so it
 * and getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterMapAreaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailAddress;

  private AdapterMapAreaItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvDetailAddress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.itemLayout = itemLayout;
    this.tvAddress = tvAddress;
    this.tvDetailAddress = tvDetailAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMapAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root, which bind expects. The optional attach
    // follows and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_map_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMapAreaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // itemLayout is the root, not a child. The cast sits between lookups, so a missing iv_arrow
      // is reported before a wrong root type would throw ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      return new AdapterMapAreaItemBinding((RelativeLayout) rootView, ivArrow, itemLayout,
          tvAddress, tvDetailAddress);
    }
    // Only a break reaches here, with id set to the view that failed. For example, id is
    // R.id.tv_detail_address when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
