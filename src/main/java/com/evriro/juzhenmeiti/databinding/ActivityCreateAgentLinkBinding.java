/*
 * Wraps the activity_create_agent_link layout and holds typed references to its six required
 * children, including a SlidingTabLayout and a NoScrollViewPager. Callers use inflate, which
 * inflates the layout and passes its root to bind. Callers that already have the root call bind
 * directly. bind finds each child in a fixed order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCreateAgentLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCreateAgentLinkBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RelativeLayout rlCreateAgentLinkTitle;

  @NonNull
  public final SlidingTabLayout tabCreateLinkType;

  /**
   * Bound from the id view as a plain View; no narrower type is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final NoScrollViewPager vpTypeMediaData;

  /**
   * Private, so every instance comes from bind with all six references already verified non-null.
   */
  private ActivityCreateAgentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreateAgentLinkBack, @NonNull ImageView ivHelp,
      @NonNull RelativeLayout rlCreateAgentLinkTitle, @NonNull SlidingTabLayout tabCreateLinkType,
      @NonNull View view, @NonNull NoScrollViewPager vpTypeMediaData) {
    this.rootView = rootView;
    this.ivCreateAgentLinkBack = ivCreateAgentLinkBack;
    this.ivHelp = ivHelp;
    this.rlCreateAgentLinkTitle = rlCreateAgentLinkTitle;
    this.tabCreateLinkType = tabCreateLinkType;
    this.view = view;
    this.vpTypeMediaData = vpTypeMediaData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAgentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAgentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned for bind. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_create_agent_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAgentLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means the view for the current id was not found. The return
    // inside the block is the only success path.
    missingId: {
      id = R.id.iv_create_agent_link_back;
      ImageView ivCreateAgentLinkBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAgentLinkBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.rl_create_agent_link_title;
      RelativeLayout rlCreateAgentLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateAgentLinkTitle == null) {
        break missingId;
      }

      id = R.id.tab_create_link_type;
      SlidingTabLayout tabCreateLinkType = ViewBindings.findChildViewById(rootView, id);
      if (tabCreateLinkType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_type_media_data;
      NoScrollViewPager vpTypeMediaData = ViewBindings.findChildViewById(rootView, id);
      if (vpTypeMediaData == null) {
        break missingId;
      }

      // The cast is the last check made: all child lookups pass before a root of the wrong type is
      // detected.
      return new ActivityCreateAgentLinkBinding((ConstraintLayout) rootView, ivCreateAgentLinkBack,
          ivHelp, rlCreateAgentLinkTitle, tabCreateLinkType, view, vpTypeMediaData);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
