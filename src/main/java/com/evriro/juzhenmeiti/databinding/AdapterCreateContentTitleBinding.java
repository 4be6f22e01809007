/*
 * Binds the title row of the content editor: a RelativeLayout root holding one EditText found
 * under et_title. inflate builds the row from R.layout.adapter_create_content_title and hands it
 * to bind. bind stores the field so callers can read or watch the title text directly.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterCreateContentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText titleEditText;

  private AdapterCreateContentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText titleEditText) {
    this.rootView = rootView;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreateContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps the row root, not the parent, as what bind receives
    // and casts.
    View root = inflater.inflate(R.layout.adapter_create_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreateContentTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only missing-view failure possible names et_title.
    missingId: {
      id = R.id.et_title;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the lookup, so a wrong root type fails with
      // ClassCastException only when et_title exists.
      return new AdapterCreateContentTitleBinding((RelativeLayout) rootView, titleEditText);
    }
    // Resource name of the id, so the message ends in id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
