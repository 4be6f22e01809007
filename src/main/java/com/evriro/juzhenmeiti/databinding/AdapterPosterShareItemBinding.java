/*
 * Binds an item made of a RelativeLayout root and one text view. inflate builds it from its
 * layout, and bind finds the text view by id and stores both in final fields.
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

public final class AdapterPosterShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShareName;

  private AdapterPosterShareItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShareName) {
    this.rootView = rootView;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching. It calls addView itself only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static AdapterPosterShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_poster_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPosterShareItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_share_name breaks to the throw below, which reports that id by its resource
    // name.
    missingId: {
      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new AdapterPosterShareItemBinding((RelativeLayout) rootView, tvShareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
