/*
 * Turns an activity_media_notify view tree into one object whose final fields give typed access to
 * its views, with the two included layouts wrapped in their own binding classes. Both inflate
 * overloads create the layout unattached, optionally add it to parent, then hand it to bind. bind
 * finds each required ID in a fixed order and calls the private constructor only if all are
 * present. The first absent ID ends the search and is reported in a NullPointerException, so no
 * instance ever holds a null field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

/**
 * Holds the views of activity_media_notify, including two included layouts that are exposed as
 * nested bindings rather than raw views.
 */
public final class ActivityMediaNotifyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout clMediaNotifyTitle;

  @NonNull
  public final ImageView ivMyMediaBack;

  /**
   * Holds the include's own binding rather than its View, so code reaches the no-message views as
   * fields of llNoMessage.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  /**
   * Same pattern for the no-network include; it exists only once bind has found ll_no_network and
   * NoNetworkRefreshBinding.bind has succeeded.
   */
  @NonNull
  public final NoNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RecyclerView rvMediaNotifyList;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvNewBuild;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them and does no further setup.
   */
  private ActivityMediaNotifyBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout clMediaNotifyTitle, @NonNull ImageView ivMyMediaBack,
      @NonNull NoMessageBinding llNoMessage, @NonNull NoNetworkRefreshBinding llNoNetwork,
      @NonNull RecyclerView rvMediaNotifyList, @NonNull TextView tvMediaName,
      @NonNull TextView tvNewBuild, @NonNull UnaversalRefreshLayout unaversalRefreshLayout) {
    this.root = root;
    this.clMediaNotifyTitle = clMediaNotifyTitle;
    this.ivMyMediaBack = ivMyMediaBack;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rvMediaNotifyList = rvMediaNotifyList;
    this.tvMediaName = tvMediaName;
    this.tvNewBuild = tvNewBuild;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no parent; with a null parent the inflater has no container from
    // which to build LayoutParams out of the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated root, not the parent, is bound and returned.
    View root = inflater.inflate(R.layout.activity_media_notify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMediaNotifyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks to the throw below, and only a full set of
    // successful lookups reaches the return inside it.
    missingId: {
      id = R.id.cl_media_notify_title;
      // The result is cast by this assignment, so an element of another type with this ID throws
      // ClassCastException instead of the missing-ID error.
      RelativeLayout clMediaNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMediaNotifyTitle == null) {
        break missingId;
      }

      id = R.id.iv_my_media_back;
      ImageView ivMyMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMediaBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // The included layout is first found as a plain View so that its absence reports
      // ll_no_message, before its own binding is built.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // NoMessageBinding.bind checks the include's own children; a child missing there is reported
      // by that binding, not by this one.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same as above for the no-network include: its inner views are checked by
      // NoNetworkRefreshBinding.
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

      // Checks stop at the first null, so their order decides the report: if tv_new_build and
      // unaversalRefreshLayout are both absent, only tv_new_build is named.
      id = R.id.tv_new_build;
      TextView tvNewBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBuild == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot; another root type throws
      // ClassCastException.
      return new ActivityMediaNotifyBinding((ConstraintLayout) rootView, clMediaNotifyTitle,
          ivMyMediaBack, binding_llNoMessage, binding_llNoNetwork, rvMediaNotifyList, tvMediaName,
          tvNewBuild, unaversalRefreshLayout);
    }
    // Reached only after a break, so id is the first view or include that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package-qualified form from getResourceName, for
    // example ending in :id/tv_media_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
