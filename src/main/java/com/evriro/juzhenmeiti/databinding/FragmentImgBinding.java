/*
 * Wraps a layout whose only required child is a PhotoView: bind finds it under the given
 * ConstraintLayout root and builds the binding, or throws naming the photoview id when it is
 * absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class FragmentImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private FragmentImgBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById looks only below rootView, so a root that is itself the PhotoView, or is
      // not a ViewGroup, still takes the missing-view path.
      id = R.id.photoview;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new FragmentImgBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
