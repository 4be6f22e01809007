/*
 * Binds the activity_search_conference_media layout, rooted at a ConstraintLayout, and exposes
 * seventeen required children as typed final fields. Most are plain views, but the ll_no_message
 * and ll_no_network children are each wrapped in the binding class of their own layout, so callers
 * reach their inner views through those nested objects. As in the other bindings, inflate builds
 * the tree and delegates to bind. bind checks each id in order and then either builds the object
 * or throws a NullPointerException naming the first missing child.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.foot.ClassicsFooter;

public final class ActivitySearchConferenceMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final CardView cvSelectMedia;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivSelectMediaImg;

  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlMediaBottom;

  @NonNull
  public final LinearLayout rlSearchMediaTitle;

  @NonNull
  public final RelativeLayout rlViewSelectMedia;

  @NonNull
  public final RecyclerView rvSearchMediaList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearchMediaCity;

  @NonNull
  public final TextView tvSelectMedia;

  @NonNull
  public final TextView tvSingleConfirm;

  @NonNull
  public final UnaversalRefreshLayout unaversalfresh;

  @NonNull
  public final View viewBottom;

  private ActivitySearchConferenceMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull CardView cvSelectMedia,
      @NonNull EditText etSearchContent, @NonNull ImageView ivSelectMediaImg,
      @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RelativeLayout rlMediaBottom,
      @NonNull LinearLayout rlSearchMediaTitle, @NonNull RelativeLayout rlViewSelectMedia,
      @NonNull RecyclerView rvSearchMediaList, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvSearchMediaCity,
      @NonNull TextView tvSelectMedia, @NonNull TextView tvSingleConfirm,
      @NonNull UnaversalRefreshLayout unaversalfresh, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.cvSelectMedia = cvSelectMedia;
    this.etSearchContent = etSearchContent;
    this.ivSelectMediaImg = ivSelectMediaImg;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlMediaBottom = rlMediaBottom;
    this.rlSearchMediaTitle = rlSearchMediaTitle;
    this.rlViewSelectMedia = rlViewSelectMedia;
    this.rvSearchMediaList = rvSearchMediaList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSearchMediaCity = tvSearchMediaCity;
    this.tvSelectMedia = tvSelectMedia;
    this.tvSingleConfirm = tvSingleConfirm;
    this.unaversalfresh = unaversalfresh;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchConferenceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout attributes get no parent
    // LayoutParams until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConferenceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root rather than the
    // parent, while a given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_conference_media, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConferenceMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is overwritten before each of the seventeen lookups, so a break carries the id that
      // failed; a layout lacking only view_bottom runs all sixteen earlier lookups and both nested
      // binds before it fails.
      id = R.id.classics_footer;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.cv_select_media;
      CardView cvSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectMedia == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_select_media_img;
      ImageView ivSelectMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMediaImg == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Found first as a plain View so that a missing child is reported by this block's own id
      // check before any nested binding is built.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Built only after the null check, so NoMarginMessageBinding.bind always receives a non-null
      // view; the constructor stores the resulting object, not the view.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // The same two-step pattern for the network child; it runs before rl_media_bottom is looked
      // up.
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_media_bottom;
      RelativeLayout rlMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaBottom == null) {
        break missingId;
      }

      id = R.id.rl_search_media_title;
      // A child with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment, not with the missing-view message.
      LinearLayout rlSearchMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchMediaTitle == null) {
        break missingId;
      }

      id = R.id.rl_view_select_media;
      RelativeLayout rlViewSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlViewSelectMedia == null) {
        break missingId;
      }

      id = R.id.rv_search_media_list;
      RecyclerView rvSearchMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMediaList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_media_city;
      TextView tvSearchMediaCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMediaCity == null) {
        break missingId;
      }

      id = R.id.tv_select_media;
      TextView tvSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMedia == null) {
        break missingId;
      }

      id = R.id.tv_single_confirm;
      TextView tvSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleConfirm == null) {
        break missingId;
      }

      id = R.id.unaversalfresh;
      UnaversalRefreshLayout unaversalfresh = ViewBindings.findChildViewById(rootView, id);
      if (unaversalfresh == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which puts the two nested bindings
      // in place of the raw views found for ll_no_message and ll_no_network.
      return new ActivitySearchConferenceMediaBinding((ConstraintLayout) rootView, classicsFooter,
          cvSelectMedia, etSearchContent, ivSelectMediaImg, binding_llNoMessage,
          binding_llNoNetwork, rlMediaBottom, rlSearchMediaTitle, rlViewSelectMedia,
          rvSearchMediaList, tvCancel, tvConfirm, tvSearchMediaCity, tvSelectMedia, tvSingleConfirm,
          unaversalfresh, viewBottom);
    }
    // Reached only through a break; if tv_confirm is absent, for example, id is R.id.tv_confirm
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
