/*
 * Binds a RelativeLayout preview of a drop-down field holding an arrow image and a
 * waiting-for-input hint text, found by the IDs iv_arrow and tv_wait_input_hint. The caller passes
 * in an inflated row. bind returns a holder when both children exist and otherwise throws, naming
 * the first one absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTableDropDownPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView waitInputHintText;

  private AdapterTableDropDownPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView waitInputHintText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.waitInputHintText = waitInputHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableDropDownPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that its name can be reported.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_wait_input_hint;
      TextView waitInputHintText = ViewBindings.findChildViewById(rootView, id);
      if (waitInputHintText == null) {
        break missingId;
      }

      // Both lookups must pass before the root is cast; if the root is not a RelativeLayout, the
      // cast raises ClassCastException.
      return new AdapterTableDropDownPreviewBinding((RelativeLayout) rootView, arrowIcon,
          waitInputHintText);
    }
    // Resolves the failing int ID to its full resource name for the message, e.g.
    // tv_wait_input_hint when only the arrow was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
