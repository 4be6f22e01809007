/*
 * Binds the views of the authentication screen, whose root is a LinearLayout, to typed final
 * fields. It follows the same path as the other bindings: the inflate methods inflate
 * R.layout.activity_authentication and call bind. bind checks fifteen child ids in order and
 * throws on the first absent one. One entry differs from the rest: the view found under
 * ll_no_network is not stored directly. It is wrapped by NoMarginNetworkRefreshBinding.bind, and
 * that wrapper is what the field holds.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Immutable after construction. Only bind creates instances, so all sixteen fields are set when a
 * caller receives one.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type. A root of any other type fails
   * at the cast after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authAdvantageButton;

  @NonNull
  public final ImageView authShadow;

  @NonNull
  public final ImageView authenticationBack;

  @NonNull
  public final ImageView companyAuthenticationJump;

  @NonNull
  public final ImageView companySpecialAuthenticationJump;

  @NonNull
  public final ImageView personalAuthenticationJump;

  /**
   * Holds a binding object rather than a View. The ll_no_network view itself is not kept as a
   * separate field here.
   */
  @NonNull
  public final NoMarginNetworkRefreshBinding noNetworkBinding;

  @NonNull
  public final RelativeLayout authContentLayout;

  @NonNull
  public final RelativeLayout authenticationTitleLayout;

  @NonNull
  public final RelativeLayout companyAuthenticationLayout;

  @NonNull
  public final RelativeLayout companySpecialAuthenticationLayout;

  @NonNull
  public final RelativeLayout personalAuthenticationLayout;

  @NonNull
  public final TextView companyAuthStatusText;

  @NonNull
  public final TextView companySpecialAuthNumText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView personalStatusText;

  /**
   * Takes the nested binding already built. No lookup or wrapping happens in the constructor.
   */
  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button authAdvantageButton, @NonNull ImageView authShadow,
      @NonNull ImageView authenticationBack, @NonNull ImageView companyAuthenticationJump,
      @NonNull ImageView companySpecialAuthenticationJump,
      @NonNull ImageView personalAuthenticationJump,
      @NonNull NoMarginNetworkRefreshBinding noNetworkBinding,
      @NonNull RelativeLayout authContentLayout,
      @NonNull RelativeLayout authenticationTitleLayout,
      @NonNull RelativeLayout companyAuthenticationLayout,
      @NonNull RelativeLayout companySpecialAuthenticationLayout,
      @NonNull RelativeLayout personalAuthenticationLayout,
      @NonNull TextView companyAuthStatusText, @NonNull TextView companySpecialAuthNumText,
      @NonNull TextView hintText, @NonNull TextView personalStatusText) {
    this.rootView = rootView;
    this.authAdvantageButton = authAdvantageButton;
    this.authShadow = authShadow;
    this.authenticationBack = authenticationBack;
    this.companyAuthenticationJump = companyAuthenticationJump;
    this.companySpecialAuthenticationJump = companySpecialAuthenticationJump;
    this.personalAuthenticationJump = personalAuthenticationJump;
    this.noNetworkBinding = noNetworkBinding;
    this.authContentLayout = authContentLayout;
    this.authenticationTitleLayout = authenticationTitleLayout;
    this.companyAuthenticationLayout = companyAuthenticationLayout;
    this.companySpecialAuthenticationLayout = companySpecialAuthenticationLayout;
    this.personalAuthenticationLayout = personalAuthenticationLayout;
    this.companyAuthStatusText = companyAuthStatusText;
    this.companySpecialAuthNumText = companySpecialAuthNumText;
    this.hintText = hintText;
    this.personalStatusText = personalStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself. That root is what bind must
    // receive, not the parent.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, never rootView itself, so the layout's root id
   * plays no part in the checks.
   */
  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each null lookup breaks out of the labelled block with id left at the failing id. The
    // construction at the end of the block is then skipped.
    missingId: {
      id = R.id.btn_auth_advantage;
      Button authAdvantageButton = ViewBindings.findChildViewById(rootView, id);
      if (authAdvantageButton == null) {
        break missingId;
      }

      id = R.id.iv_auth_shadow;
      ImageView authShadow = ViewBindings.findChildViewById(rootView, id);
      if (authShadow == null) {
        break missingId;
      }

      id = R.id.iv_authentication_back;
      ImageView authenticationBack = ViewBindings.findChildViewById(rootView, id);
      if (authenticationBack == null) {
        break missingId;
      }

      id = R.id.iv_company_authentication_jump;
      ImageView companyAuthenticationJump = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthenticationJump == null) {
        break missingId;
      }

      id = R.id.iv_company_special_authentication_jump;
      ImageView companySpecialAuthenticationJump = ViewBindings.findChildViewById(rootView, id);
      if (companySpecialAuthenticationJump == null) {
        break missingId;
      }

      id = R.id.iv_personal_authentication_jump;
      ImageView personalAuthenticationJump = ViewBindings.findChildViewById(rootView, id);
      if (personalAuthenticationJump == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      // Kept as a plain View because it is only handed on to the nested binding's bind below.
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups. Whatever NoMarginNetworkRefreshBinding.bind
      // does with this view therefore runs even if a later id such as rl_auth_content turns out to
      // be missing.
      NoMarginNetworkRefreshBinding noNetworkBinding = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_auth_content;
      RelativeLayout authContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (authContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_authentication_title;
      RelativeLayout authenticationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_company_authentication;
      RelativeLayout companyAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.rl_company_special_authentication;
      RelativeLayout companySpecialAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (companySpecialAuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.rl_personal_authentication;
      RelativeLayout personalAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalAuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_status;
      TextView companyAuthStatusText = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthStatusText == null) {
        break missingId;
      }

      id = R.id.tv_company_special_auth_num;
      TextView companySpecialAuthNumText = ViewBindings.findChildViewById(rootView, id);
      if (companySpecialAuthNumText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_personal_status;
      TextView personalStatusText = ViewBindings.findChildViewById(rootView, id);
      if (personalStatusText == null) {
        break missingId;
      }

      // Reached only when every checked lookup found a view. The cast to LinearLayout is the last
      // step that can fail.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, authAdvantageButton,
          authShadow, authenticationBack, companyAuthenticationJump,
          companySpecialAuthenticationJump, personalAuthenticationJump, noNetworkBinding,
          authContentLayout, authenticationTitleLayout, companyAuthenticationLayout,
          companySpecialAuthenticationLayout, personalAuthenticationLayout,
          companyAuthStatusText, companySpecialAuthNumText, hintText, personalStatusText);
    }
    // id is the first id in lookup order whose view was absent. A failure inside the nested bind
    // does not come through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
