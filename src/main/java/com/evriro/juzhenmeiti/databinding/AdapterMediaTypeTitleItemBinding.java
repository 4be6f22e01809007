/*
 * Binds a media-type title row: a LinearLayout root holding a RelativeLayout and two TextViews,
 * found by ID. inflate creates the row from adapter_media_type_title_item and passes it to bind.
 * bind also works on its own with an existing view, and it throws a NullPointerException naming
 * the first child ID it cannot find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterMediaTypeTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMediaTypeTitle;

  @NonNull
  public final TextView tvMediaExplain;

  @NonNull
  public final TextView tvMediaTypeName;

  private AdapterMediaTypeTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMediaTypeTitle, @NonNull TextView tvMediaExplain,
      @NonNull TextView tvMediaTypeName) {
    this.rootView = rootView;
    this.rlMediaTypeTitle = rlMediaTypeTitle;
    this.tvMediaExplain = tvMediaExplain;
    this.tvMediaTypeName = tvMediaTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMediaTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated row is the return value, so bind receives the row and
    // not the parent.
    View root = inflater.inflate(R.layout.adapter_media_type_title_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMediaTypeTitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order rl_media_type_title, tv_media_explain, tv_media_type_name. If
    // only the last is missing, id ends as tv_media_type_name and that is the name reported.
    missingId: {
      id = R.id.rl_media_type_title;
      RelativeLayout rlMediaTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_media_explain;
      TextView tvMediaExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaExplain == null) {
        break missingId;
      }

      id = R.id.tv_media_type_name;
      TextView tvMediaTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after all three lookups
      // have succeeded.
      return new AdapterMediaTypeTitleItemBinding((LinearLayout) rootView, rlMediaTypeTitle,
          tvMediaExplain, tvMediaTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
