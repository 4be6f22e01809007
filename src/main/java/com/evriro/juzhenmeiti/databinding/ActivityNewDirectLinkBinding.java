/*
 * Holds typed references to fifteen child views of the activity_new_direct_link layout, plus its
 * RelativeLayout root, so an activity can reach them without repeated lookups. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child by ID in a fixed order, and either returns a fully populated binding or
 * throws, naming the first ID it could not find. All fields are final and set once, so one binding
 * always refers to one inflated tree.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityNewDirectLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDirectLinkBack;

  @NonNull
  public final ImageView ivLinkStyleJump;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonItemLayout llBtnLabel;

  @NonNull
  public final LinearLayout llDirectLinkItem;

  @NonNull
  public final CommonItemLayout llDirectLinkType;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlDirectLinkTitle;

  @NonNull
  public final RelativeLayout rlLinkStyle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLinkStyle;

  @NonNull
  public final TextView tvLinkStyleHint;

  @NonNull
  public final TextView tvNoSetting;

  @NonNull
  public final TextView tvOpenDirectLink;

  @NonNull
  public final WebView webHint;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ActivityNewDirectLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDirectLinkBack, @NonNull ImageView ivLinkStyleJump,
      @NonNull LinearLayout llBottom, @NonNull CommonItemLayout llBtnLabel,
      @NonNull LinearLayout llDirectLinkItem, @NonNull CommonItemLayout llDirectLinkType,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlDirectLinkTitle,
      @NonNull RelativeLayout rlLinkStyle, @NonNull TextView tvHint, @NonNull TextView tvLinkStyle,
      @NonNull TextView tvLinkStyleHint, @NonNull TextView tvNoSetting,
      @NonNull TextView tvOpenDirectLink, @NonNull WebView webHint) {
    this.rootView = rootView;
    this.ivDirectLinkBack = ivDirectLinkBack;
    this.ivLinkStyleJump = ivLinkStyleJump;
    this.llBottom = llBottom;
    this.llBtnLabel = llBtnLabel;
    this.llDirectLinkItem = llDirectLinkItem;
    this.llDirectLinkType = llDirectLinkType;
    this.llItem = llItem;
    this.rlDirectLinkTitle = rlDirectLinkTitle;
    this.rlLinkStyle = rlLinkStyle;
    this.tvHint = tvHint;
    this.tvLinkStyle = tvLinkStyle;
    this.tvLinkStyleHint = tvLinkStyleHint;
    this.tvNoSetting = tvNoSetting;
    this.tvOpenDirectLink = tvOpenDirectLink;
    this.webHint = webHint;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached to any container and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityNewDirectLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDirectLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards.
    // LayoutInflater returns the parent rather than the layout root when it attaches, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.activity_new_direct_link, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; if it is not a RelativeLayout, the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityNewDirectLinkBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that after a break it identifies the view that
    // was not found.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the exception below;
    // only a full run of all fifteen lookups reaches the constructor.
    missingId: {
      id = R.id.iv_direct_link_back;
      // Searches rootView's descendants for the ID; a null result means the layout lacks this
      // view.
      ImageView ivDirectLinkBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectLinkBack == null) {
        break missingId;
      }

      id = R.id.iv_link_style_jump;
      ImageView ivLinkStyleJump = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkStyleJump == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_btn_label;
      CommonItemLayout llBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLabel == null) {
        break missingId;
      }

      id = R.id.ll_direct_link_item;
      LinearLayout llDirectLinkItem = ViewBindings.findChildViewById(rootView, id);
      if (llDirectLinkItem == null) {
        break missingId;
      }

      id = R.id.ll_direct_link_type;
      CommonItemLayout llDirectLinkType = ViewBindings.findChildViewById(rootView, id);
      if (llDirectLinkType == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rl_direct_link_title;
      RelativeLayout rlDirectLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDirectLinkTitle == null) {
        break missingId;
      }

      id = R.id.rl_link_style;
      RelativeLayout rlLinkStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkStyle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_link_style;
      TextView tvLinkStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkStyle == null) {
        break missingId;
      }

      id = R.id.tv_link_style_hint;
      TextView tvLinkStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkStyleHint == null) {
        break missingId;
      }

      id = R.id.tv_no_setting;
      TextView tvNoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSetting == null) {
        break missingId;
      }

      id = R.id.tv_open_direct_link;
      TextView tvOpenDirectLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDirectLink == null) {
        break missingId;
      }

      id = R.id.web_hint;
      WebView webHint = ViewBindings.findChildViewById(rootView, id);
      if (webHint == null) {
        break missingId;
      }

      // Called only once every local is non-null, which matches the non-null contract on the
      // fields.
      return new ActivityNewDirectLinkBinding((RelativeLayout) rootView, ivDirectLinkBack,
          ivLinkStyleJump, llBottom, llBtnLabel, llDirectLinkItem, llDirectLinkType, llItem,
          rlDirectLinkTitle, rlLinkStyle, tvHint, tvLinkStyle, tvLinkStyleHint, tvNoSetting,
          tvOpenDirectLink, webHint);
    }
    // Turns the int ID into readable text of the form package:id/name, so a missing tv_hint shows
    // id/tv_hint in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
