/*
 * Connects the activity_media_introduce layout to typed fields for six required child views: an
 * EditText, a back ImageView, two RelativeLayout containers and two TextViews. inflate creates the
 * tree without attaching it, adds it to the parent itself when asked, and passes the root to bind.
 * bind looks up each view by id in a fixed order. It builds the binding only when all six are
 * found, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityMediaIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Like every public field here, this is set only by the private constructor, which bind calls
   * after all lookups succeed, so it is never null on an instance.
   */
  @NonNull
  public final EditText etMediaInputIntroduce;

  @NonNull
  public final ImageView ivMediaIntroduceBack;

  @NonNull
  public final RelativeLayout rlMediaInputIntroduce;

  @NonNull
  public final RelativeLayout rlMediaIntroduceTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTextCount;

  private ActivityMediaIntroduceBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etMediaInputIntroduce, @NonNull ImageView ivMediaIntroduceBack,
      @NonNull RelativeLayout rlMediaInputIntroduce, @NonNull RelativeLayout rlMediaIntroduceTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvTextCount) {
    this.root = root;
    this.etMediaInputIntroduce = etMediaInputIntroduce;
    this.ivMediaIntroduceBack = ivMediaIntroduceBack;
    this.rlMediaInputIntroduce = rlMediaInputIntroduce;
    this.rlMediaIntroduceTitle = rlMediaIntroduceTitle;
    this.tvConfirm = tvConfirm;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMediaIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent, so the returned root has no container to take layout parameters
    // from and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. When attaching is requested, it happens separately.
    View root = inflater.inflate(R.layout.activity_media_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaIntroduceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. If both tv_confirm and tv_text_count
    // are absent, only tv_confirm is reported.
    missingId: {
      id = R.id.et_media_input_introduce;
      EditText etMediaInputIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etMediaInputIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_media_introduce_back;
      ImageView ivMediaIntroduceBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIntroduceBack == null) {
        break missingId;
      }

      id = R.id.rl_media_input_introduce;
      RelativeLayout rlMediaInputIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaInputIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_media_introduce_title;
      RelativeLayout rlMediaIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new ActivityMediaIntroduceBinding((ConstraintLayout) rootView, etMediaInputIntroduce,
          ivMediaIntroduceBack, rlMediaInputIntroduce, rlMediaIntroduceTitle, tvConfirm,
          tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
