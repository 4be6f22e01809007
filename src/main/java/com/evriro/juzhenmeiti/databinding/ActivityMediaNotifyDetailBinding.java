/*
 * Gives typed, non-null access to the views of activity_media_notify_detail, including a
 * NoScrollWebView and a nested NoMessageWebBinding for its include. inflate creates the tree
 * unattached, adds it to parent on request and passes it to bind. bind checks IDs in listed order
 * and builds the include's binding as soon as the include's root is found. The first absent ID
 * aborts with a NullPointerException that names it; otherwise the private constructor stores every
 * view, and the object keeps no other state.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.NoScrollWebView;

/**
 * Holds the views of activity_media_notify_detail: title bar, web content, loading bar and an
 * included empty-state layout as a nested binding.
 */
public final class ActivityMediaNotifyDetailBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, which holds because bind casts rootView
   * to that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout clMediaNotifyTitle;

  @NonNull
  public final View ivContentDetailShadow;

  @NonNull
  public final ImageView ivMyMediaBack;

  /**
   * This is a different include binding from the NoMessageBinding used by the notify list screen,
   * so its inner field names come from NoMessageWebBinding.
   */
  @NonNull
  public final NoMessageWebBinding llNoMessage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvNewBuild;

  /**
   * Must be a NoScrollWebView in the XML; an element of another class with this ID fails the cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final NoScrollWebView webviewContent;

  /**
   * Private; bind is the only caller, and it passes each argument only after that argument's null
   * check.
   */
  private ActivityMediaNotifyDetailBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout clMediaNotifyTitle, @NonNull View ivContentDetailShadow,
      @NonNull ImageView ivMyMediaBack, @NonNull NoMessageWebBinding llNoMessage,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvMediaName, @NonNull TextView tvNewBuild,
      @NonNull NoScrollWebView webviewContent) {
    this.root = root;
    this.clMediaNotifyTitle = clMediaNotifyTitle;
    this.ivContentDetailShadow = ivContentDetailShadow;
    this.ivMyMediaBack = ivMyMediaBack;
    this.llNoMessage = llNoMessage;
    this.pbLoading = pbLoading;
    this.tvMediaName = tvMediaName;
    this.tvNewBuild = tvNewBuild;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaNotifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the inflated layout itself; attaching happens
    // only via addView below.
    View root = inflater.inflate(R.layout.activity_media_notify_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    // Because bind runs after addView, a missing ID throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMediaNotifyDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each null check jump to one shared throw instead of repeating it;
    // success leaves only through the return inside.
    missingId: {
      id = R.id.cl_media_notify_title;
      RelativeLayout clMediaNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMediaNotifyTitle == null) {
        break missingId;
      }

      id = R.id.iv_content_detail_shadow;
      // This field is typed View, not ImageView, so any view type with this ID binds.
      View ivContentDetailShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivContentDetailShadow == null) {
        break missingId;
      }

      id = R.id.iv_my_media_back;
      ImageView ivMyMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMediaBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Found as a plain View first so a missing include reports ll_no_message by name before its
      // inner views are checked.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // NoMessageWebBinding.bind checks the include's own children and may throw for one of those
      // instead.
      NoMessageWebBinding binding_llNoMessage = NoMessageWebBinding.bind(llNoMessage);

      // Checks run in this fixed order, so if both pb_loading and webview_content are absent, the
      // message names pb_loading.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_new_build;
      TextView tvNewBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBuild == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all eight views, plus the include's inner views,
      // were found.
      id = R.id.webview_content;
      NoScrollWebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityMediaNotifyDetailBinding((ConstraintLayout) rootView, clMediaNotifyTitle,
          ivContentDetailShadow, ivMyMediaBack, binding_llNoMessage, pbLoading, tvMediaName,
          tvNewBuild, webviewContent);
    }
    // id holds the ID of the first missing view, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a mismatched layout must
    // catch that type; the message ends with :id/ followed by the entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
