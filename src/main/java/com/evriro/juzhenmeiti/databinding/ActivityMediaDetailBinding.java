/*
 * Connects the views of the activity_media_detail layout to typed, non-null fields, so callers can
 * reach them without doing their own id lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or call bind directly on a view tree that is
 * already inflated. bind looks up each required child by resource id in a fixed order and wraps
 * the included no-message section in its own NoMessageBinding. Only after every lookup succeeds
 * does it build the object through the private constructor. If any id is not found, no binding is
 * created; a NullPointerException naming the first missing id is thrown instead.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.DrawableCenterRadioButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference for each bound view plus the root, and nothing changes after
 * construction. Because the constructor is private and bind is the only caller, every field comes
 * from a lookup that returned non-null.
 */
public final class ActivityMediaDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root it receives to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnSelectMedia;

  @NonNull
  public final ConstraintLayout clMediaInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivLocationJump;

  /**
   * Typed as CircleImageView from the circleimageview library, so bind's lookup for iv_media_logo
   * fails with a ClassCastException if a view of another class carries that id.
   */
  @NonNull
  public final CircleImageView ivMediaLogo;

  @NonNull
  public final ImageView ivMediaMore;

  @NonNull
  public final LinearLayout llMediaType;

  /**
   * Holds a NoMessageBinding rather than a LinearLayout, despite the prefix. The views of that
   * included section are reached through this nested binding's own fields.
   */
  @NonNull
  public final NoMessageBinding llNoMessage;

  @NonNull
  public final LinearLayout llReward;

  /**
   * Uses the app's DrawableCenterRadioButton type, as does rbAgentReport. A plain RadioButton with
   * the same id would not satisfy bind's typed assignment.
   */
  @NonNull
  public final DrawableCenterRadioButton rbAgentQr;

  @NonNull
  public final DrawableCenterRadioButton rbAgentReport;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final RelativeLayout rlAgentReadReward;

  @NonNull
  public final RelativeLayout rlAgentReleaseReward;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlFollowCount;

  @NonNull
  public final RelativeLayout rlMediaCreate;

  @NonNull
  public final RelativeLayout rlMediaDynamic;

  @NonNull
  public final RelativeLayout rlMediaField;

  @NonNull
  public final RelativeLayout rlMediaLocation;

  @NonNull
  public final RelativeLayout rlMediaType;

  @NonNull
  public final RelativeLayout rlPriceLimit;

  @NonNull
  public final RelativeLayout rlReleaseData;

  @NonNull
  public final RelativeLayout rlTimeLimit;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvAgentReadReward;

  @NonNull
  public final TextView tvAgentReadRewardHint;

  @NonNull
  public final TextView tvAgentReleaseReward;

  @NonNull
  public final TextView tvAgentReleaseRewardHint;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowCountHint;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMediaAuthor;

  @NonNull
  public final TextView tvMediaCreateHint;

  @NonNull
  public final TextView tvMediaDynamicHint;

  @NonNull
  public final TextView tvMediaField;

  @NonNull
  public final TextView tvMediaFieldHint;

  @NonNull
  public final TextView tvMediaLocation;

  @NonNull
  public final TextView tvMediaLocationHint;

  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvMediaType;

  @NonNull
  public final TextView tvMediaTypeHint;

  @NonNull
  public final TextView tvPriceLimit;

  @NonNull
  public final TextView tvPriceLimitHint;

  @NonNull
  public final TextView tvReleaseData;

  @NonNull
  public final TextView tvReleaseDataHint;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTimeLimitHint;

  /**
   * Filled from the id R.id.view, not from an id spelled after the field name. Renaming either one
   * alone leaves the other unchanged.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * The parameter order must match the argument order in bind's constructor call. To add a view, a
   * maintainer needs a field, a parameter here, an assignment, a lookup in bind, and an argument
   * at the same position in that call.
   */
  private ActivityMediaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull Button btnSelectMedia, @NonNull ConstraintLayout clMediaInfo,
      @NonNull ImageView ivBack, @NonNull ImageView ivJump, @NonNull ImageView ivLocationJump,
      @NonNull CircleImageView ivMediaLogo, @NonNull ImageView ivMediaMore,
      @NonNull LinearLayout llMediaType, @NonNull NoMessageBinding llNoMessage,
      @NonNull LinearLayout llReward, @NonNull DrawableCenterRadioButton rbAgentQr,
      @NonNull DrawableCenterRadioButton rbAgentReport, @NonNull RadioGroup rgBottom,
      @NonNull RelativeLayout rlAgentReadReward, @NonNull RelativeLayout rlAgentReleaseReward,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlFollowCount, @NonNull RelativeLayout rlMediaCreate,
      @NonNull RelativeLayout rlMediaDynamic, @NonNull RelativeLayout rlMediaField,
      @NonNull RelativeLayout rlMediaLocation, @NonNull RelativeLayout rlMediaType,
      @NonNull RelativeLayout rlPriceLimit, @NonNull RelativeLayout rlReleaseData,
      @NonNull RelativeLayout rlTimeLimit, @NonNull ScrollView scContent,
      @NonNull TextView tvAgentReadReward, @NonNull TextView tvAgentReadRewardHint,
      @NonNull TextView tvAgentReleaseReward, @NonNull TextView tvAgentReleaseRewardHint,
      @NonNull TextView tvFollowCount, @NonNull TextView tvFollowCountHint,
      @NonNull TextView tvIntroduce, @NonNull TextView tvMediaAuthor,
      @NonNull TextView tvMediaCreateHint, @NonNull TextView tvMediaDynamicHint,
      @NonNull TextView tvMediaField, @NonNull TextView tvMediaFieldHint,
      @NonNull TextView tvMediaLocation, @NonNull TextView tvMediaLocationHint,
      @NonNull TextView tvMediaName, @NonNull TextView tvMediaType,
      @NonNull TextView tvMediaTypeHint, @NonNull TextView tvPriceLimit,
      @NonNull TextView tvPriceLimitHint, @NonNull TextView tvReleaseData,
      @NonNull TextView tvReleaseDataHint, @NonNull TextView tvTimeLimit,
      @NonNull TextView tvTimeLimitHint, @NonNull View viewBottomLine) {
    // Plain assignments with no checks. Non-null values are guaranteed only because bind stops
    // before construction when any lookup returns null.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSelectMedia = btnSelectMedia;
    this.clMediaInfo = clMediaInfo;
    this.ivBack = ivBack;
    this.ivJump = ivJump;
    this.ivLocationJump = ivLocationJump;
    this.ivMediaLogo = ivMediaLogo;
    this.ivMediaMore = ivMediaMore;
    this.llMediaType = llMediaType;
    this.llNoMessage = llNoMessage;
    this.llReward = llReward;
    this.rbAgentQr = rbAgentQr;
    this.rbAgentReport = rbAgentReport;
    this.rgBottom = rgBottom;
    this.rlAgentReadReward = rlAgentReadReward;
    this.rlAgentReleaseReward = rlAgentReleaseReward;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlFollowCount = rlFollowCount;
    this.rlMediaCreate = rlMediaCreate;
    this.rlMediaDynamic = rlMediaDynamic;
    this.rlMediaField = rlMediaField;
    this.rlMediaLocation = rlMediaLocation;
    this.rlMediaType = rlMediaType;
    this.rlPriceLimit = rlPriceLimit;
    this.rlReleaseData = rlReleaseData;
    this.rlTimeLimit = rlTimeLimit;
    this.scContent = scContent;
    this.tvAgentReadReward = tvAgentReadReward;
    this.tvAgentReadRewardHint = tvAgentReadRewardHint;
    this.tvAgentReleaseReward = tvAgentReleaseReward;
    this.tvAgentReleaseRewardHint = tvAgentReleaseRewardHint;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowCountHint = tvFollowCountHint;
    this.tvIntroduce = tvIntroduce;
    this.tvMediaAuthor = tvMediaAuthor;
    this.tvMediaCreateHint = tvMediaCreateHint;
    this.tvMediaDynamicHint = tvMediaDynamicHint;
    this.tvMediaField = tvMediaField;
    this.tvMediaFieldHint = tvMediaFieldHint;
    this.tvMediaLocation = tvMediaLocation;
    this.tvMediaLocationHint = tvMediaLocationHint;
    this.tvMediaName = tvMediaName;
    this.tvMediaType = tvMediaType;
    this.tvMediaTypeHint = tvMediaTypeHint;
    this.tvPriceLimit = tvPriceLimit;
    this.tvPriceLimitHint = tvPriceLimitHint;
    this.tvReleaseData = tvReleaseData;
    this.tvReleaseDataHint = tvReleaseDataHint;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTimeLimitHint = tvTimeLimitHint;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * Satisfies ViewBinding by returning the root view that bind was given, narrowed to
   * ConstraintLayout for callers that need that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent to measure against or attach to.
   */
  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds the new root to parent, then binds it. The result is
   * the same as inflating by hand and calling bind.
   */
  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. When parent is non-null, LayoutInflater still uses it to
    // create layout params for the root, but attaching is done by hand below, so bind always
    // receives the bare root rather than the parent.
    View root = inflater.inflate(R.layout.activity_media_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null. With a null parent, the
    // addView call throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding. If bind then throws for a missing view, the root
    // stays attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, stopping at the first one that is absent. It
   * either returns a fully populated binding or throws; it never returns a binding with gaps.
   */
  @NonNull
  public static ActivityMediaDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message needs.
    int id;
    // Each failed lookup breaks out of this block straight to the throw below. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The assignment to id comes before each lookup on purpose. Swapping those two lines would
      // report the previous view's id when this one is missing.
      id = R.id.bottom_view;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. Its generic result takes the type of the variable it is assigned to.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_select_media;
      // Because the result is assigned to a Button, a view found with this id but of another class
      // causes a ClassCastException here rather than a break to the missing-id path.
      Button btnSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMedia == null) {
        break missingId;
      }

      id = R.id.cl_media_info;
      ConstraintLayout clMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMediaInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_location_jump;
      ImageView ivLocationJump = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationJump == null) {
        break missingId;
      }

      id = R.id.iv_media_logo;
      CircleImageView ivMediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaLogo == null) {
        break missingId;
      }

      id = R.id.iv_media_more;
      ImageView ivMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaMore == null) {
        break missingId;
      }

      id = R.id.ll_media_type;
      LinearLayout llMediaType = ViewBindings.findChildViewById(rootView, id);
      if (llMediaType == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Kept as a plain View, since it is only handed to NoMessageBinding.bind, which produces the
      // typed object for the llNoMessage field.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Called only after the presence check above. Anything this nested bind throws passes
      // straight out of this method, not through the missing-id message.
      NoMessageBinding binding_llNoMessage = NoMessageBinding.bind(llNoMessage);

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.rb_agent_qr;
      DrawableCenterRadioButton rbAgentQr = ViewBindings.findChildViewById(rootView, id);
      if (rbAgentQr == null) {
        break missingId;
      }

      id = R.id.rb_agent_report;
      DrawableCenterRadioButton rbAgentReport = ViewBindings.findChildViewById(rootView, id);
      if (rbAgentReport == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      // Bound as a RadioGroup. bind does not check which buttons sit inside the group, only that a
      // view with this id exists.
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.rl_agent_read_reward;
      RelativeLayout rlAgentReadReward = ViewBindings.findChildViewById(rootView, id);
      if (rlAgentReadReward == null) {
        break missingId;
      }

      id = R.id.rl_agent_release_reward;
      RelativeLayout rlAgentReleaseReward = ViewBindings.findChildViewById(rootView, id);
      if (rlAgentReleaseReward == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_follow_count;
      RelativeLayout rlFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowCount == null) {
        break missingId;
      }

      id = R.id.rl_media_create;
      RelativeLayout rlMediaCreate = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaCreate == null) {
        break missingId;
      }

      id = R.id.rl_media_dynamic;
      RelativeLayout rlMediaDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaDynamic == null) {
        break missingId;
      }

      id = R.id.rl_media_field;
      RelativeLayout rlMediaField = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaField == null) {
        break missingId;
      }

      id = R.id.rl_media_location;
      RelativeLayout rlMediaLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaLocation == null) {
        break missingId;
      }

      id = R.id.rl_media_type;
      RelativeLayout rlMediaType = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaType == null) {
        break missingId;
      }

      id = R.id.rl_price_limit;
      RelativeLayout rlPriceLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceLimit == null) {
        break missingId;
      }

      id = R.id.rl_release_data;
      RelativeLayout rlReleaseData = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseData == null) {
        break missingId;
      }

      id = R.id.rl_time_limit;
      RelativeLayout rlTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLimit == null) {
        break missingId;
      }

      id = R.id.sc_content;
      // Fetched like the other views. Being a ScrollView, it is a container whose children are
      // reached by the same descendant search from rootView.
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_agent_read_reward;
      TextView tvAgentReadReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentReadReward == null) {
        break missingId;
      }

      id = R.id.tv_agent_read_reward_hint;
      TextView tvAgentReadRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentReadRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_agent_release_reward;
      TextView tvAgentReleaseReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentReleaseReward == null) {
        break missingId;
      }

      id = R.id.tv_agent_release_reward_hint;
      TextView tvAgentReleaseRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentReleaseRewardHint == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count_hint;
      TextView tvFollowCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCountHint == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_media_author;
      TextView tvMediaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAuthor == null) {
        break missingId;
      }

      id = R.id.tv_media_create_hint;
      TextView tvMediaCreateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaCreateHint == null) {
        break missingId;
      }

      id = R.id.tv_media_dynamic_hint;
      TextView tvMediaDynamicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDynamicHint == null) {
        break missingId;
      }

      id = R.id.tv_media_field;
      TextView tvMediaField = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaField == null) {
        break missingId;
      }

      id = R.id.tv_media_field_hint;
      TextView tvMediaFieldHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaFieldHint == null) {
        break missingId;
      }

      id = R.id.tv_media_location;
      TextView tvMediaLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLocation == null) {
        break missingId;
      }

      id = R.id.tv_media_location_hint;
      TextView tvMediaLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_type;
      TextView tvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaType == null) {
        break missingId;
      }

      id = R.id.tv_media_type_hint;
      TextView tvMediaTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_price_limit;
      TextView tvPriceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLimit == null) {
        break missingId;
      }

      id = R.id.tv_price_limit_hint;
      TextView tvPriceLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_release_data;
      TextView tvReleaseData = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseData == null) {
        break missingId;
      }

      id = R.id.tv_release_data_hint;
      TextView tvReleaseDataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDataHint == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_hint;
      TextView tvTimeLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitHint == null) {
        break missingId;
      }

      id = R.id.view;
      // Uses R.id.view, so this is the step that must change if the layout renames that view's id.
      // The field name viewBottomLine plays no part in the lookup.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The cast of rootView happens last, so a root
      // that is not a ConstraintLayout throws a ClassCastException only after all children were
      // found. The arguments follow the constructor's parameter order exactly.
      return new ActivityMediaDetailBinding((ConstraintLayout) rootView, bottomView,
          btnSelectMedia, clMediaInfo, ivBack, ivJump, ivLocationJump, ivMediaLogo, ivMediaMore,
          llMediaType, binding_llNoMessage, llReward, rbAgentQr, rbAgentReport, rgBottom,
          rlAgentReadReward, rlAgentReleaseReward, rlBack, rlBottom, rlFollowCount, rlMediaCreate,
          rlMediaDynamic, rlMediaField, rlMediaLocation, rlMediaType, rlPriceLimit, rlReleaseData,
          rlTimeLimit, scContent, tvAgentReadReward, tvAgentReadRewardHint, tvAgentReleaseReward,
          tvAgentReleaseRewardHint, tvFollowCount, tvFollowCountHint, tvIntroduce, tvMediaAuthor,
          tvMediaCreateHint, tvMediaDynamicHint, tvMediaField, tvMediaFieldHint, tvMediaLocation,
          tvMediaLocationHint, tvMediaName, tvMediaType, tvMediaTypeHint, tvPriceLimit,
          tvPriceLimitHint, tvReleaseData, tvReleaseDataHint, tvTimeLimit, tvTimeLimitHint,
          viewBottomLine);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name. For
    // example, if iv_jump were absent, id would still equal R.id.iv_jump at the break, and the
    // message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced. Only one id is ever
    // reported: if both tv_media_name and tv_time_limit were missing, only tv_media_name would
    // appear, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
