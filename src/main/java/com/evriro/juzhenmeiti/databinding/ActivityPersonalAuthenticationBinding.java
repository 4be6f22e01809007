/*
 * Binds the views of the activity_personal_authentication layout to typed final fields, one per
 * required view, so callers use them directly. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks each id up in a fixed order, stops at the first that is missing and
 * throws a NullPointerException carrying that id's resource name. Only when all lookups succeed is
 * the private constructor called, so a returned binding never holds a null field. The root itself
 * is exposed twice, through getRoot and the rlRoot field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityPersonalAuthenticationBinding implements ViewBinding {

  /**
   * The same object as rlRoot; kept private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id btn_personal_authentication_submit, so the field name does not
   * match the id in the layout.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAuthAgree;

  @NonNull
  public final ConstraintLayout clBackImg;

  @NonNull
  public final ConstraintLayout clFrontageImg;

  /**
   * Filled from et_personal_real_name; the field name leaves out the personal part of the id, as
   * etRelaIdCard does for et_personal_rela_id_card.
   */
  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etRelaIdCard;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivFrontageImg;

  @NonNull
  public final ImageView ivPersonalAuthenticationTitleBack;

  @NonNull
  public final ImageView ivTitleShadowNew;

  @NonNull
  public final LinearLayout llImgIdCard;

  @NonNull
  public final LinearLayout llPersonalAuthStauts;

  /**
   * Declared as plain View, as viewLine is, so a view of any class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View nameLine;

  @NonNull
  public final RelativeLayout rlPersonalAuthenticationFinish;

  @NonNull
  public final RelativeLayout rlPersonalAuthenticationTitle;

  @NonNull
  public final RelativeLayout rlPersonalIdCard;

  @NonNull
  public final RelativeLayout rlPersonalInfo;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlPersonalName;

  @NonNull
  public final ScrollView scPersonalAuth;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAgreeHint;

  @NonNull
  public final TextView tvFailureCause;

  @NonNull
  public final TextView tvFrontageHint;

  @NonNull
  public final TextView tvImgHint;

  @NonNull
  public final TextView tvPersonalIdCard;

  @NonNull
  public final TextView tvPersonalIdCardHint;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalNameHint;

  @NonNull
  public final TextView tvPersonalRealName;

  @NonNull
  public final TextView tvPersonalRelaIdCard;

  @NonNull
  public final TextView tvServiceProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Takes every view in the same order bind passes them; since many neighbouring parameters share
   * a type, reordering either list would silently swap fields without a compile error.
   */
  private ActivityPersonalAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clAuthAgree,
      @NonNull ConstraintLayout clBackImg, @NonNull ConstraintLayout clFrontageImg,
      @NonNull EditText etRealName, @NonNull EditText etRelaIdCard, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivFrontageImg, @NonNull ImageView ivPersonalAuthenticationTitleBack,
      @NonNull ImageView ivTitleShadowNew, @NonNull LinearLayout llImgIdCard,
      @NonNull LinearLayout llPersonalAuthStauts, @NonNull View nameLine,
      @NonNull RelativeLayout rlPersonalAuthenticationFinish,
      @NonNull RelativeLayout rlPersonalAuthenticationTitle,
      @NonNull RelativeLayout rlPersonalIdCard, @NonNull RelativeLayout rlPersonalInfo,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlPersonalName,
      @NonNull ScrollView scPersonalAuth, @NonNull TextView textView2,
      @NonNull TextView tvAgreeHint, @NonNull TextView tvFailureCause,
      @NonNull TextView tvFrontageHint, @NonNull TextView tvImgHint,
      @NonNull TextView tvPersonalIdCard, @NonNull TextView tvPersonalIdCardHint,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPersonalNameHint,
      @NonNull TextView tvPersonalRealName, @NonNull TextView tvPersonalRelaIdCard,
      @NonNull TextView tvServiceProtocol, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clAuthAgree = clAuthAgree;
    this.clBackImg = clBackImg;
    this.clFrontageImg = clFrontageImg;
    this.etRealName = etRealName;
    this.etRelaIdCard = etRelaIdCard;
    this.ivBackImg = ivBackImg;
    this.ivFrontageImg = ivFrontageImg;
    this.ivPersonalAuthenticationTitleBack = ivPersonalAuthenticationTitleBack;
    this.ivTitleShadowNew = ivTitleShadowNew;
    this.llImgIdCard = llImgIdCard;
    this.llPersonalAuthStauts = llPersonalAuthStauts;
    this.nameLine = nameLine;
    this.rlPersonalAuthenticationFinish = rlPersonalAuthenticationFinish;
    this.rlPersonalAuthenticationTitle = rlPersonalAuthenticationTitle;
    this.rlPersonalIdCard = rlPersonalIdCard;
    this.rlPersonalInfo = rlPersonalInfo;
    this.rlRoot = rlRoot;
    this.rlPersonalName = rlPersonalName;
    this.scPersonalAuth = scPersonalAuth;
    this.textView2 = textView2;
    this.tvAgreeHint = tvAgreeHint;
    this.tvFailureCause = tvFailureCause;
    this.tvFrontageHint = tvFrontageHint;
    this.tvImgHint = tvImgHint;
    this.tvPersonalIdCard = tvPersonalIdCard;
    this.tvPersonalIdCardHint = tvPersonalIdCardHint;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalNameHint = tvPersonalNameHint;
    this.tvPersonalRealName = tvPersonalRealName;
    this.tvPersonalRelaIdCard = tvPersonalRelaIdCard;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and the layout root, not the
    // parent, is returned; the caller's flag decides attaching below.
    View root = inflater.inflate(R.layout.activity_personal_authentication, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAuthenticationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup leaves this labeled block with id still set to the id just tried, and the
    // code after the block turns it into a name. There are 33 child lookups in a row; e.g. a
    // layout lacking only tv_failure_cause fails at the 22nd step after the first 21 succeeded,
    // and nothing after it is checked. When several views are missing, only the first in this
    // sequence is named.
    missingId: {
      id = R.id.btn_personal_authentication_submit;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view with
      // this id but another class throws ClassCastException here instead of reaching the
      // missing-id report. The same holds for every typed lookup below.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_auth_agree;
      ConstraintLayout clAuthAgree = ViewBindings.findChildViewById(rootView, id);
      if (clAuthAgree == null) {
        break missingId;
      }

      id = R.id.cl_back_img;
      ConstraintLayout clBackImg = ViewBindings.findChildViewById(rootView, id);
      if (clBackImg == null) {
        break missingId;
      }

      id = R.id.cl_frontage_img;
      ConstraintLayout clFrontageImg = ViewBindings.findChildViewById(rootView, id);
      if (clFrontageImg == null) {
        break missingId;
      }

      id = R.id.et_personal_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_personal_rela_id_card;
      EditText etRelaIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etRelaIdCard == null) {
        break missingId;
      }

      id = R.id.iv_back_img;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.iv_frontage_img;
      ImageView ivFrontageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontageImg == null) {
        break missingId;
      }

      id = R.id.iv_personal_authentication_title_back;
      ImageView ivPersonalAuthenticationTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAuthenticationTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_shadow_new;
      ImageView ivTitleShadowNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShadowNew == null) {
        break missingId;
      }

      id = R.id.ll_img_id_card;
      LinearLayout llImgIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llImgIdCard == null) {
        break missingId;
      }

      id = R.id.ll_personal_auth_stauts;
      LinearLayout llPersonalAuthStauts = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAuthStauts == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, so any widget carrying name_line passes.
      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.rl_personal_authentication_finish;
      RelativeLayout rlPersonalAuthenticationFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalAuthenticationFinish == null) {
        break missingId;
      }

      id = R.id.rl_personal_authentication_title;
      RelativeLayout rlPersonalAuthenticationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalAuthenticationTitle == null) {
        break missingId;
      }

      id = R.id.rl_personal_id_card;
      RelativeLayout rlPersonalIdCard = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalIdCard == null) {
        break missingId;
      }

      id = R.id.rl_personal_info;
      RelativeLayout rlPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by its own id;
      // it is taken by cast instead, with no null check, and throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_personal_name;
      RelativeLayout rlPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalName == null) {
        break missingId;
      }

      id = R.id.sc_personal_auth;
      ScrollView scPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (scPersonalAuth == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_agree_hint;
      TextView tvAgreeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeHint == null) {
        break missingId;
      }

      id = R.id.tv_failure_cause;
      TextView tvFailureCause = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureCause == null) {
        break missingId;
      }

      id = R.id.tv_frontage_hint;
      TextView tvFrontageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontageHint == null) {
        break missingId;
      }

      id = R.id.tv_img_hint;
      TextView tvImgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImgHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_id_card;
      TextView tvPersonalIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIdCard == null) {
        break missingId;
      }

      id = R.id.tv_personal_id_card_hint;
      TextView tvPersonalIdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_name_hint;
      TextView tvPersonalNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNameHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_real_name;
      TextView tvPersonalRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRealName == null) {
        break missingId;
      }

      id = R.id.tv_personal_rela_id_card;
      TextView tvPersonalRelaIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRelaIdCard == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all 33 child views were found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of rootView repeats the one taken for rlRoot, so both fields and getRoot refer to
      // the same RelativeLayout.
      return new ActivityPersonalAuthenticationBinding((RelativeLayout) rootView, btnSubmit,
          clAuthAgree, clBackImg, clFrontageImg, etRealName, etRelaIdCard, ivBackImg, ivFrontageImg,
          ivPersonalAuthenticationTitleBack, ivTitleShadowNew, llImgIdCard, llPersonalAuthStauts,
          nameLine, rlPersonalAuthenticationFinish, rlPersonalAuthenticationTitle, rlPersonalIdCard,
          rlPersonalInfo, rlRoot, rlPersonalName, scPersonalAuth, textView2, tvAgreeHint,
          tvFailureCause, tvFrontageHint, tvImgHint, tvPersonalIdCard, tvPersonalIdCardHint,
          tvPersonalName, tvPersonalNameHint, tvPersonalRealName, tvPersonalRelaIdCard,
          tvServiceProtocol, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so inflate and bind never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
