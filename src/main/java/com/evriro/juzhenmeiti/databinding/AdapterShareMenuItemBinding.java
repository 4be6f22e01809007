/*
 * Binds the adapter_share_menu_item layout, a RelativeLayout root with a CircleImageView icon and
 * a TextView shareName; the root is also exposed as contentLayout. inflate builds the tree and
 * hands it to bind. bind looks up iv_icon, then casts the root, then looks up tv_share_name, and
 * returns the binding only if both children exist.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterShareMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView icon;

  /**
   * Same RelativeLayout as rootView; bind assigns the cast root here rather than a looked-up
   * child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView shareName;

  private AdapterShareMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView icon, @NonNull RelativeLayout contentLayout,
      @NonNull TextView shareName) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_share_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing iv_icon is reported as a
      // NullPointerException before a wrong root type could surface as ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      return new AdapterShareMenuItemBinding((RelativeLayout) rootView, icon, contentLayout,
          shareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
