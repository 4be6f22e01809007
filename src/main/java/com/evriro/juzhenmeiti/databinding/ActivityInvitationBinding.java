/*
 * Binds the activity_invitation layout and exposes its nine required children: a constraint
 * container, a back image, a progress bar, a title bar, four text views and a WebView. The inflate
 * overloads inflate the layout, attach it to a parent only on request, and pass the root to bind.
 * bind looks each child up by id in a fixed order. bind is the only code that calls the private
 * constructor, so each field of a returned binding is non-null. A missing child instead raises a
 * NullPointerException naming the first absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final ImageView invitationBack;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView faceToFaceText;

  @NonNull
  public final TextView inviteFriendText;

  @NonNull
  public final TextView myPosterText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final WebView invitationWebView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Adding a view
   * means adding a field, a parameter here and a lookup in bind, all kept in matching positions.
   */
  private ActivityInvitationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout inviteLayout, @NonNull ImageView invitationBack,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout titleLayout,
      @NonNull TextView faceToFaceText, @NonNull TextView inviteFriendText,
      @NonNull TextView myPosterText, @NonNull TextView ruleText,
      @NonNull WebView invitationWebView) {
    this.rootLayout = rootLayout;
    this.inviteLayout = inviteLayout;
    this.invitationBack = invitationBack;
    this.loadingBar = loadingBar;
    this.titleLayout = titleLayout;
    this.faceToFaceText = faceToFaceText;
    this.inviteFriendText = inviteFriendText;
    this.myPosterText = myPosterText;
    this.ruleText = ruleText;
    this.invitationWebView = invitationWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, and the root is added to the parent afterwards only when
    // requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The nine lookups share one id variable. When several children are missing, only the first in
    // this order is reported; for example, if pb_loading and tv_rule are both absent, the message
    // names pb_loading.
    missingId: {
      id = R.id.cl_invite;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.iv_invitation_back;
      ImageView invitationBack = ViewBindings.findChildViewById(rootView, id);
      if (invitationBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_invitation_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_face_to_face_invitation;
      TextView faceToFaceText = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceText == null) {
        break missingId;
      }

      id = R.id.tv_invitation_friend;
      TextView inviteFriendText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendText == null) {
        break missingId;
      }

      id = R.id.tv_my_poster;
      TextView myPosterText = ViewBindings.findChildViewById(rootView, id);
      if (myPosterText == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.web_invitation;
      WebView invitationWebView = ViewBindings.findChildViewById(rootView, id);
      if (invitationWebView == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root. If the layout root changes type, this
      // line throws ClassCastException.
      return new ActivityInvitationBinding((RelativeLayout) rootView, inviteLayout, invitationBack,
          loadingBar, titleLayout, faceToFaceText, inviteFriendText, myPosterText, ruleText,
          invitationWebView);
    }
    // id is still the value from the failed lookup, converted here into a package:id/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
