/*
 * Binds the dialog_invite_agent_share layout, a LinearLayout root with a dismiss image, a share
 * RecyclerView and a title text. inflate builds the tree and bind looks up the three children by
 * id in order. It builds the binding only when all three are found and otherwise throws a
 * NullPointerException naming the absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogInviteAgentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller and has checked each view.
   */
  private DialogInviteAgentShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissImage, @NonNull RecyclerView shareList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dismissImage = dismissImage;
    this.shareList = shareList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteAgentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteAgentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. addView does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_agent_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteAgentShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView dismissImage = ViewBindings.findChildViewById(rootView, id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.rv_share;
      // A view with this id but another class throws ClassCastException on assignment rather than
      // reaching the missing-id path.
      RecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogInviteAgentShareBinding((LinearLayout) rootView, dismissImage, shareList,
          titleText);
    }
    // If only tv_title is absent, id equals R.id.tv_title here and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
