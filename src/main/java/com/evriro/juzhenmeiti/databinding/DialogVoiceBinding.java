/*
 * Binds the dialog_voice layout: a ConstraintLayout root with two SeekBars and two TextViews.
 * inflate creates the tree and forwards it to bind, which resolves each child in turn and only
 * then constructs the immutable binding. Because construction happens after every lookup, a caller
 * holding an instance can use any field without a null check.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbDubbing;

  @NonNull
  public final SeekBar sbOriginalSound;

  @NonNull
  public final TextView tvDubbing;

  @NonNull
  public final TextView tvOriginalSound;

  /**
   * Private, so every instance comes from bind with four verified, non-null children.
   */
  private DialogVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar sbDubbing,
      @NonNull SeekBar sbOriginalSound, @NonNull TextView tvDubbing,
      @NonNull TextView tvOriginalSound) {
    this.rootView = rootView;
    this.sbDubbing = sbDubbing;
    this.sbOriginalSound = sbOriginalSound;
    this.tvDubbing = tvDubbing;
    this.tvOriginalSound = tvOriginalSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below is what honors attachToParent.
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the block with id set to that view's id; if sb_dubbing and tv_dubbing
    // are both absent, only sb_dubbing is reported, since it is looked up first and ends the
    // search.
    missingId: {
      id = R.id.sb_dubbing;
      SeekBar sbDubbing = ViewBindings.findChildViewById(rootView, id);
      if (sbDubbing == null) {
        break missingId;
      }

      id = R.id.sb_original_sound;
      SeekBar sbOriginalSound = ViewBindings.findChildViewById(rootView, id);
      if (sbOriginalSound == null) {
        break missingId;
      }

      id = R.id.tv_dubbing;
      TextView tvDubbing = ViewBindings.findChildViewById(rootView, id);
      if (tvDubbing == null) {
        break missingId;
      }

      id = R.id.tv_original_sound;
      TextView tvOriginalSound = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalSound == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches the root type getRoot returns; a different root class
      // throws ClassCastException here.
      return new DialogVoiceBinding((ConstraintLayout) rootView, sbDubbing, sbOriginalSound,
          tvDubbing, tvOriginalSound);
    }
    // The numeric id is turned into its resource name so the exception text names the view, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
