/*
 * Binds the activity_only_display_logics layout and gives typed access to four views: a confirm
 * TextView, a back ImageView, a RelativeLayout and a FrameLayout. inflate creates the layout and
 * passes its root to bind. bind finds the four views by ID and builds the binding, or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ActivityOnlyDisplayLogicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under tv_confirm, an ID the jump-logics binding also uses. Each bind searches only under
   * its own root, so the shared name does not mix them up.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView displayLogicsBack;

  @NonNull
  public final FrameLayout displayLogicsContent;

  @NonNull
  public final RelativeLayout displayLogicsTitle;

  private ActivityOnlyDisplayLogicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull ImageView displayLogicsBack,
      @NonNull FrameLayout displayLogicsContent, @NonNull RelativeLayout displayLogicsTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.displayLogicsBack = displayLogicsBack;
    this.displayLogicsContent = displayLogicsContent;
    this.displayLogicsTitle = displayLogicsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyDisplayLogicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyDisplayLogicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done below with addView, which fails if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_only_display_logics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyDisplayLogicsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the failure message below always names the view that was
    // not found.
    missingId: {
      id = R.id.fragment_display_logics_content;
      FrameLayout displayLogicsContent = ViewBindings.findChildViewById(rootView, id);
      if (displayLogicsContent == null) {
        break missingId;
      }

      id = R.id.iv_only_display_logics_back;
      ImageView displayLogicsBack = ViewBindings.findChildViewById(rootView, id);
      if (displayLogicsBack == null) {
        break missingId;
      }

      id = R.id.rl_only_display_logics_title;
      RelativeLayout displayLogicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayLogicsTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. confirm is passed first although it was looked
      // up last, matching the constructor's parameter order.
      return new ActivityOnlyDisplayLogicsBinding((ConstraintLayout) rootView, confirm,
          displayLogicsBack, displayLogicsContent, displayLogicsTitle);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
