/*
 * Binds one media-type content row whose root is a LinearLayout holding a CheckBox, a
 * ConstraintLayout, an ImageView and two TextViews. inflate creates the row from
 * adapter_media_type_content_item and then calls bind. bind looks up the five children and builds
 * the binding through the private constructor. bind can also be called on its own with a view
 * inflated elsewhere, and it throws a NullPointerException naming the first child it cannot find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterMediaTypeContentItemBinding implements ViewBinding {
  /**
   * Root LinearLayout. bind casts the passed view to this type, so a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectMedia;

  @NonNull
  public final ConstraintLayout clMediaSecondTypeItem;

  @NonNull
  public final ImageView ivMediaLogo;

  @NonNull
  public final TextView tvMediaSecondExplain;

  @NonNull
  public final TextView tvMediaSecondTypeName;

  private AdapterMediaTypeContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectMedia, @NonNull ConstraintLayout clMediaSecondTypeItem,
      @NonNull ImageView ivMediaLogo, @NonNull TextView tvMediaSecondExplain,
      @NonNull TextView tvMediaSecondTypeName) {
    this.rootView = rootView;
    this.cbSelectMedia = cbSelectMedia;
    this.clMediaSecondTypeItem = clMediaSecondTypeItem;
    this.ivMediaLogo = ivMediaLogo;
    this.tvMediaSecondExplain = tvMediaSecondExplain;
    this.tvMediaSecondTypeName = tvMediaSecondTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the item root itself; with true,
   * LayoutInflater would return the parent, and bind would search the wrong view.
   */
  @NonNull
  public static AdapterMediaTypeContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_media_type_content_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks any of the five IDs.
    return bind(root);
  }

  @NonNull
  public static AdapterMediaTypeContentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps to the throw below, with id set to the lookup that failed. For example, if
    // iv_media_logo is absent, the first two lookups succeed and the message names iv_media_logo.
    missingId: {
      id = R.id.cb_select_media;
      CheckBox cbSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectMedia == null) {
        break missingId;
      }

      id = R.id.cl_media_second_type_item;
      ConstraintLayout clMediaSecondTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (clMediaSecondTypeItem == null) {
        break missingId;
      }

      id = R.id.iv_media_logo;
      ImageView ivMediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaLogo == null) {
        break missingId;
      }

      id = R.id.tv_media_second_explain;
      TextView tvMediaSecondExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSecondExplain == null) {
        break missingId;
      }

      id = R.id.tv_media_second_type_name;
      TextView tvMediaSecondTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSecondTypeName == null) {
        break missingId;
      }

      return new AdapterMediaTypeContentItemBinding((LinearLayout) rootView, cbSelectMedia,
          clMediaSecondTypeItem, ivMediaLogo, tvMediaSecondExplain, tvMediaSecondTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
