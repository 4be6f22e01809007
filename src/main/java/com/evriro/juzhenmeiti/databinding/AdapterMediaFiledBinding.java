/*
 * Wraps one row, a RelativeLayout root with a single text view, in typed fields. inflate creates
 * the row and passes its root to bind. bind finds the text view by id and throws
 * NullPointerException with its resource name if it is missing.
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

public final class AdapterMediaFiledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCls;

  private AdapterMediaFiledBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCls) {
    this.rootView = rootView;
    this.tvCls = tvCls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMediaFiledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root that bind searches and casts. A true
    // flag then adds the row to parent, which must be non-null.
    View root = inflater.inflate(R.layout.adapter_media_filed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMediaFiledBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.tv_cls;
      TextView tvCls = ViewBindings.findChildViewById(rootView, id);
      if (tvCls == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after tv_cls was found.
      return new AdapterMediaFiledBinding((RelativeLayout) rootView, tvCls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
