/*
 * Binds the activity_notify_list layout: a ConstraintLayout, a back ImageView, a RecyclerView, a
 * TextView, an UnaversalRefreshLayout and two included sub-layouts. inflate builds the layout and
 * hands its root to bind, which resolves each view by ID. The two included layouts are found as
 * plain Views and wrapped by NoMessageBinding.bind and NoNetworkRefreshBinding.bind, so callers
 * reach their contents through nested binding objects. The instance is built only after every
 * lookup succeeds; the first missing ID stops bind with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityNotifyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMediaNotifyTitle;

  /**
   * A nested binding built from the view with ID ll_no_message; that view is not stored as a field
   * of its own here.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  @NonNull
  public final NoNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final ImageView myMediaBack;

  @NonNull
  public final RecyclerView rvMediaNotifyList;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  private ActivityNotifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMediaNotifyTitle, @NonNull NoMessageBinding llNoMessage,
      @NonNull NoNetworkRefreshBinding llNoNetwork, @NonNull ImageView myMediaBack,
      @NonNull RecyclerView rvMediaNotifyList, @NonNull TextView tvMediaName,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.rootView = rootView;
    this.clMediaNotifyTitle = clMediaNotifyTitle;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.myMediaBack = myMediaBack;
    this.rvMediaNotifyList = rvMediaNotifyList;
    this.tvMediaName = tvMediaName;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the missing view
    // for the message below.
    missingId: {
      id = R.id.cl_media_notify_title;
      ConstraintLayout clMediaNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMediaNotifyTitle == null) {
        break missingId;
      }

      id = R.id.iv_my_media_back;
      ImageView myMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (myMediaBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Looked up as a plain View, because only the nested binding needs its concrete contents.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The nested bind runs right after this null check, before later IDs are searched, so it has
      // already run even if a later lookup fails.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoNetworkRefreshBinding binding_llNoNetwork = NoNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rv_media_notify_list;
      RecyclerView rvMediaNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaNotifyList == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, are what the constructor receives and the
      // fields expose.
      return new ActivityNotifyListBinding((ConstraintLayout) rootView, clMediaNotifyTitle,
          binding_llNoMessage, binding_llNoNetwork, myMediaBack, rvMediaNotifyList, tvMediaName,
          unaversalRefreshLayout);
    }
    // Converts the ID left from the failed lookup into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
