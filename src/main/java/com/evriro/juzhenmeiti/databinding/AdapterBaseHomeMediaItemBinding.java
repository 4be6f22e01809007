/*
 * Gives typed access to three descendant views of a ConstraintLayout root that the caller has
 * already inflated, since only bind is provided here. bind resolves the ids in order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterBaseHomeMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, produced by the cast at the top of bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView ivMediaImg;

  @NonNull
  public final TextView tvMediaDesc;

  @NonNull
  public final TextView tvMediaName;

  private AdapterBaseHomeMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CircleImageView ivMediaImg,
      @NonNull TextView tvMediaDesc, @NonNull TextView tvMediaName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivMediaImg = ivMediaImg;
    this.tvMediaDesc = tvMediaDesc;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaseHomeMediaItemBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When tv_media_desc is absent, the break leaves id at R.id.tv_media_desc, and the code after
    // the block converts that id to its resource name for the exception message. A view with the
    // right id but the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.iv_media_img;
      CircleImageView ivMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImg == null) {
        break missingId;
      }

      id = R.id.tv_media_desc;
      TextView tvMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDesc == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      return new AdapterBaseHomeMediaItemBinding((ConstraintLayout) rootView, rootLayout, ivMediaImg,
          tvMediaDesc, tvMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
