/*
 * Binds dialog_custom_register_btn_slide, a CardView-rooted layout whose thirteen required
 * children carry the same ids, types and field names as in DialogCustomRegisterBinding. Code can
 * therefore read the same fields from either binding, even though the two classes share no common
 * type. inflate produces a detached or attached root and always passes it to bind. bind checks
 * each child in a fixed order, creating the binding only if all are found and otherwise throwing
 * NullPointerException with the resource name of the first missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

/**
 * Same thirteen required views as DialogCustomRegisterBinding, but bound from
 * dialog_custom_register_btn_slide.
 */
public final class DialogCustomRegisterBtnSlideBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as CardView; it is the same object that bind was
   * given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * A custom RoundCornerImageView rather than a plain ImageView, matching the class the layout
   * must declare for iv_top_bg.
   */
  @NonNull
  public final RoundCornerImageView topBgImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * itemContainer (ll_item) and contentLayout (ll_content) are both LinearLayouts and are told
   * apart only by their ids.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout userAgreeLayout;

  /**
   * The NestedScrollView is bound like any other child; this class does not scroll it or read its
   * position.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Only bind calls this, after confirming every view, so no field of an instance is ever null;
   * the arguments are stored as passed.
   */
  private DialogCustomRegisterBtnSlideBinding(@NonNull CardView rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView closeImage, @NonNull RoundCornerImageView topBgImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout itemContainer,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout userAgreeLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView agreeText,
      @NonNull TextView submitText, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.itemLayout = itemLayout;
    this.closeImage = closeImage;
    this.topBgImage = topBgImage;
    this.contentLayout = contentLayout;
    this.itemContainer = itemContainer;
    this.titleLayout = titleLayout;
    this.userAgreeLayout = userAgreeLayout;
    this.scrollView = scrollView;
    this.agreeText = agreeText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Covariant override: returns CardView instead of View, so callers can set card properties
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); with no parent, the root's layout_ attributes
   * become no LayoutParams until something adds it.
   */
  @NonNull
  public static DialogCustomRegisterBtnSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two roles: it supplies LayoutParams for the root, and, only if attachToParent is
   * true, it receives the root through addView before bind runs.
   */
  @NonNull
  public static DialogCustomRegisterBtnSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachment is done explicitly below when requested.
    View root = inflater.inflate(R.layout.dialog_custom_register_btn_slide, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Trace: if only rl_user_agree is missing, the first seven lookups succeed, id is set to
   * rl_user_agree and the block breaks. The exception then reads "Missing required view with ID:"
   * followed by that id's full resource name.
   */
  @NonNull
  public static DialogCustomRegisterBtnSlideBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view ends the block with id set to it; no later lookups run.
    missingId: {
      // The lookup order sets which id is reported when several views are missing.
      id = R.id.cb_agree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      // The iv_top_bg view must be a RoundCornerImageView in this layout, else the assignment
      // throws ClassCastException.
      RoundCornerImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_agree;
      RelativeLayout userAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      // bind attaches no listeners; any click handling on submitText and the other views is left
      // to callers.
      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The generic id view is bound as a plain View, so any view type carrying it passes.
      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Requires a CardView root in dialog_custom_register_btn_slide; a different root fails the
      // cast.
      return new DialogCustomRegisterBtnSlideBinding((CardView) rootView, agreeCheckBox, itemLayout,
          closeImage, topBgImage, contentLayout, itemContainer, titleLayout, userAgreeLayout,
          scrollView, agreeText, submitText, titleText, dividerView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so when inflate calls bind it propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
