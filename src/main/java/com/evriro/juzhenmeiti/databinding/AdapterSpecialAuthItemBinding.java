/*
 * Binds the views of the adapter_special_auth_item layout: the root is held as a ConstraintLayout,
 * and its one required child is the text view with ID tv_special_auth_name. inflate builds the
 * view tree and hands it to bind. bind looks up the child and either returns the holder or throws,
 * naming the ID it could not find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterSpecialAuthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView specialAuthName;

  private AdapterSpecialAuthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView specialAuthName) {
    this.rootView = rootView;
    this.specialAuthName = specialAuthName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecialAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, with parent used only for layout parameters. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_special_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecialAuthItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.tv_special_auth_name;
      TextView specialAuthName = ViewBindings.findChildViewById(rootView, id);
      if (specialAuthName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; it runs
      // only after the child lookup has passed.
      return new AdapterSpecialAuthItemBinding((ConstraintLayout) rootView, specialAuthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
