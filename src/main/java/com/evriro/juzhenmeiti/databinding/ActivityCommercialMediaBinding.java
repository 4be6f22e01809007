/*
 * Holds typed references to the views of the commercial-media search layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and passes them to the private constructor, so every field is non-null once an
 * instance exists. Two children, ll_no_message and ll_no_network, are included sub-layouts: bind
 * wraps each in its own binding class, so those fields expose that binding rather than a plain
 * View. The first id that cannot be found aborts binding with a NullPointerException carrying that
 * id's resource name.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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

public final class ActivityCommercialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final CardView cvSelectMedia;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final GridView gvMediaType;

  @NonNull
  public final ImageView ivClearSearchContent;

  @NonNull
  public final ImageView ivSearchMediaBack;

  @NonNull
  public final ImageView ivSelectMediaImg;

  /**
   * Typed as the included layout's binding, not a View; bind builds it from the view found under
   * ll_no_message.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  /**
   * Likewise a nested binding, built by bind from the view found under ll_no_network.
   */
  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlMediaBottom;

  @NonNull
  public final RelativeLayout rlSearchMediaTitle;

  @NonNull
  public final RelativeLayout rlViewSelectMedia;

  @NonNull
  public final RecyclerView rvSearchMediaList;

  @NonNull
  public final TextView tvCancelSearch;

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

  /**
   * Private, so only bind constructs it, after every lookup has succeeded; each field is assigned
   * once and never changes.
   */
  private ActivityCommercialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull CardView cvSelectMedia,
      @NonNull EditText etSearchContent, @NonNull GridView gvMediaType,
      @NonNull ImageView ivClearSearchContent, @NonNull ImageView ivSearchMediaBack,
      @NonNull ImageView ivSelectMediaImg, @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RelativeLayout rlMediaBottom,
      @NonNull RelativeLayout rlSearchMediaTitle, @NonNull RelativeLayout rlViewSelectMedia,
      @NonNull RecyclerView rvSearchMediaList, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvConfirm, @NonNull TextView tvSearchMediaCity,
      @NonNull TextView tvSelectMedia, @NonNull TextView tvSingleConfirm,
      @NonNull UnaversalRefreshLayout unaversalfresh, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.cvSelectMedia = cvSelectMedia;
    this.etSearchContent = etSearchContent;
    this.gvMediaType = gvMediaType;
    this.ivClearSearchContent = ivClearSearchContent;
    this.ivSearchMediaBack = ivSearchMediaBack;
    this.ivSelectMediaImg = ivSelectMediaImg;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlMediaBottom = rlMediaBottom;
    this.rlSearchMediaTitle = rlSearchMediaTitle;
    this.rlViewSelectMedia = rlViewSelectMedia;
    this.rvSearchMediaList = rvSearchMediaList;
    this.tvCancelSearch = tvCancelSearch;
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
  public static ActivityCommercialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached, and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommercialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root, which bind requires;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_commercial_media, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommercialMediaBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so after a break it names the child that was
    // missing; with several missing, the earliest in this order is reported.
    int id;
    // Labeled block: every failed lookup breaks to the shared throw after it instead of reaching
    // the return.
    missingId: {
      id = R.id.classics_footer;
      // findChildViewById's return type is inferred from the variable, so if the view with this id
      // is not a ClassicsFooter, this assignment throws ClassCastException rather than taking the
      // missing-id path.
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

      id = R.id.gv_media_type;
      GridView gvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (gvMediaType == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_content;
      ImageView ivClearSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_search_media_back;
      ImageView ivSearchMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_select_media_img;
      ImageView ivSelectMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMediaImg == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind; anything that call throws propagates
      // unchanged and bypasses the missing-id throw at the end of this method.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Same pattern for the network-refresh include: the constructor receives the nested binding,
      // not the raw view.
      NoMarginNetworkRefreshBinding binding_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_media_bottom;
      RelativeLayout rlMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaBottom == null) {
        break missingId;
      }

      id = R.id.rl_search_media_title;
      RelativeLayout rlSearchMediaTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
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

      // rootView must be a ConstraintLayout for this cast to succeed; the two includes are passed
      // as their bindings built above.
      return new ActivityCommercialMediaBinding((ConstraintLayout) rootView, classicsFooter,
          cvSelectMedia, etSearchContent, gvMediaType, ivClearSearchContent, ivSearchMediaBack,
          ivSelectMediaImg, binding_llNoMessage, binding_llNoNetwork, rlMediaBottom,
          rlSearchMediaTitle, rlViewSelectMedia, rvSearchMediaList, tvCancelSearch, tvConfirm,
          tvSearchMediaCity, tvSelectMedia, tvSingleConfirm, unaversalfresh, viewBottom);
    }
    // Converts the stored id to its resource name, so if tv_confirm is absent, the message ends in
    // id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
