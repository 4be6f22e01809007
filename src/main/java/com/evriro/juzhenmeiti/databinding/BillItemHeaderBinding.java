/*
 * Gives typed access to a LinearLayout header holding three text views: tv_filter, tv_fliter_time
 * and tv_income. inflate loads bill_item_header with the parent's layout params, attaches it on
 * request and passes it to bind. bind casts the root, resolves the three children in that order
 * and constructs the holder. Any absent child stops construction with a NullPointerException that
 * names its resource.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class BillItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFliterTime;

  @NonNull
  public final TextView tvIncome;

  private BillItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvFilter, @NonNull TextView tvFliterTime, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvFilter = tvFilter;
    this.tvFliterTime = tvFliterTime;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws there; with false,
    // a null parent is accepted.
    View root = inflater.inflate(R.layout.bill_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemHeaderBinding bind(@NonNull View rootView) {
    LinearLayout layout = (LinearLayout) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Only the first missing id is reported: if tv_filter and tv_income are both gone, the
      // message names tv_filter.
      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_fliter_time;
      TextView tvFliterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFliterTime == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // rootView and layout refer to one object, so getRoot() == layout holds for every instance.
      return new BillItemHeaderBinding((LinearLayout) rootView, layout, tvFilter, tvFliterTime,
          tvIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
