/*
 * Binds the adapter_release_cls layout, a RelativeLayout root holding the tvCls text view, with
 * inflate delegating to bind for the lookup. No separate field aliases the root; it is reachable
 * only through getRoot().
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

public final class AdapterReleaseClsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCls;

  private AdapterReleaseClsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCls) {
    this.rootView = rootView;
    this.tvCls = tvCls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReleaseClsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards returns the item root itself. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_release_cls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReleaseClsBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_cls;
      TextView tvCls = ViewBindings.findChildViewById(rootView, id);
      if (tvCls == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after tv_cls is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new AdapterReleaseClsBinding((RelativeLayout) rootView, tvCls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
