/*
 * Wraps an inflated activity_cover_design layout and keeps a final, non-null reference to each of
 * its thirteen required children, one of which is an included layout held as its own binding.
 * Control always passes through bind: the inflate overloads inflate the layout and hand its root
 * there. bind checks each id in declaration order and builds the instance only when all are
 * present. Otherwise it stops at the first absent id and throws a NullPointerException that
 * carries that id's resource name.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class ActivityCoverDesignBinding implements ViewBinding {
  /**
   * The root view is stored as a RelativeLayout because bind casts the passed view to that type. A
   * layout whose root is of another type fails on that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoverDesignBack;

  /**
   * Typed as the project's RoundCornerImageView, so the view under iv_share_wechat_cover_img must
   * be that class; a plain ImageView there would fail the typed assignment in bind.
   */
  @NonNull
  public final RoundCornerImageView ivShareWechatCoverImg;

  @NonNull
  public final LinearLayout llCoverView;

  /**
   * A binding object wrapping the included layout, built by NoMessageBinding.bind from the
   * container view found under ll_no_message.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  @NonNull
  public final RelativeLayout rlContentEditTitle;

  @NonNull
  public final RelativeLayout rlContentType;

  @NonNull
  public final RelativeLayout rlWechatShareCover;

  @NonNull
  public final RecyclerView rvCoverType;

  @NonNull
  public final TextView tvContentEditConfirm;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvCoverHint;

  /**
   * Bound from the id named view and kept as a plain View, so no narrower type is required for it
   * in the layout.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, once all thirteen lookups have returned non-null.
   */
  private ActivityCoverDesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCoverDesignBack, @NonNull RoundCornerImageView ivShareWechatCoverImg,
      @NonNull LinearLayout llCoverView, @NonNull NoMessageBinding llNoMessage,
      @NonNull RelativeLayout rlContentEditTitle, @NonNull RelativeLayout rlContentType,
      @NonNull RelativeLayout rlWechatShareCover, @NonNull RecyclerView rvCoverType,
      @NonNull TextView tvContentEditConfirm, @NonNull TextView tvContentType,
      @NonNull TextView tvCoverHint, @NonNull View view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCoverDesignBack = ivCoverDesignBack;
    this.ivShareWechatCoverImg = ivShareWechatCoverImg;
    this.llCoverView = llCoverView;
    this.llNoMessage = llNoMessage;
    this.rlContentEditTitle = rlContentEditTitle;
    this.rlContentType = rlContentType;
    this.rlWechatShareCover = rlWechatShareCover;
    this.rvCoverType = rvCoverType;
    this.tvContentEditConfirm = tvContentEditConfirm;
    this.tvContentType = tvContentType;
    this.tvCoverHint = tvCoverHint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no layout parameters
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the result is the layout's own root rather than
    // parent. That root is what bind expects. The manual addView then attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cover_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the view that was not found; falling out of the
    // block never happens on success, because the return sits inside it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover_design_back;
      ImageView ivCoverDesignBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDesignBack == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_cover_img;
      RoundCornerImageView ivShareWechatCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatCoverImg == null) {
        break missingId;
      }

      id = R.id.ll_cover_view;
      LinearLayout llCoverView = ViewBindings.findChildViewById(rootView, id);
      if (llCoverView == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Built right after its container is found, so whatever the nested bind does happens before
      // the later lookups run.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.rl_content_edit_title;
      RelativeLayout rlContentEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEditTitle == null) {
        break missingId;
      }

      id = R.id.rl_content_type;
      RelativeLayout rlContentType = ViewBindings.findChildViewById(rootView, id);
      if (rlContentType == null) {
        break missingId;
      }

      id = R.id.rl_wechat_share_cover;
      RelativeLayout rlWechatShareCover = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatShareCover == null) {
        break missingId;
      }

      id = R.id.rv_cover_type;
      RecyclerView rvCoverType = ViewBindings.findChildViewById(rootView, id);
      if (rvCoverType == null) {
        break missingId;
      }

      id = R.id.tv_content_edit_confirm;
      TextView tvContentEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEditConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_cover_hint;
      TextView tvCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverHint == null) {
        break missingId;
      }

      // The last lookup, so this id is reported only when every earlier view was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbouring
      // parameters share a type. For example, three RelativeLayout parameters in a row would
      // accept each other's views without a compile error.
      return new ActivityCoverDesignBinding((RelativeLayout) rootView, ivArrow, ivCoverDesignBack,
          ivShareWechatCoverImg, llCoverView, binding_llNoMessage, rlContentEditTitle, rlContentType,
          rlWechatShareCover, rvCoverType, tvContentEditConfirm, tvContentType, tvCoverHint, view);
    }
    // Converts the id left by the failing lookup into its resource name; reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
