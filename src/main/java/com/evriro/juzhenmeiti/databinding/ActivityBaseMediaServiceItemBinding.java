/*
 * Binds the views of a media service item screen, with a RelativeLayout root, to six final child
 * fields. The inflate methods inflate R.layout.activity_base_media_service_item and pass the new
 * root to bind. bind checks each id in turn and throws with the first missing id's resource name;
 * otherwise it builds the instance.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;

public final class ActivityBaseMediaServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mediaServiceBack;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Looked up under ll_switch and typed as CommonItemLayout. If the view with that id has a
   * different type, the assignment fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CommonItemLayout switchItem;

  @NonNull
  public final RelativeLayout mediaServiceTitleLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  private ActivityBaseMediaServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mediaServiceBack, @NonNull LinearLayout itemLayout,
      @NonNull CommonItemLayout switchItem,
      @NonNull RelativeLayout mediaServiceTitleLayout, @NonNull TextView confirmText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.mediaServiceBack = mediaServiceBack;
    this.itemLayout = itemLayout;
    this.switchItem = switchItem;
    this.mediaServiceTitleLayout = mediaServiceTitleLayout;
    this.confirmText = confirmText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseMediaServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is otherwise used for addView.
   */
  @NonNull
  public static ActivityBaseMediaServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_base_media_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six ids are required. The first one with no view below rootView stops the checks.
   */
  @NonNull
  public static ActivityBaseMediaServiceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_media_service_back;
      ImageView mediaServiceBack = ViewBindings.findChildViewById(rootView, id);
      if (mediaServiceBack == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      CommonItemLayout switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.rl_media_service_title;
      RelativeLayout mediaServiceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaServiceTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. rootView must also be a RelativeLayout or the
      // cast throws.
      return new ActivityBaseMediaServiceItemBinding((RelativeLayout) rootView, mediaServiceBack,
          itemLayout, switchItem, mediaServiceTitleLayout, confirmText, hintText);
    }
    // For example, if ll_item is absent while iv_media_service_back is present, id holds ll_item
    // when the block is left, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
