/*
 * Wraps the inflated adapter_conference_select_media_item layout with typed references to nine
 * descendant views plus the root, which is also exposed as rootLayout. inflate creates the view
 * tree and passes its root to bind. bind casts the root to ConstraintLayout first, then resolves
 * each child id in a fixed order. A complete set of views yields a binding through the private
 * constructor, and the first absent id ends the process with a NullPointerException naming that
 * id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterConferenceSelectMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, assigned from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLocationHint;

  @NonNull
  public final ImageView ivMediaDelete;

  @NonNull
  public final CircleImageView ivMediaImg;

  @NonNull
  public final TextView tvAlreadyStop;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvMediaAddress;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvPriceLimit;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so every instance comes from bind with all lookups already
   * checked.
   */
  private AdapterConferenceSelectMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivLocationHint,
      @NonNull ImageView ivMediaDelete, @NonNull CircleImageView ivMediaImg,
      @NonNull TextView tvAlreadyStop, @NonNull TextView tvAuthorName,
      @NonNull TextView tvMediaAddress, @NonNull TextView tvMediaName,
      @NonNull TextView tvPriceLimit, @NonNull View view) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivLocationHint = ivLocationHint;
    this.ivMediaDelete = ivMediaDelete;
    this.ivMediaImg = ivMediaImg;
    this.tvAlreadyStop = tvAlreadyStop;
    this.tvAuthorName = tvAuthorName;
    this.tvMediaAddress = tvMediaAddress;
    this.tvMediaName = tvMediaName;
    this.tvPriceLimit = tvPriceLimit;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConferenceSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done afterwards with addView so
    // that bind receives the layout root, not the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_conference_select_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConferenceSelectMediaItemBinding bind(@NonNull View rootView) {
    // The cast comes before every lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child could be reported.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break bypasses the constructor call and leaves id at the failed lookup. If every lookup
    // from iv_location_hint through tv_author_name succeeds and tv_media_address is absent, the
    // message names tv_media_address.
    missingId: {
      id = R.id.iv_location_hint;
      ImageView ivLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationHint == null) {
        break missingId;
      }

      id = R.id.iv_media_delete;
      ImageView ivMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDelete == null) {
        break missingId;
      }

      id = R.id.iv_media_img;
      CircleImageView ivMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImg == null) {
        break missingId;
      }

      id = R.id.tv_already_stop;
      TextView tvAlreadyStop = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyStop == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_media_address;
      TextView tvMediaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAddress == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_price_limit;
      TextView tvPriceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLimit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterConferenceSelectMediaItemBinding((ConstraintLayout) rootView, rootLayout,
          ivLocationHint, ivMediaDelete, ivMediaImg, tvAlreadyStop, tvAuthorName, tvMediaAddress,
          tvMediaName, tvPriceLimit, view);
    }
    // This converts the numeric id into its resource name for the exception text, which requires
    // rootView's resources to know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
