/*
 * Binds the release more-functions screen: it holds typed references to 27 child views of a
 * ConstraintLayout root. These include ten CommonItemLayout rows, a radio group with three
 * buttons, a reward style list, two dividers and the personal image controls. Both inflate
 * overloads end in bind, which looks up every child in a fixed order and creates the instance only
 * when all of them exist. Otherwise it throws a NullPointerException that names the first missing
 * id. The views are found only once, and the final fields keep them fixed for the life of the
 * binding.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;

/**
 * Instances come only from the static factories, and each field is assigned exactly once by the
 * private constructor.
 */
public final class ActivityReleaseMoreFunBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the view that bind received, not a child found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView personalArrow;

  /**
   * Typed with the CircleImageView widget class. The generic lookup in bind infers this type, so a
   * view of another class under that id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView personalImage;

  /**
   * Held as a LinearLayout container. The CommonItemLayout fields below are found from the root on
   * their own, so whether they sit inside it depends on the layout, not on this class.
   */
  @NonNull
  public final LinearLayout extraFun;

  /**
   * Ten fields share the CommonItemLayout type. Any constructor argument among them could be
   * swapped by position and still compile, so their order must match in both the signature and the
   * call in bind.
   */
  @NonNull
  public final CommonItemLayout inputCompanyName;

  @NonNull
  public final CommonItemLayout inputShortName;

  @NonNull
  public final CommonItemLayout invite;

  @NonNull
  public final CommonItemLayout newUser;

  @NonNull
  public final CommonItemLayout payType;

  @NonNull
  public final CommonItemLayout platform;

  @NonNull
  public final CommonItemLayout releaseFilter;

  @NonNull
  public final CommonItemLayout releaseTime;

  @NonNull
  public final CommonItemLayout rewardCondition;

  @NonNull
  public final CommonItemLayout sponsor;

  @NonNull
  public final RadioButton companyRadio;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final RadioButton personalRadio;

  /**
   * The three RadioButton fields above are found from the root independently of this group, so the
   * binding does not check that they belong to it.
   */
  @NonNull
  public final RadioGroup sponsorGroup;

  @NonNull
  public final RelativeLayout inputCompany;

  @NonNull
  public final RelativeLayout inputShortCompany;

  @NonNull
  public final RelativeLayout personalImageLayout;

  @NonNull
  public final RelativeLayout rewardTitle;

  @NonNull
  public final RecyclerView rewardStyleList;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView rewardStyleHint;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast. The same holds for rewardConditionDivider.
   */
  @NonNull
  public final View releaseTimeDivider;

  @NonNull
  public final View rewardConditionDivider;

  /**
   * Takes the root plus all 27 children in the same order that bind passes them. Adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  private ActivityReleaseMoreFunBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton, @NonNull ImageView personalArrow,
      @NonNull CircleImageView personalImage, @NonNull LinearLayout extraFun,
      @NonNull CommonItemLayout inputCompanyName, @NonNull CommonItemLayout inputShortName,
      @NonNull CommonItemLayout invite, @NonNull CommonItemLayout newUser,
      @NonNull CommonItemLayout payType, @NonNull CommonItemLayout platform,
      @NonNull CommonItemLayout releaseFilter, @NonNull CommonItemLayout releaseTime,
      @NonNull CommonItemLayout rewardCondition, @NonNull CommonItemLayout sponsor,
      @NonNull RadioButton companyRadio, @NonNull RadioButton customRadio,
      @NonNull RadioButton personalRadio, @NonNull RadioGroup sponsorGroup,
      @NonNull RelativeLayout inputCompany, @NonNull RelativeLayout inputShortCompany,
      @NonNull RelativeLayout personalImageLayout, @NonNull RelativeLayout rewardTitle,
      @NonNull RecyclerView rewardStyleList, @NonNull TextView confirm,
      @NonNull TextView rewardStyleHint, @NonNull View releaseTimeDivider,
      @NonNull View rewardConditionDivider) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.personalArrow = personalArrow;
    this.personalImage = personalImage;
    this.extraFun = extraFun;
    this.inputCompanyName = inputCompanyName;
    this.inputShortName = inputShortName;
    this.invite = invite;
    this.newUser = newUser;
    this.payType = payType;
    this.platform = platform;
    this.releaseFilter = releaseFilter;
    this.releaseTime = releaseTime;
    this.rewardCondition = rewardCondition;
    this.sponsor = sponsor;
    this.companyRadio = companyRadio;
    this.customRadio = customRadio;
    this.personalRadio = personalRadio;
    this.sponsorGroup = sponsorGroup;
    this.inputCompany = inputCompany;
    this.inputShortCompany = inputShortCompany;
    this.personalImageLayout = personalImageLayout;
    this.rewardTitle = rewardTitle;
    this.rewardStyleList = rewardStyleList;
    this.confirm = confirm;
    this.rewardStyleHint = rewardStyleHint;
    this.releaseTimeDivider = releaseTimeDivider;
    this.rewardConditionDivider = rewardConditionDivider;
  }

  /**
   * Returns the view bind received, narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityReleaseMoreFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseMoreFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets layout params be resolved against it while
    // attachment stays under the flag below.
    View root = inflater.inflate(R.layout.activity_release_more_fun, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseMoreFunBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. If several views are missing, only
    // the earliest one in this sequence is reported.
    missingId: {
      id = R.id.iv_more_fun_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_personal_arrow;
      ImageView personalArrow = ViewBindings.findChildViewById(rootView, id);
      if (personalArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_img;
      // findChildViewById is generic, so the returned view is cast to CircleImageView by
      // inference. A view of a different class with this id throws ClassCastException here, not
      // the NullPointerException below.
      CircleImageView personalImage = ViewBindings.findChildViewById(rootView, id);
      if (personalImage == null) {
        break missingId;
      }

      id = R.id.ll_extra_fun;
      LinearLayout extraFun = ViewBindings.findChildViewById(rootView, id);
      if (extraFun == null) {
        break missingId;
      }

      id = R.id.ll_input_company_name;
      CommonItemLayout inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_input_short_name;
      CommonItemLayout inputShortName = ViewBindings.findChildViewById(rootView, id);
      if (inputShortName == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      CommonItemLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.ll_new_user;
      CommonItemLayout newUser = ViewBindings.findChildViewById(rootView, id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      CommonItemLayout payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      CommonItemLayout platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.ll_release_filter;
      CommonItemLayout releaseFilter = ViewBindings.findChildViewById(rootView, id);
      if (releaseFilter == null) {
        break missingId;
      }

      id = R.id.ll_release_time;
      CommonItemLayout releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.ll_reward_condition;
      CommonItemLayout rewardCondition = ViewBindings.findChildViewById(rootView, id);
      if (rewardCondition == null) {
        break missingId;
      }

      id = R.id.ll_sponsor;
      CommonItemLayout sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.rb_comapny;
      RadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton customRadio = ViewBindings.findChildViewById(rootView, id);
      if (customRadio == null) {
        break missingId;
      }

      id = R.id.rb_personal;
      RadioButton personalRadio = ViewBindings.findChildViewById(rootView, id);
      if (personalRadio == null) {
        break missingId;
      }

      id = R.id.rg_sponsor;
      RadioGroup sponsorGroup = ViewBindings.findChildViewById(rootView, id);
      if (sponsorGroup == null) {
        break missingId;
      }

      id = R.id.rl_input_company;
      RelativeLayout inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.rl_input_short_company;
      RelativeLayout inputShortCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputShortCompany == null) {
        break missingId;
      }

      id = R.id.rl_personal_image;
      RelativeLayout personalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_reward_title;
      RelativeLayout rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.rv_reward_style;
      RecyclerView rewardStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rewardStyleList == null) {
        break missingId;
      }

      // R.id.tv_confirm is one app-wide constant, the same one the media type binding uses. The
      // search is limited to this rootView, so only this layout's view is returned.
      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_reward_style_hint;
      TextView rewardStyleHint = ViewBindings.findChildViewById(rootView, id);
      if (rewardStyleHint == null) {
        break missingId;
      }

      id = R.id.view_release_time;
      // The declared type is View, so any widget class under this id satisfies the lookup; only a
      // missing id fails.
      View releaseTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (releaseTimeDivider == null) {
        break missingId;
      }

      id = R.id.view_reward_condition;
      View rewardConditionDivider = ViewBindings.findChildViewById(rootView, id);
      if (rewardConditionDivider == null) {
        break missingId;
      }

      // Runs only after all 27 lookups have succeeded. The root is cast, so a layout whose top
      // element is not a ConstraintLayout throws ClassCastException here.
      return new ActivityReleaseMoreFunBinding((ConstraintLayout) rootView, backButton,
          personalArrow, personalImage, extraFun, inputCompanyName, inputShortName, invite, newUser,
          payType, platform, releaseFilter, releaseTime, rewardCondition, sponsor, companyRadio,
          customRadio, personalRadio, sponsorGroup, inputCompany, inputShortCompany,
          personalImageLayout, rewardTitle, rewardStyleList, confirm, rewardStyleHint,
          releaseTimeDivider, rewardConditionDivider);
    }
    // For example, if ll_pay_type is absent, id still holds R.id.ll_pay_type, and the message ends
    // with that resource's full name, the package followed by :id/ll_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
