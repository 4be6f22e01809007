/*
 * Binds the media background dialog layout to typed fields: a LinearLayout root, a
 * MaxHeightRecyclerView for the list and three TextViews. inflate builds the view tree from
 * R.layout.dialog_change_media_bg and calls bind. bind resolves the four children by id in order
 * and constructs the binding only when every one is present.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.MaxHeightRecyclerView;

public final class DialogChangeMediaBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * The view with id rv_media_bg must be a MaxHeightRecyclerView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rvMediaBg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeMediaBgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull MaxHeightRecyclerView rvMediaBg, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.rvMediaBg = rvMediaBg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeMediaBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeMediaBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned root the layout's top view. addView
    // runs afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_media_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeMediaBgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // tvCancel, tvSure and tvTitle come from the ids cancel, sure and title, so search the
      // layout by those ids.
      id = R.id.cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rv_media_bg;
      MaxHeightRecyclerView rvMediaBg = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaBg == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, and the cast fails with ClassCastException
      // otherwise.
      return new DialogChangeMediaBgBinding((LinearLayout) rootView, tvCancel, rvMediaBg, tvSure,
          tvTitle);
    }
    // Reached only on a break. The name of the first missing id in check order (cancel,
    // rv_media_bg, sure, title) becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
