/*
 * Binds the views of the activity_conference_search_media layout to typed public fields, so
 * callers can reach them without their own lookups. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind finds each required child by ID and passes them all to the
 * private constructor. Two entries, noMessage and noNetwork, hold nested bindings built from views
 * rather than the views themselves. If any required child is absent, bind stops at the first one
 * and throws, so a binding is never built with a missing view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.foot.ClassicsFooter;

public final class ActivityConferenceSearchMediaBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; it is kept private and reached only
   * through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final CardView cvSelectMedia;

  @NonNull
  public final ImageView ivSearchMediaBack;

  @NonNull
  public final ImageView ivSelectMediaImg;

  /**
   * Nested binding that bind builds from the view with ID ll_no_message, rather than a direct
   * reference to that view.
   */
  @NonNull
  public final NoMarginMessageBinding noMessage;

  /**
   * Nested binding that bind builds from the view with ID ll_no_network, rather than a direct
   * reference to that view.
   */
  @NonNull
  public final NoMarginNetworkRefreshBinding noNetwork;

  @NonNull
  public final RelativeLayout rlMediaBottom;

  @NonNull
  public final RelativeLayout rlSearchMediaTitle;

  @NonNull
  public final RelativeLayout rlViewSelectMedia;

  @NonNull
  public final RecyclerView rvSearchMediaList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvSearchMediaCity;

  @NonNull
  public final TextView tvSelectMedia;

  @NonNull
  public final TextView tvSingleConfirm;

  @NonNull
  public final UnaversalRefreshLayout unaversalFresh;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, after every view has been checked for null; it
   * only stores the references.
   */
  private ActivityConferenceSearchMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull CardView cvSelectMedia,
      @NonNull ImageView ivSearchMediaBack, @NonNull ImageView ivSelectMediaImg,
      @NonNull NoMarginMessageBinding noMessage, @NonNull NoMarginNetworkRefreshBinding noNetwork,
      @NonNull RelativeLayout rlMediaBottom, @NonNull RelativeLayout rlSearchMediaTitle,
      @NonNull RelativeLayout rlViewSelectMedia, @NonNull RecyclerView rvSearchMediaList,
      @NonNull TextView tvConfirm, @NonNull TextView tvSearchContent,
      @NonNull TextView tvSearchMediaCity, @NonNull TextView tvSelectMedia,
      @NonNull TextView tvSingleConfirm, @NonNull UnaversalRefreshLayout unaversalFresh,
      @NonNull View viewBottom) {
    this.rootLayout = rootView;
    this.classicsFooter = classicsFooter;
    this.cvSelectMedia = cvSelectMedia;
    this.ivSearchMediaBack = ivSearchMediaBack;
    this.ivSelectMediaImg = ivSelectMediaImg;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
    this.rlMediaBottom = rlMediaBottom;
    this.rlSearchMediaTitle = rlSearchMediaTitle;
    this.rlViewSelectMedia = rlViewSelectMedia;
    this.rvSearchMediaList = rvSearchMediaList;
    this.tvConfirm = tvConfirm;
    this.tvSearchContent = tvSearchContent;
    this.tvSearchMediaCity = tvSearchMediaCity;
    this.tvSelectMedia = tvSelectMedia;
    this.tvSingleConfirm = tvSingleConfirm;
    this.unaversalFresh = unaversalFresh;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflate with no parent and no attach, so the inflated root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityConferenceSearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityConferenceSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. The inflater then returns the layout's
    // own root rather than parent, and uses parent only to build layout parameters. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_conference_search_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID in a fixed order and builds the binding.
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityConferenceSearchMediaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to the error path below. id is set before
    // each lookup, so after a break it still holds the ID that was not found. For example, if
    // tv_confirm is absent, the lookups stop there and tv_search_content and the later IDs are
    // never checked.
    missingId: {
      id = R.id.classics_footer;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries the ID.
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.cv_select_media;
      CardView cvSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectMedia == null) {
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
      // Found as a plain View and handed to NoMarginMessageBinding.bind, whose result becomes the
      // noMessage field.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoMarginMessageBinding noMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding noNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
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
      UnaversalRefreshLayout unaversalFresh = ViewBindings.findChildViewById(rootView, id);
      if (unaversalFresh == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityConferenceSearchMediaBinding((ConstraintLayout) rootView, classicsFooter,
          cvSelectMedia, ivSearchMediaBack, ivSelectMediaImg, noMessage, noNetwork, rlMediaBottom,
          rlSearchMediaTitle, rlViewSelectMedia, rvSearchMediaList, tvConfirm, tvSearchContent,
          tvSearchMediaCity, tvSelectMedia, tvSingleConfirm, unaversalFresh, viewBottom);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
