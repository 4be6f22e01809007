/*
 * Binds one row of the agent link list: a ConstraintLayout root with a state icon, a checkbox
 * inside its own RelativeLayout, a circular avatar and three text views for agent data, media name
 * and price. inflate builds the row from R.layout.adapter_create_agent_link_item and passes it to
 * bind. bind resolves the children and the private constructor stores them, so an adapter can read
 * and update the row through fields alone.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCreateAgentLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root cast inside bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView agentStateImage;

  /**
   * Container around selectCheckBox, looked up separately under rl_select.
   */
  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView agentData;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaPrice;

  private AdapterCreateAgentLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView agentStateImage,
      @NonNull RelativeLayout selectLayout, @NonNull CheckBox selectCheckBox,
      @NonNull CircleImageView avatarImage, @NonNull TextView agentData,
      @NonNull TextView mediaName, @NonNull TextView mediaPrice) {
    this.rootView = rootView;
    this.layout = layout;
    this.agentStateImage = agentStateImage;
    this.selectLayout = selectLayout;
    this.selectCheckBox = selectCheckBox;
    this.avatarImage = avatarImage;
    this.agentData = agentData;
    this.mediaName = mediaName;
    this.mediaPrice = mediaPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreateAgentLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating means bind receives the row root, which the casts below
    // depend on.
    View root = inflater.inflate(R.layout.adapter_create_agent_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreateAgentLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a different order from the fields: cb_select, circleImageView,
    // iv_agent_state, rl_select, tv_agent_data, tv_media_name, tv_media_price. Which id is
    // reported depends on this order. If both cb_select and tv_media_price are missing, the
    // message names cb_select.
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root cast sits after the first two lookups. A root of the wrong type therefore fails
      // with ClassCastException only once cb_select and circleImageView have both been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_agent_state;
      ImageView agentStateImage = ViewBindings.findChildViewById(rootView, id);
      if (agentStateImage == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_data;
      TextView agentData = ViewBindings.findChildViewById(rootView, id);
      if (agentData == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_price;
      TextView mediaPrice = ViewBindings.findChildViewById(rootView, id);
      if (mediaPrice == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layout end up as the same object.
      return new AdapterCreateAgentLinkItemBinding((ConstraintLayout) rootView, layout,
          agentStateImage, selectLayout, selectCheckBox, avatarImage, agentData, mediaName,
          mediaPrice);
    }
    // Converts the last id tried into its resource name, for example one ending in id/rl_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
