/*
 * Gives typed access to four child views of the activity_tian_di_map_view layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind. bind looks up each child by id and constructs
 * the binding only if all four are found, and otherwise throws with the missing view's name.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityTianDiMapViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaRangeBack;

  @NonNull
  public final RelativeLayout rlMediaRangeTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final WebView webMap;

  private ActivityTianDiMapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMediaRangeBack, @NonNull RelativeLayout rlMediaRangeTitle,
      @NonNull TextView tvLocationTitle, @NonNull WebView webMap) {
    this.rootView = rootView;
    this.ivMediaRangeBack = ivMediaRangeBack;
    this.rlMediaRangeTitle = rlMediaRangeTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.webMap = webMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTianDiMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianDiMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tian_di_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTianDiMapViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    // The first null lookup breaks out here while id still names that view.
    missingId: {
      id = R.id.iv_media_range_back;
      ImageView ivMediaRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaRangeBack == null) {
        break missingId;
      }

      id = R.id.rl_media_range_title;
      RelativeLayout rlMediaRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaRangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.web_map;
      WebView webMap = ViewBindings.findChildViewById(rootView, id);
      if (webMap == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only here.
      return new ActivityTianDiMapViewBinding((RelativeLayout) rootView, ivMediaRangeBack,
          rlMediaRangeTitle, tvLocationTitle, webMap);
    }
    // Example: if web_map is absent, the three earlier lookups succeed and id holds R.id.web_map,
    // whose resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
