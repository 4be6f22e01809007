/*
 * Binds the adapter_special_auth_list_item layout, whose RelativeLayout root holds two text views
 * for a name and a status. inflate creates the tree detached and passes it to bind. bind checks
 * each required child in turn and stops at the first one absent, so a holder exists only when both
 * are found.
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

public final class AdapterSpecialAuthListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authName;

  @NonNull
  public final TextView authStatus;

  /**
   * Same object as the root view: bind casts rootView itself into this field, so it is not a
   * separate child.
   */
  @NonNull
  public final RelativeLayout layout;

  private AdapterSpecialAuthListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authName, @NonNull TextView authStatus, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.authName = authName;
    this.authStatus = authStatus;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecialAuthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_special_auth_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecialAuthListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children are present.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_special_auth_name;
      TextView authName = ViewBindings.findChildViewById(rootView, id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.tv_special_auth_status;
      TextView authStatus = ViewBindings.findChildViewById(rootView, id);
      if (authStatus == null) {
        break missingId;
      }

      return new AdapterSpecialAuthListItemBinding((RelativeLayout) rootView, authName, authStatus,
          layout);
    }
    // id still holds the last ID tried. For example, if tv_special_auth_status is absent, the
    // message ends with that ID's full resource name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
