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

/**
 * Binding for the preview caption sub layout: a close icon, two RadioGroups, six RadioButtons and
 * two hint texts.
 */
public final class DialogPreviewCaptionSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton avatarNicknameCenterAlignRadio;

  @NonNull
  public final RadioButton avatarNicknameLeftAlignRadio;

  @NonNull
  public final RadioButton avatarNicknameNoShowRadio;

  @NonNull
  public final RadioButton createTimeRadio;

  @NonNull
  public final RadioButton timeNoShowRadio;

  @NonNull
  public final RadioButton updateTimeRadio;

  @NonNull
  public final RadioGroup showTimeRadioGroup;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView secondHintText;

  private DialogPreviewCaptionSubBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeIcon, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton avatarNicknameCenterAlignRadio,
      @NonNull RadioButton avatarNicknameLeftAlignRadio,
      @NonNull RadioButton avatarNicknameNoShowRadio, @NonNull RadioButton createTimeRadio,
      @NonNull RadioButton timeNoShowRadio, @NonNull RadioButton updateTimeRadio,
      @NonNull RadioGroup showTimeRadioGroup, @NonNull TextView firstHintText,
      @NonNull TextView secondHintText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.radioGroup = radioGroup;
    this.avatarNicknameCenterAlignRadio = avatarNicknameCenterAlignRadio;
    this.avatarNicknameLeftAlignRadio = avatarNicknameLeftAlignRadio;
    this.avatarNicknameNoShowRadio = avatarNicknameNoShowRadio;
    this.createTimeRadio = createTimeRadio;
    this.timeNoShowRadio = timeNoShowRadio;
    this.updateTimeRadio = updateTimeRadio;
    this.showTimeRadioGroup = showTimeRadioGroup;
    this.firstHintText = firstHintText;
    this.secondHintText = secondHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Only bind is offered, so the caller inflates the layout itself. Every one of the eleven views
   * is required, and the first one that is absent stops the lookup.
   */
  @NonNull
  public static DialogPreviewCaptionSubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_caption_sub_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView directly, not from their groups. This works
      // wherever they sit in the tree beneath the root.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_center_align;
      RadioButton avatarNicknameCenterAlignRadio = ViewBindings.findChildViewById(rootView, id);
      if (avatarNicknameCenterAlignRadio == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_left_align;
      RadioButton avatarNicknameLeftAlignRadio = ViewBindings.findChildViewById(rootView, id);
      if (avatarNicknameLeftAlignRadio == null) {
        break missingId;
      }

      id = R.id.rb_avatar_nickname_no_show;
      RadioButton avatarNicknameNoShowRadio = ViewBindings.findChildViewById(rootView, id);
      if (avatarNicknameNoShowRadio == null) {
        break missingId;
      }

      id = R.id.rb_create_time;
      RadioButton createTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (createTimeRadio == null) {
        break missingId;
      }

      id = R.id.rb_time_no_show;
      RadioButton timeNoShowRadio = ViewBindings.findChildViewById(rootView, id);
      if (timeNoShowRadio == null) {
        break missingId;
      }

      id = R.id.rb_update_time;
      RadioButton updateTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeRadio == null) {
        break missingId;
      }

      id = R.id.rg_show_time;
      RadioGroup showTimeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (showTimeRadioGroup == null) {
        break missingId;
      }

      // textView10 and textView11 are bound as firstHintText and secondHintText. Renaming those
      // ids in the layout breaks these lookups.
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

      // The cast requires rootView to be a ConstraintLayout.
      return new DialogPreviewCaptionSubBinding((ConstraintLayout) rootView, closeIcon, radioGroup,
          avatarNicknameCenterAlignRadio, avatarNicknameLeftAlignRadio, avatarNicknameNoShowRadio,
          createTimeRadio, timeNoShowRadio, updateTimeRadio, showTimeRadioGroup, firstHintText,
          secondHintText);
    }
    // id still holds the last value assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
