/*
 * Binds the activity_only_jump_logics layout, giving typed access to a confirm TextView, a
 * FrameLayout, a back ImageView and a RelativeLayout. inflate builds the layout and passes its
 * root to bind. bind looks up the four views by ID and constructs the binding only when every one
 * is present; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityOnlyJumpLogicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Unlike the display-logics binding, the content FrameLayout comes before the back ImageView in
   * the field and constructor order.
   */
  @NonNull
  public final FrameLayout jumpLogicsContent;

  @NonNull
  public final ImageView jumpLogicsBack;

  @NonNull
  public final RelativeLayout jumpLogicsTitle;

  private ActivityOnlyJumpLogicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull FrameLayout jumpLogicsContent,
      @NonNull ImageView jumpLogicsBack, @NonNull RelativeLayout jumpLogicsTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.jumpLogicsContent = jumpLogicsContent;
    this.jumpLogicsBack = jumpLogicsBack;
    this.jumpLogicsTitle = jumpLogicsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyJumpLogicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyJumpLogicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_only_jump_logics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyJumpLogicsBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search lets a failed lookup report exactly which view was missing.
    missingId: {
      id = R.id.fragment_jump_logics_content;
      FrameLayout jumpLogicsContent = ViewBindings.findChildViewById(rootView, id);
      if (jumpLogicsContent == null) {
        break missingId;
      }

      id = R.id.iv_only_jump_logics_back;
      ImageView jumpLogicsBack = ViewBindings.findChildViewById(rootView, id);
      if (jumpLogicsBack == null) {
        break missingId;
      }

      id = R.id.rl_only_jump_logics_title;
      RelativeLayout jumpLogicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (jumpLogicsTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Arguments follow the constructor order, in which confirm comes first, and the root must be
      // a ConstraintLayout for the cast to pass.
      return new ActivityOnlyJumpLogicsBinding((ConstraintLayout) rootView, confirm,
          jumpLogicsContent, jumpLogicsBack, jumpLogicsTitle);
    }
    // Turns the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
