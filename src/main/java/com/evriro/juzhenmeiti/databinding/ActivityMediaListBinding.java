/*
 * Maps the activity_media_list layout, whose root is a RelativeLayout, onto ten public fields: a
 * back ImageView, a shadow ImageView, two DrawableCenterRadioButton views, a RadioGroup, a title
 * container, a RecyclerView, an UnaversalRefreshLayout and two plain views. inflate builds the
 * tree detached, attaches it when asked, and then calls bind. bind resolves the ids in sequence
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing view.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.DrawableCenterRadioButton;
import com.codefew.UnaversalRefreshLayout;

public final class ActivityMediaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivMyMediaBack;

  @NonNull
  public final ImageView ivShadow;

  /**
   * The lookup result is cast to DrawableCenterRadioButton on assignment. A view with this id but
   * a different class therefore makes bind fail with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final DrawableCenterRadioButton rbCreateMedia;

  @NonNull
  public final DrawableCenterRadioButton rbPutLink;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final RelativeLayout rlMyMediaTitle;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final UnaversalRefreshLayout unaversalRefreshLayout;

  /**
   * Declared as a plain View, so a widget of any type carrying this id satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private ActivityMediaListBinding(@NonNull RelativeLayout root, @NonNull ImageView ivMyMediaBack,
      @NonNull ImageView ivShadow, @NonNull DrawableCenterRadioButton rbCreateMedia,
      @NonNull DrawableCenterRadioButton rbPutLink, @NonNull RadioGroup rgBottom,
      @NonNull RelativeLayout rlMyMediaTitle, @NonNull RecyclerView rvMediaList,
      @NonNull UnaversalRefreshLayout unaversalRefreshLayout, @NonNull View viewBottom,
      @NonNull View viewLine) {
    this.root = root;
    this.ivMyMediaBack = ivMyMediaBack;
    this.ivShadow = ivShadow;
    this.rbCreateMedia = rbCreateMedia;
    this.rbPutLink = rbPutLink;
    this.rgBottom = rgBottom;
    this.rlMyMediaTitle = rlMyMediaTitle;
    this.rvMediaList = rvMediaList;
    this.unaversalRefreshLayout = unaversalRefreshLayout;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    // The root is attached by hand after detached inflation. It is handed to bind either way, so
    // callers get the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There are ten lookups, and each breaks out on null. For example, if view_bottom is the first
    // missing view, id equals R.id.view_bottom at the break and the message below names it, even
    // if view_line is absent too.
    missingId: {
      id = R.id.iv_my_media_back;
      ImageView ivMyMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rb_create_media;
      DrawableCenterRadioButton rbCreateMedia = ViewBindings.findChildViewById(rootView, id);
      if (rbCreateMedia == null) {
        break missingId;
      }

      id = R.id.rb_put_link;
      DrawableCenterRadioButton rbPutLink = ViewBindings.findChildViewById(rootView, id);
      if (rbPutLink == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.rl_my_media_title;
      RelativeLayout rlMyMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyMediaTitle == null) {
        break missingId;
      }

      id = R.id.rv_media_list;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.unaversalRefreshLayout;
      UnaversalRefreshLayout unaversalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this line means all ten children were found. The cast to RelativeLayout matches
      // the type of the root field.
      return new ActivityMediaListBinding((RelativeLayout) rootView, ivMyMediaBack, ivShadow,
          rbCreateMedia, rbPutLink, rgBottom, rlMyMediaTitle, rvMediaList, unaversalRefreshLayout,
          viewBottom, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from getResourceName, so it carries the id's resource name rather than
    // the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
