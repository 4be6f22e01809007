/*
 * Binds one content-type option row: a LinearLayout root with an icon and a label. inflate builds
 * the row from R.layout.adapter_create_content_type_item and passes it to bind. bind resolves the
 * two children and exposes the root a second time as typeLayout, so callers can attach a click or
 * selection state to the whole row.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterCreateContentTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeImage;

  /**
   * Same object as rootView, not a nested layout, because bind assigns the root cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  private AdapterCreateContentTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView typeImage, @NonNull LinearLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.typeImage = typeImage;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreateContentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflating so that bind always receives the row root.
    View root = inflater.inflate(R.layout.adapter_create_content_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreateContentTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first. A missing iv_content_type_img is reported before the root's type is ever
      // checked.
      id = R.id.iv_content_type_img;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the image
      // lookup but before the label lookup.
      LinearLayout typeLayout = (LinearLayout) rootView;

      id = R.id.tv_content_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new AdapterCreateContentTypeItemBinding((LinearLayout) rootView, typeImage, typeLayout,
          typeText);
    }
    // Resolves the last id tried into its resource name, for example one ending in
    // id/tv_content_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
