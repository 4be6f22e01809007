/*
 * Binds the caption settings panel of the preview dialog, a ConstraintLayout holding a close icon,
 * two radio groups, six radio buttons and two hint texts. The radio buttons cover avatar and
 * nickname placement (center, left, hidden) and time display (create time, update time, hidden).
 * Only bind is offered, so the caller supplies an already inflated root. bind looks up all eleven
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The binding only exposes the views and sets no listeners, so reading or reacting to the checked
 * state is up to the caller.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogPreviewCaptionSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCaptionSubClose;

  /**
   * Looked up by the id radioGroup, separate from showTimeRadioGroup below; which radio buttons
   * each group contains is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The six radio buttons are bound directly from the root, not through their groups, so each is
   * reachable even when the caller holds no reference to its group.
   */
  @NonNull
  public final RadioButton rbAvatarNicknameCenterAlign;

  @NonNull
  public final RadioButton rbAvatarNicknameLeftAlign;

  @NonNull
  public final RadioButton rbAvatarNicknameNoShow;

  @NonNull
  public final RadioButton rbCreateTime;

  @NonNull
  public final RadioButton rbTimeNoShow;

  @NonNull
  public final RadioButton rbUpdateTime;

  /**
   * Bound from the id rg_show_time.
   */
  @NonNull
  public final RadioGroup showTimeRadioGroup;

  /**
   * Bound from the ids textView10 and textView11; the field names only mark their order.
   */
  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView secondHintText;

  private DialogPreviewCaptionSubBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivCaptionSubClose, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAvatarNicknameCenterAlign,
      @NonNull RadioButton rbAvatarNicknameLeftAlign,
      @NonNull RadioButton rbAvatarNicknameNoShow, @NonNull RadioButton rbCreateTime,
      @NonNull RadioButton rbTimeNoShow, @NonNull RadioButton rbUpdateTime,
      @NonNull RadioGroup showTimeRadioGroup, @NonNull TextView firstHintText,
      @NonNull TextView secondHintText) {
    this.rootLayout = rootLayout;
    this.ivCaptionSubClose = ivCaptionSubClose;
    this.radioGroup = radioGroup;
    this.rbAvatarNicknameCenterAlign = rbAvatarNicknameCenterAlign;
    this.rbAvatarNicknameLeftAlign = rbAvatarNicknameLeftAlign;
    this.rbAvatarNicknameNoShow = rbAvatarNicknameNoShow;
    this.rbCreateTime = rbCreateTime;
    this.rbTimeNoShow = rbTimeNoShow;
    this.rbUpdateTime = rbUpdateTime;
    this.showTimeRadioGroup = showTimeRadioGroup;
    this.firstHintText = firstHintText;
    this.secondHintText = secondHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPreviewCaptionSubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Eleven lookups follow in this order, and the first null one breaks out with id pointing at
    // that view.
    missingId: {
      id = R.id.iv_caption_sub_close;
      ImageView ivCaptionSubClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionSubClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three avatar and nickname options are checked in the order center, left, hidden, so a
      // layout missing several of them reports the center option first.
      id = R.id.rb_avatar_nickname_center_align;
      RadioButton rbAvatarNicknameCenterAlign = ViewBindings.findChildViewById(rootView, id);
      if (rbAvatarNicknameCenterAlign == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_left_align;
      RadioButton rbAvatarNicknameLeftAlign = ViewBindings.findChildViewById(rootView, id);
      if (rbAvatarNicknameLeftAlign == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_no_show;
      RadioButton rbAvatarNicknameNoShow = ViewBindings.findChildViewById(rootView, id);
      if (rbAvatarNicknameNoShow == null) {
        break missingId;
      }

      id = R.id.rb_create_time;
      RadioButton rbCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (rbCreateTime == null) {
        break missingId;
      }

      id = R.id.rb_time_no_show;
      RadioButton rbTimeNoShow = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeNoShow == null) {
        break missingId;
      }

      id = R.id.rb_update_time;
      RadioButton rbUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (rbUpdateTime == null) {
        break missingId;
      }

      id = R.id.rg_show_time;
      RadioGroup showTimeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (showTimeRadioGroup == null) {
        break missingId;
      }

      // The id names carry no meaning of their own; renaming them in the layout means updating
      // them here too.
      id = R.id.textView10;
      TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
      if (firstHintText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
      if (secondHintText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new DialogPreviewCaptionSubBinding((ConstraintLayout) rootView, ivCaptionSubClose, radioGroup,
          rbAvatarNicknameCenterAlign, rbAvatarNicknameLeftAlign, rbAvatarNicknameNoShow,
          rbCreateTime, rbTimeNoShow, rbUpdateTime, showTimeRadioGroup, firstHintText,
          secondHintText);
    }
    // Reached only when a lookup failed; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
