/*
 * Binds the activity_official_media_business layout: a ConstraintLayout, a FrameLayout with ID
 * fragment_notify_content, two ImageViews, a TextView, and an included layout held as a nested
 * NoMessageBinding. inflate creates the layout and delegates to bind. bind resolves the six IDs in
 * turn and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityOfficialMediaBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMediaTitle;

  /**
   * A plain FrameLayout found under fragment_notify_content; the binding only holds the reference.
   */
  @NonNull
  public final FrameLayout fragmentNotifyContent;

  @NonNull
  public final ImageView ivMediaBack;

  @NonNull
  public final ImageView ivNewRelease;

  /**
   * Nested binding wrapping the included ll_no_message view, rather than the view itself.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  @NonNull
  public final TextView tvMediaName;

  private ActivityOfficialMediaBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMediaTitle, @NonNull FrameLayout fragmentNotifyContent,
      @NonNull ImageView ivMediaBack, @NonNull ImageView ivNewRelease,
      @NonNull NoMessageBinding llNoMessage, @NonNull TextView tvMediaName) {
    this.rootView = rootView;
    this.clMediaTitle = clMediaTitle;
    this.fragmentNotifyContent = fragmentNotifyContent;
    this.ivMediaBack = ivMediaBack;
    this.ivNewRelease = ivNewRelease;
    this.llNoMessage = llNoMessage;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialMediaBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialMediaBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_official_media_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialMediaBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out of this block leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.cl_media_title;
      ConstraintLayout clMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMediaTitle == null) {
        break missingId;
      }

      id = R.id.fragment_notify_content;
      FrameLayout fragmentNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotifyContent == null) {
        break missingId;
      }

      id = R.id.iv_media_back;
      ImageView ivMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_new_release;
      ImageView ivNewRelease = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRelease == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // The included view is wrapped into its own binding as soon as it is found, before
      // tv_media_name is searched.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when every child lookup
      // has passed.
      return new ActivityOfficialMediaBusinessBinding((ConstraintLayout) rootView, clMediaTitle,
          fragmentNotifyContent, ivMediaBack, ivNewRelease, binding_llNoMessage, tvMediaName);
    }
    // Maps the missing numeric ID to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
