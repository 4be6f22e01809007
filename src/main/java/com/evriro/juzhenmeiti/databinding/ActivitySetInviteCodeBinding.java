/*
 * Binds the activity_set_invite_code layout to typed fields: one EditText, two ImageViews and five
 * TextViews under a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding always has every field set. The private
 * constructor only stores the views that bind found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivitySetInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this binding; the found view must be an EditText, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etSetServiceInvitationCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetInviteCodeBack;

  @NonNull
  public final TextView tvCustomHint;

  @NonNull
  public final TextView tvOtherInvitationCode;

  @NonNull
  public final TextView tvSetServiceSubmit;

  @NonNull
  public final TextView tvUserHint;

  @NonNull
  public final TextView tvUserName;

  private ActivitySetInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSetServiceInvitationCode, @NonNull ImageView ivScan,
      @NonNull ImageView ivSetInviteCodeBack, @NonNull TextView tvCustomHint,
      @NonNull TextView tvOtherInvitationCode, @NonNull TextView tvSetServiceSubmit,
      @NonNull TextView tvUserHint, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etSetServiceInvitationCode = etSetServiceInvitationCode;
    this.ivScan = ivScan;
    this.ivSetInviteCodeBack = ivSetInviteCodeBack;
    this.tvCustomHint = tvCustomHint;
    this.tvOtherInvitationCode = tvOtherInvitationCode;
    this.tvSetServiceSubmit = tvSetServiceSubmit;
    this.tvUserHint = tvUserHint;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to, the same object that inflate created.
    return rootView;
  }

  @NonNull
  public static ActivitySetInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the addView that follows handles
    // attachToParent separately.
    View root = inflater.inflate(R.layout.activity_set_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInviteCodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still held in id.
    int id;
    missingId: {
      // First of eight lookups; the order decides which id is reported when several are missing:
      // with iv_scan and tv_user_name both absent, the message names iv_scan.
      id = R.id.et_set_service_invitation_code;
      EditText etSetServiceInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etSetServiceInvitationCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_set_invite_code_back;
      ImageView ivSetInviteCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetInviteCodeBack == null) {
        break missingId;
      }

      id = R.id.tv_custom_hint;
      TextView tvCustomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomHint == null) {
        break missingId;
      }

      id = R.id.tv_other_invitation_code;
      TextView tvOtherInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_set_service_submit;
      TextView tvSetServiceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetServiceSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_hint;
      TextView tvUserHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySetInviteCodeBinding((LinearLayout) rootView, etSetServiceInvitationCode,
          ivScan, ivSetInviteCodeBack, tvCustomHint, tvOtherInvitationCode, tvSetServiceSubmit,
          tvUserHint, tvUserName);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
