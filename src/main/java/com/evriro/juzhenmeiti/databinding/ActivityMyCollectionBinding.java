/*
 * Holds typed references to the views of the activity_my_collection layout, including two nested
 * bindings for included sub-layouts. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves each child in a fixed order, wraps the two included roots in their own
 * binding classes, and only then calls the private constructor. If any id is absent, no instance
 * is created and the error names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * This is the object given to bind, not a copy, and it must be a RelativeLayout for bind's cast
   * to succeed.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView collectionShadow;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  /**
   * This field wraps the included ll_no_message view. Its own bind resolves that view's children;
   * this class does not look them up itself.
   */
  @NonNull
  public final NoMessageBinding noMessage;

  @NonNull
  public final NoNetworkRefreshBinding noNetwork;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView deleteAllText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  /**
   * Only bind calls this, with every argument already checked for null, so the public fields are
   * never null.
   */
  private ActivityMyCollectionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView collectionShadow, @NonNull ImageView backImage,
      @NonNull ImageView searchImage, @NonNull NoMessageBinding noMessage,
      @NonNull NoNetworkRefreshBinding noNetwork, @NonNull RelativeLayout deleteLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView itemList,
      @NonNull TextView deleteAllText, @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.collectionShadow = collectionShadow;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.deleteLayout = deleteLayout;
    this.titleLayout = titleLayout;
    this.itemList = itemList;
    this.deleteAllText = deleteAllText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent needs a non-null parent,
    // because addView runs on it directly.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the return to the error code, with id holding the resource id whose
    // lookup just failed.
    missingId: {
      // The order of these lookups fixes which id is reported first. For example, if
      // collection_shadow and tv_delete_all are both absent, only collection_shadow appears in the
      // message.
      id = R.id.collection_shadow;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ImageView collectionShadow = ViewBindings.findChildViewById(rootView, id);
      if (collectionShadow == null) {
        break missingId;
      }

      id = R.id.iv_my_collection_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // Included layouts are found as plain Views by their include id, then handed to their own
      // binding class. A missing include is therefore reported under ll_no_message, not under an
      // id inside it.
      id = R.id.ll_no_message;
      View viewll_no_message = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_message == null) {
        break missingId;
      }
      // An exception thrown inside NoMessageBinding.bind leaves this method directly, because only
      // the null checks here route to the missing-id message.
      NoMessageBinding binding_ll_no_message = NoMessageBinding.bind(viewll_no_message);

      id = R.id.ll_no_network;
      View viewll_no_network = ViewBindings.findChildViewById(rootView, id);
      if (viewll_no_network == null) {
        break missingId;
      }
      // The no-network include follows the same two-step pattern, so it is only bound after the
      // no-message include bound without throwing.
      NoNetworkRefreshBinding binding_ll_no_network = NoNetworkRefreshBinding.bind(viewll_no_network);

      id = R.id.rl_my_collection_delete;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_collection_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_collection_item;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.tv_delete_collection;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_my_collection_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The refresh layout is looked up last, so it is only reported when every earlier id was
      // found.
      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new ActivityMyCollectionBinding((RelativeLayout) rootView, collectionShadow, backImage,
          searchImage, binding_ll_no_message, binding_ll_no_network, deleteLayout, titleLayout,
          itemList, deleteAllText, deleteText, editText, refreshLayout);
    }
    // The numeric id is converted to its resource name, for example ending in
    // id/tv_delete_collection, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
