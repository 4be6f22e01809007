/*
 * Holds typed references to the views of a personal-page layout whose root is an
 * UnaversalRefreshLayout. The static bind looks up 25 required children by id, one at a time in a
 * fixed order, and stops at the first that is absent, throwing a NullPointerException that names
 * that id's resource. When every lookup succeeds, it hands all references plus the cast root to
 * the private constructor. The root object ends up in two fields: rootView, returned by getRoot,
 * and the public refreshLayout. Nothing is reassigned after construction, so a binding reflects
 * exactly the views found at bind time.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.codefew.UnaversalRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and each field is set exactly once
 * there.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as refreshLayout,
   * because bind passes the one cast view for both.
   */
  @NonNull
  private final UnaversalRefreshLayout rootView;

  @NonNull
  public final Button btnAuthCompany;

  @NonNull
  public final ImageView ivAgentImg;

  @NonNull
  public final ImageView ivClientImg;

  @NonNull
  public final ImageView ivCollectionImg;

  @NonNull
  public final ImageView ivHistoryImg;

  @NonNull
  public final ImageView ivInvitationImg;

  @NonNull
  public final ImageView ivMediaImg;

  @NonNull
  public final ImageView ivMessageImg;

  /**
   * Unlike the other images this is a CircleImageView, so the generic lookup in bind casts to that
   * class; a layout that puts a different view type under this id fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView ivPersonalImg;

  @NonNull
  public final ImageView ivReleaseImg;

  @NonNull
  public final ImageView ivSettingImg;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final RelativeLayout rlPersonalAgent;

  @NonNull
  public final RelativeLayout rlPersonalBg;

  @NonNull
  public final RelativeLayout rlPersonalClient;

  @NonNull
  public final RelativeLayout rlPersonalCollection;

  @NonNull
  public final RelativeLayout rlPersonalFriendInvitation;

  @NonNull
  public final RelativeLayout rlPersonalHistory;

  @NonNull
  public final RelativeLayout rlPersonalMedia;

  @NonNull
  public final RelativeLayout rlPersonalMessage;

  @NonNull
  public final RelativeLayout rlPersonalRelease;

  @NonNull
  public final RelativeLayout rlPersonalSetting;

  @NonNull
  public final RelativeLayout rlTest;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalPhone;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself.
   */
  @NonNull
  public final UnaversalRefreshLayout refreshLayout;

  /**
   * Stores each argument unchanged. Many parameters share a type (eleven ImageView, eleven
   * RelativeLayout), so a swapped argument in the call from bind would still compile and would
   * silently wire the wrong view to a field; the order here must match that call.
   */
  private FragmentPersonalBinding(@NonNull UnaversalRefreshLayout rootView,
      @NonNull Button btnAuthCompany, @NonNull ImageView ivAgentImg, @NonNull ImageView ivClientImg,
      @NonNull ImageView ivCollectionImg, @NonNull ImageView ivHistoryImg,
      @NonNull ImageView ivInvitationImg, @NonNull ImageView ivMediaImg,
      @NonNull ImageView ivMessageImg, @NonNull CircleImageView ivPersonalImg,
      @NonNull ImageView ivReleaseImg, @NonNull ImageView ivSettingImg, @NonNull ImageView ivTest,
      @NonNull RelativeLayout rlPersonalAgent, @NonNull RelativeLayout rlPersonalBg,
      @NonNull RelativeLayout rlPersonalClient, @NonNull RelativeLayout rlPersonalCollection,
      @NonNull RelativeLayout rlPersonalFriendInvitation,
      @NonNull RelativeLayout rlPersonalHistory, @NonNull RelativeLayout rlPersonalMedia,
      @NonNull RelativeLayout rlPersonalMessage, @NonNull RelativeLayout rlPersonalRelease,
      @NonNull RelativeLayout rlPersonalSetting, @NonNull RelativeLayout rlTest,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPersonalPhone,
      @NonNull UnaversalRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAuthCompany = btnAuthCompany;
    this.ivAgentImg = ivAgentImg;
    this.ivClientImg = ivClientImg;
    this.ivCollectionImg = ivCollectionImg;
    this.ivHistoryImg = ivHistoryImg;
    this.ivInvitationImg = ivInvitationImg;
    this.ivMediaImg = ivMediaImg;
    this.ivMessageImg = ivMessageImg;
    this.ivPersonalImg = ivPersonalImg;
    this.ivReleaseImg = ivReleaseImg;
    this.ivSettingImg = ivSettingImg;
    this.ivTest = ivTest;
    this.rlPersonalAgent = rlPersonalAgent;
    this.rlPersonalBg = rlPersonalBg;
    this.rlPersonalClient = rlPersonalClient;
    this.rlPersonalCollection = rlPersonalCollection;
    this.rlPersonalFriendInvitation = rlPersonalFriendInvitation;
    this.rlPersonalHistory = rlPersonalHistory;
    this.rlPersonalMedia = rlPersonalMedia;
    this.rlPersonalMessage = rlPersonalMessage;
    this.rlPersonalRelease = rlPersonalRelease;
    this.rlPersonalSetting = rlPersonalSetting;
    this.rlTest = rlTest;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalPhone = tvPersonalPhone;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to UnaversalRefreshLayout, so callers get the
   * refresh layout without a cast.
   */
  @Override
  @NonNull
  public UnaversalRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated root of this layout, and searches its descendants by id.
   * Lookups run in declaration order, so when several views are missing, only the first one in
   * that order is reported.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and falls through to the exception code,
    // with id still holding the failed lookup. For example, if only iv_client_img is absent, the
    // first two lookups succeed, id is set to R.id.iv_client_img, the null check breaks, and the
    // message names that entry.
    missingId: {
      id = R.id.btn_auth_company;
      // The result type is inferred from the declared variable, so each lookup both finds the view
      // and casts it to the field's type.
      Button btnAuthCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthCompany == null) {
        break missingId;
      }

      id = R.id.iv_agent_img;
      ImageView ivAgentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentImg == null) {
        break missingId;
      }

      id = R.id.iv_client_img;
      ImageView ivClientImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClientImg == null) {
        break missingId;
      }

      id = R.id.iv_collection_img;
      ImageView ivCollectionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionImg == null) {
        break missingId;
      }

      id = R.id.iv_history_img;
      ImageView ivHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryImg == null) {
        break missingId;
      }

      id = R.id.iv_invitation_img;
      ImageView ivInvitationImg = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationImg == null) {
        break missingId;
      }

      id = R.id.iv_media_img;
      ImageView ivMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImg == null) {
        break missingId;
      }

      id = R.id.iv_message_img;
      ImageView ivMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImg == null) {
        break missingId;
      }

      id = R.id.iv_personal_img;
      CircleImageView ivPersonalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalImg == null) {
        break missingId;
      }

      id = R.id.iv_release_img;
      ImageView ivReleaseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseImg == null) {
        break missingId;
      }

      id = R.id.iv_setting_img;
      ImageView ivSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingImg == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.rl_personal_agent;
      RelativeLayout rlPersonalAgent = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalAgent == null) {
        break missingId;
      }

      id = R.id.rl_personal_bg;
      RelativeLayout rlPersonalBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalBg == null) {
        break missingId;
      }

      id = R.id.rl_personal_client;
      RelativeLayout rlPersonalClient = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalClient == null) {
        break missingId;
      }

      id = R.id.rl_personal_collection;
      RelativeLayout rlPersonalCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalCollection == null) {
        break missingId;
      }

      id = R.id.rl_personal_friend_invitation;
      RelativeLayout rlPersonalFriendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalFriendInvitation == null) {
        break missingId;
      }

      id = R.id.rl_personal_history;
      RelativeLayout rlPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalHistory == null) {
        break missingId;
      }

      id = R.id.rl_personal_media;
      RelativeLayout rlPersonalMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalMedia == null) {
        break missingId;
      }

      id = R.id.rl_personal_message;
      RelativeLayout rlPersonalMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalMessage == null) {
        break missingId;
      }

      id = R.id.rl_personal_release;
      RelativeLayout rlPersonalRelease = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalRelease == null) {
        break missingId;
      }

      id = R.id.rl_personal_setting;
      RelativeLayout rlPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalSetting == null) {
        break missingId;
      }

      id = R.id.rl_test;
      RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
      if (rlTest == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_phone;
      TextView tvPersonalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPhone == null) {
        break missingId;
      }

      // Reached only after all 25 children are found, so a root of the wrong class surfaces here
      // as a ClassCastException, never as the missing-view exception.
      UnaversalRefreshLayout refreshLayout = (UnaversalRefreshLayout) rootView;

      // The same root view is cast a second time for rootView, so getRoot() and refreshLayout
      // always return the identical object.
      return new FragmentPersonalBinding((UnaversalRefreshLayout) rootView, btnAuthCompany,
          ivAgentImg, ivClientImg, ivCollectionImg, ivHistoryImg, ivInvitationImg, ivMediaImg,
          ivMessageImg, ivPersonalImg, ivReleaseImg, ivSettingImg, ivTest, rlPersonalAgent,
          rlPersonalBg, rlPersonalClient, rlPersonalCollection, rlPersonalFriendInvitation,
          rlPersonalHistory, rlPersonalMedia, rlPersonalMessage, rlPersonalRelease,
          rlPersonalSetting, rlTest, tvPersonalName, tvPersonalPhone, refreshLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying that name, so code wanting to
    // handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
