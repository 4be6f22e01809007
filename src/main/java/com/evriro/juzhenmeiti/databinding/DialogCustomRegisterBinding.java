/*
 * Inflates dialog_custom_register, a CardView-rooted dialog, and binds thirteen required children,
 * from the agreement checkbox to a plain divider View. Both inflate overloads finish in bind,
 * which resolves every child in a fixed order and only then calls the private constructor, so a
 * returned binding never carries a null field. A missing child stops the sequence and throws
 * NullPointerException with that child's resource name. A child of the wrong class throws
 * ClassCastException at its lookup instead.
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
 * Binds the thirteen required views of dialog_custom_register under a CardView root.
 */
public final class DialogCustomRegisterBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return it without a cast; it is set only by the constructor,
   * from the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The checkbox and agreeText are separate views; nothing in this class links the checkbox state
   * to the text.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Declared with the app's own RoundCornerImageView type, so callers can use it as that type
   * without casting.
   */
  @NonNull
  public final RoundCornerImageView topBgImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout userAgreeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so changing the divider's class in the layout does not break binding as
   * long as the id stays.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private and reached only from bind after all thirteen lookups succeed; it stores each argument
   * unchanged.
   */
  private DialogCustomRegisterBinding(@NonNull CardView rootView,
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
   * Returns the same CardView that bind received, typed as CardView rather than View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root stays detached, and its layout_
   * attributes are not applied because no parent supplies LayoutParams.
   */
  @NonNull
  public static DialogCustomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is already a child of parent on return, so adding it
   * again elsewhere would fail in addView.
   */
  @NonNull
  public static DialogCustomRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_custom_register, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking both tv_agree and tv_title throws with the name of tv_agree, the
   * earlier check, and never reaches tv_title, tv_submit or the divider lookup.
   */
  @NonNull
  public static DialogCustomRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view; later views are not checked, so only one missing id
    // is reported per failure.
    missingId: {
      // Each field is checked in this order; reordering changes which id appears in the error when
      // several are missing.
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

      // R.id values are shared across the app's layouts, so iv_close here is the same integer as
      // in the agreement dialog; bind only finds it within this root.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      // The view with id iv_top_bg must be a RoundCornerImageView; a plain ImageView there fails
      // with ClassCastException.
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

      // The divider is found by the generic id view and typed as plain View.
      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The layout root must be a CardView or this cast throws.
      return new DialogCustomRegisterBinding((CardView) rootView, agreeCheckBox, itemLayout,
          closeImage, topBgImage, contentLayout, itemContainer, titleLayout, userAgreeLayout,
          scrollView, agreeText, submitText, titleText, dividerView);
    }
    // id holds the first absent id, so the message names exactly the view that stopped the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
