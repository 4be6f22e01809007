/*
 * Holds typed references to the views of the company authentication layout, so callers reach them
 * without repeated lookups. You get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind. You can also call bind directly on a view already inflated
 * from that layout. bind resolves every required child by resource id in a fixed order and builds
 * the object only when all are found; otherwise it throws, naming the first id that was absent.
 * The root serves both as the value of getRoot and as the contentLayout field, so both always
 * refer to the same RelativeLayout.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable once built: every field is final and assigned exactly once in the private constructor,
 * and every public view field is guaranteed non-null by bind.
 */
public final class ActivityCompanyAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same object in contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout authAgreeLayout;

  @NonNull
  public final ConstraintLayout uploadBusinessLicenceLayout;

  @NonNull
  public final EditText companyRegisterNumberInput;

  @NonNull
  public final EditText companyRealNameInput;

  @NonNull
  public final ImageView authenticationBackImage;

  @NonNull
  public final ImageView authenticationShadowImage;

  @NonNull
  public final CircleImageView companyImage;

  @NonNull
  public final CircleImageView companyLogoImage;

  @NonNull
  public final ImageView companyUploadSuccessShade;

  @NonNull
  public final ImageView uploadBusinessLicenceImage;

  @NonNull
  public final ImageView uploadSuccessShade;

  @NonNull
  public final LinearLayout companyAuthFinishLayout;

  @NonNull
  public final RelativeLayout companyAuthenticationTitleLayout;

  /**
   * Not found by id lookup: bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout companyLogoLayout;

  @NonNull
  public final RelativeLayout companyNameLayout;

  @NonNull
  public final RelativeLayout companyRegisterNumberLayout;

  @NonNull
  public final RelativeLayout inputShortCompanyLayout;

  @NonNull
  public final RelativeLayout personalNameLayout;

  @NonNull
  public final RelativeLayout registerNumberLayout;

  @NonNull
  public final RelativeLayout shortCompanyNameLayout;

  @NonNull
  public final ScrollView companyAuthScrollView;

  @NonNull
  public final TextView agreeHintText;

  @NonNull
  public final TextView companyLogoText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companyNameHintText;

  @NonNull
  public final TextView companyRealNameText;

  @NonNull
  public final TextView companyRegisterNumberText;

  @NonNull
  public final TextView failureCauseText;

  @NonNull
  public final TextView imgHintText;

  @NonNull
  public final TextView inputShortCompanyText;

  @NonNull
  public final TextView inputShortCompanyHintText;

  @NonNull
  public final TextView licenseHintText;

  @NonNull
  public final TextView noNameHintText;

  @NonNull
  public final TextView registerNumberText;

  @NonNull
  public final TextView registerNumberHintText;

  @NonNull
  public final TextView serviceProtocolText;

  @NonNull
  public final TextView shortCompanyNameText;

  @NonNull
  public final TextView shortCompanyNameHintText;

  @NonNull
  public final View lineView;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that no
   * argument is null. The argument order must match the call in bind exactly. Many neighbouring
   * parameters share a type, such as the runs of RelativeLayout and TextView, so a swap would
   * still compile but would wire a field to the wrong view.
   */
  private ActivityCompanyAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button submitButton, @NonNull ConstraintLayout authAgreeLayout,
      @NonNull ConstraintLayout uploadBusinessLicenceLayout,
      @NonNull EditText companyRegisterNumberInput, @NonNull EditText companyRealNameInput,
      @NonNull ImageView authenticationBackImage, @NonNull ImageView authenticationShadowImage,
      @NonNull CircleImageView companyImage, @NonNull CircleImageView companyLogoImage,
      @NonNull ImageView companyUploadSuccessShade,
      @NonNull ImageView uploadBusinessLicenceImage, @NonNull ImageView uploadSuccessShade,
      @NonNull LinearLayout companyAuthFinishLayout,
      @NonNull RelativeLayout companyAuthenticationTitleLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout companyLogoLayout,
      @NonNull RelativeLayout companyNameLayout,
      @NonNull RelativeLayout companyRegisterNumberLayout,
      @NonNull RelativeLayout inputShortCompanyLayout, @NonNull RelativeLayout personalNameLayout,
      @NonNull RelativeLayout registerNumberLayout,
      @NonNull RelativeLayout shortCompanyNameLayout, @NonNull ScrollView companyAuthScrollView,
      @NonNull TextView agreeHintText, @NonNull TextView companyLogoText,
      @NonNull TextView companyNameText, @NonNull TextView companyNameHintText,
      @NonNull TextView companyRealNameText, @NonNull TextView companyRegisterNumberText,
      @NonNull TextView failureCauseText, @NonNull TextView imgHintText,
      @NonNull TextView inputShortCompanyText, @NonNull TextView inputShortCompanyHintText,
      @NonNull TextView licenseHintText, @NonNull TextView noNameHintText,
      @NonNull TextView registerNumberText, @NonNull TextView registerNumberHintText,
      @NonNull TextView serviceProtocolText, @NonNull TextView shortCompanyNameText,
      @NonNull TextView shortCompanyNameHintText, @NonNull View lineView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.authAgreeLayout = authAgreeLayout;
    this.uploadBusinessLicenceLayout = uploadBusinessLicenceLayout;
    this.companyRegisterNumberInput = companyRegisterNumberInput;
    this.companyRealNameInput = companyRealNameInput;
    this.authenticationBackImage = authenticationBackImage;
    this.authenticationShadowImage = authenticationShadowImage;
    this.companyImage = companyImage;
    this.companyLogoImage = companyLogoImage;
    this.companyUploadSuccessShade = companyUploadSuccessShade;
    this.uploadBusinessLicenceImage = uploadBusinessLicenceImage;
    this.uploadSuccessShade = uploadSuccessShade;
    this.companyAuthFinishLayout = companyAuthFinishLayout;
    this.companyAuthenticationTitleLayout = companyAuthenticationTitleLayout;
    this.contentLayout = contentLayout;
    this.companyLogoLayout = companyLogoLayout;
    this.companyNameLayout = companyNameLayout;
    this.companyRegisterNumberLayout = companyRegisterNumberLayout;
    this.inputShortCompanyLayout = inputShortCompanyLayout;
    this.personalNameLayout = personalNameLayout;
    this.registerNumberLayout = registerNumberLayout;
    this.shortCompanyNameLayout = shortCompanyNameLayout;
    this.companyAuthScrollView = companyAuthScrollView;
    this.agreeHintText = agreeHintText;
    this.companyLogoText = companyLogoText;
    this.companyNameText = companyNameText;
    this.companyNameHintText = companyNameHintText;
    this.companyRealNameText = companyRealNameText;
    this.companyRegisterNumberText = companyRegisterNumberText;
    this.failureCauseText = failureCauseText;
    this.imgHintText = imgHintText;
    this.inputShortCompanyText = inputShortCompanyText;
    this.inputShortCompanyHintText = inputShortCompanyHintText;
    this.licenseHintText = licenseHintText;
    this.noNameHintText = noNameHintText;
    this.registerNumberText = registerNumberText;
    this.registerNumberHintText = registerNumberHintText;
    this.serviceProtocolText = serviceProtocolText;
    this.shortCompanyNameText = shortCompanyNameText;
    this.shortCompanyNameHintText = shortCompanyNameHintText;
    this.lineView = lineView;
  }

  /**
   * Narrows the View type of ViewBinding.getRoot to RelativeLayout, which holds because bind cast
   * the root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * parent until it is added somewhere later.
   */
  @NonNull
  public static ActivityCompanyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attachment is always left to the explicit addView below, so the view added is exactly the
    // root later handed to bind.
    View root = inflater.inflate(R.layout.activity_company_authentication, parent, false);
    // When attachToParent is true, the root is appended as the parent's last child, so parent must
    // be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout missing a required view throws only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from activity_company_authentication. The root must be a
   * RelativeLayout, or the casts below throw ClassCastException. A view found under an id but of
   * another class also fails with ClassCastException at its assignment, because the generic result
   * of findChildViewById is cast to the declared local type.
   */
  @NonNull
  public static ActivityCompanyAuthenticationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control breaks out of the block it still holds the id of the
    // view that was not found.
    int id;
    // Labelled block: any failed lookup breaks past the return straight to the exception below, so
    // the constructor runs only when every lookup succeeds.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If several ids are missing,
      // only the earliest is reported; for example, a missing submit button is reported even when
      // view_line is also absent.
      id = R.id.btn_company_authentication_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cl_auth_agree;
      ConstraintLayout authAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authAgreeLayout == null) {
        break missingId;
      }

      id = R.id.cl_upload_business_licence;
      ConstraintLayout uploadBusinessLicenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadBusinessLicenceLayout == null) {
        break missingId;
      }

      id = R.id.et_company_register_number;
      EditText companyRegisterNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (companyRegisterNumberInput == null) {
        break missingId;
      }

      id = R.id.et_input_company_real_name;
      EditText companyRealNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyRealNameInput == null) {
        break missingId;
      }

      id = R.id.iv_company_authentication_back;
      ImageView authenticationBackImage = ViewBindings.findChildViewById(rootView, id);
      if (authenticationBackImage == null) {
        break missingId;
      }

      id = R.id.iv_company_authentication_shadow;
      ImageView authenticationShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (authenticationShadowImage == null) {
        break missingId;
      }

      id = R.id.iv_company_img;
      CircleImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      CircleImageView companyLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImage == null) {
        break missingId;
      }

      id = R.id.iv_company_upload_success_shade;
      ImageView companyUploadSuccessShade = ViewBindings.findChildViewById(rootView, id);
      if (companyUploadSuccessShade == null) {
        break missingId;
      }

      id = R.id.iv_upload_business_licence;
      ImageView uploadBusinessLicenceImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadBusinessLicenceImage == null) {
        break missingId;
      }

      id = R.id.iv_upload_success_shade;
      ImageView uploadSuccessShade = ViewBindings.findChildViewById(rootView, id);
      if (uploadSuccessShade == null) {
        break missingId;
      }

      id = R.id.rl_company_auth_finish;
      LinearLayout companyAuthFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthFinishLayout == null) {
        break missingId;
      }

      id = R.id.rl_company_authentication_title;
      RelativeLayout companyAuthenticationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthenticationTitleLayout == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only below rootView and
      // would never match the root itself. This cast comes after the lookups above, so a missing
      // earlier view is reported before a root of the wrong type can raise ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rl_company_logo;
      RelativeLayout companyLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoLayout == null) {
        break missingId;
      }

      id = R.id.rl_company_name;
      RelativeLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_company_register_number;
      RelativeLayout companyRegisterNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyRegisterNumberLayout == null) {
        break missingId;
      }

      id = R.id.rl_input_short_company;
      RelativeLayout inputShortCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputShortCompanyLayout == null) {
        break missingId;
      }

      id = R.id.rl_personal_name;
      RelativeLayout personalNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_register_number;
      RelativeLayout registerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberLayout == null) {
        break missingId;
      }

      id = R.id.rl_short_company_name;
      RelativeLayout shortCompanyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortCompanyNameLayout == null) {
        break missingId;
      }

      id = R.id.scrollView_company_auth;
      ScrollView companyAuthScrollView = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthScrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree_hint;
      TextView agreeHintText = ViewBindings.findChildViewById(rootView, id);
      if (agreeHintText == null) {
        break missingId;
      }

      id = R.id.tv_company_logo;
      TextView companyLogoText = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoText == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.tv_company_name_hint;
      TextView companyNameHintText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameHintText == null) {
        break missingId;
      }

      id = R.id.tv_company_real_name;
      TextView companyRealNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyRealNameText == null) {
        break missingId;
      }

      id = R.id.tv_company_register_number;
      TextView companyRegisterNumberText = ViewBindings.findChildViewById(rootView, id);
      if (companyRegisterNumberText == null) {
        break missingId;
      }

      id = R.id.tv_failure_cause;
      TextView failureCauseText = ViewBindings.findChildViewById(rootView, id);
      if (failureCauseText == null) {
        break missingId;
      }

      id = R.id.tv_img_hint;
      TextView imgHintText = ViewBindings.findChildViewById(rootView, id);
      if (imgHintText == null) {
        break missingId;
      }

      id = R.id.tv_input_short_company;
      TextView inputShortCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (inputShortCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_input_short_company_hint;
      TextView inputShortCompanyHintText = ViewBindings.findChildViewById(rootView, id);
      if (inputShortCompanyHintText == null) {
        break missingId;
      }

      id = R.id.tv_license_hint;
      TextView licenseHintText = ViewBindings.findChildViewById(rootView, id);
      if (licenseHintText == null) {
        break missingId;
      }

      id = R.id.tv_no_name_hint;
      TextView noNameHintText = ViewBindings.findChildViewById(rootView, id);
      if (noNameHintText == null) {
        break missingId;
      }

      id = R.id.tv_register_number;
      TextView registerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberText == null) {
        break missingId;
      }

      id = R.id.tv_register_number_hint;
      TextView registerNumberHintText = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberHintText == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView serviceProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_short_company_name;
      TextView shortCompanyNameText = ViewBindings.findChildViewById(rootView, id);
      if (shortCompanyNameText == null) {
        break missingId;
      }

      id = R.id.tv_short_company_name_hint;
      TextView shortCompanyNameHintText = ViewBindings.findChildViewById(rootView, id);
      if (shortCompanyNameHintText == null) {
        break missingId;
      }

      // Last required view; once it is found, every argument for the constructor is known to be
      // non-null.
      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast again here and is also passed on as contentLayout, so rootView and
      // contentLayout end up as the same object.
      return new ActivityCompanyAuthenticationBinding((RelativeLayout) rootView, submitButton,
          authAgreeLayout, uploadBusinessLicenceLayout, companyRegisterNumberInput,
          companyRealNameInput, authenticationBackImage, authenticationShadowImage, companyImage,
          companyLogoImage, companyUploadSuccessShade, uploadBusinessLicenceImage,
          uploadSuccessShade, companyAuthFinishLayout, companyAuthenticationTitleLayout,
          contentLayout, companyLogoLayout, companyNameLayout, companyRegisterNumberLayout,
          inputShortCompanyLayout, personalNameLayout, registerNumberLayout, shortCompanyNameLayout,
          companyAuthScrollView, agreeHintText, companyLogoText, companyNameText,
          companyNameHintText, companyRealNameText, companyRegisterNumberText, failureCauseText,
          imgHintText, inputShortCompanyText, inputShortCompanyHintText, licenseHintText,
          noNameHintText, registerNumberText, registerNumberHintText, serviceProtocolText,
          shortCompanyNameText, shortCompanyNameHintText, lineView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a caller that must survive a layout lacking a required view has to
    // catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
