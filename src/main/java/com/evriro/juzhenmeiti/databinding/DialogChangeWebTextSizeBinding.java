/*
 * Binds the dialog_change_web_text_size layout, a LinearLayout holding one FontResizeView, to
 * typed fields. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * the child up by ID and either builds the binding or throws an exception naming the missing
 * resource.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.FontResizeView;

public final class DialogChangeWebTextSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontResizeView fontResizeView;

  private DialogChangeWebTextSizeBinding(@NonNull LinearLayout rootView,
      @NonNull FontResizeView fontResizeView) {
    this.rootView = rootView;
    this.fontResizeView = fontResizeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeWebTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWebTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attachment is
    // done separately below, so the value bind receives is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_web_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWebTextSizeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // ID, so the code after the block can report it by resource name.
    missingId: {
      id = R.id.font_resize_view;
      FontResizeView fontResizeView = ViewBindings.findChildViewById(rootView, id);
      if (fontResizeView == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's LinearLayout root; a root of another
      // type fails here with a ClassCastException.
      return new DialogChangeWebTextSizeBinding((LinearLayout) rootView, fontResizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
