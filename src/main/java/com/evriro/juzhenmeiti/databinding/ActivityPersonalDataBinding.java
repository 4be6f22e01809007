/*
 * Holds direct references to the views of the personal-data layout so callers can read and update
 * them without repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.activity_personal_data and passes its root to bind, or by calling bind on a view tree
 * it already has. bind finds each required child by id in a fixed order. It throws a
 * NullPointerException naming the first id not found; otherwise it hands every view to the private
 * constructor, which stores them in final fields. The root must be a LinearLayout, because both
 * the root field and rootLayout are casts of it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from the static factories, and the only constructor call follows all the
 * null checks in bind, so every field is non-null once an object exists.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyArrow;

  /**
   * The view under this id must really be a CircleImageView; a plain ImageView there makes bind
   * fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView companyImage;

  @NonNull
  public final ImageView personalArrow;

  @NonNull
  public final ImageView personalDataBack;

  @NonNull
  public final CircleImageView personalImage;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * searching the children, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlCompanyName;

  @NonNull
  public final RelativeLayout rlCompanyShortName;

  @NonNull
  public final RelativeLayout rlEnterprise;

  @NonNull
  public final RelativeLayout rlPersonalAge;

  @NonNull
  public final RelativeLayout rlPersonalBirthdayAddress;

  @NonNull
  public final RelativeLayout rlPersonalData;

  @NonNull
  public final RelativeLayout rlPersonalName;

  @NonNull
  public final RelativeLayout rlPersonalSex;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameHint;

  @NonNull
  public final TextView tvCompanyShortName;

  @NonNull
  public final TextView tvCompanyShortNameHint;

  @NonNull
  public final TextView tvEnterpriseHint;

  @NonNull
  public final TextView tvPersonalAge;

  @NonNull
  public final TextView tvPersonalAgeHint;

  @NonNull
  public final TextView tvPersonalBirthdayAddress;

  @NonNull
  public final TextView tvPersonalBirthdayAddressHint;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalNameHint;

  @NonNull
  public final TextView tvPersonalSexHint;

  @NonNull
  public final TextView tvSex;

  /**
   * Many parameters share a type, so their order must match the call at the end of bind exactly;
   * swapping two TextView arguments would still compile but wire each field to the other's view.
   */
  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyArrow, @NonNull CircleImageView companyImage,
      @NonNull ImageView personalArrow, @NonNull ImageView personalDataBack,
      @NonNull CircleImageView personalImage, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlCompanyName, @NonNull RelativeLayout rlCompanyShortName,
      @NonNull RelativeLayout rlEnterprise, @NonNull RelativeLayout rlPersonalAge,
      @NonNull RelativeLayout rlPersonalBirthdayAddress, @NonNull RelativeLayout rlPersonalData,
      @NonNull RelativeLayout rlPersonalName, @NonNull RelativeLayout rlPersonalSex,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameHint,
      @NonNull TextView tvCompanyShortName, @NonNull TextView tvCompanyShortNameHint,
      @NonNull TextView tvEnterpriseHint, @NonNull TextView tvPersonalAge,
      @NonNull TextView tvPersonalAgeHint, @NonNull TextView tvPersonalBirthdayAddress,
      @NonNull TextView tvPersonalBirthdayAddressHint, @NonNull TextView tvPersonalName,
      @NonNull TextView tvPersonalNameHint, @NonNull TextView tvPersonalSexHint,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.companyArrow = companyArrow;
    this.companyImage = companyImage;
    this.personalArrow = personalArrow;
    this.personalDataBack = personalDataBack;
    this.personalImage = personalImage;
    this.rootLayout = rootLayout;
    this.rlCompanyName = rlCompanyName;
    this.rlCompanyShortName = rlCompanyShortName;
    this.rlEnterprise = rlEnterprise;
    this.rlPersonalAge = rlPersonalAge;
    this.rlPersonalBirthdayAddress = rlPersonalBirthdayAddress;
    this.rlPersonalData = rlPersonalData;
    this.rlPersonalName = rlPersonalName;
    this.rlPersonalSex = rlPersonalSex;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameHint = tvCompanyNameHint;
    this.tvCompanyShortName = tvCompanyShortName;
    this.tvCompanyShortNameHint = tvCompanyShortNameHint;
    this.tvEnterpriseHint = tvEnterpriseHint;
    this.tvPersonalAge = tvPersonalAge;
    this.tvPersonalAgeHint = tvPersonalAgeHint;
    this.tvPersonalBirthdayAddress = tvPersonalBirthdayAddress;
    this.tvPersonalBirthdayAddressHint = tvPersonalBirthdayAddressHint;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalNameHint = tvPersonalNameHint;
    this.tvPersonalSexHint = tvPersonalSexHint;
    this.tvSex = tvSex;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML have
   * no container to be generated for.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to supply layout parameters during inflation; attaching is done
   * separately, so attachToParent true requires a non-null parent, while false accepts null.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root rather than the parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too; each call builds a new binding, so two calls on the
   * same tree give two objects over the same views.
   */
  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it holds the failing id; e.g. if
    // iv_company_arrow and iv_company_img exist but iv_personal_arrow does not, the third check
    // breaks with id equal to R.id.iv_personal_arrow, and the error names that resource.
    missingId: {
      id = R.id.iv_company_arrow;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; a match of another class fails with a ClassCastException at this
      // assignment instead.
      ImageView companyArrow = ViewBindings.findChildViewById(rootView, id);
      if (companyArrow == null) {
        break missingId;
      }

      id = R.id.iv_company_img;
      CircleImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      id = R.id.iv_personal_arrow;
      ImageView personalArrow = ViewBindings.findChildViewById(rootView, id);
      if (personalArrow == null) {
        break missingId;
      }

      id = R.id.iv_personal_data_back;
      ImageView personalDataBack = ViewBindings.findChildViewById(rootView, id);
      if (personalDataBack == null) {
        break missingId;
      }

      id = R.id.iv_personal_img;
      CircleImageView personalImage = ViewBindings.findChildViewById(rootView, id);
      if (personalImage == null) {
        break missingId;
      }

      // The root is taken by cast because a child search would not match the root's own id; a root
      // that is not a LinearLayout throws ClassCastException here, after the first five lookups
      // have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_company_name;
      RelativeLayout rlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyName == null) {
        break missingId;
      }

      id = R.id.rl_company_short_name;
      RelativeLayout rlCompanyShortName = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyShortName == null) {
        break missingId;
      }

      id = R.id.rl_enterprise;
      RelativeLayout rlEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterprise == null) {
        break missingId;
      }

      id = R.id.rl_personal_age;
      RelativeLayout rlPersonalAge = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalAge == null) {
        break missingId;
      }

      id = R.id.rl_personal_birthday_address;
      RelativeLayout rlPersonalBirthdayAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalBirthdayAddress == null) {
        break missingId;
      }

      id = R.id.rl_personal_data;
      RelativeLayout rlPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalData == null) {
        break missingId;
      }

      id = R.id.rl_personal_name;
      RelativeLayout rlPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalName == null) {
        break missingId;
      }

      id = R.id.rl_personal_sex;
      RelativeLayout rlPersonalSex = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalSex == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_hint;
      TextView tvCompanyNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameHint == null) {
        break missingId;
      }

      id = R.id.tv_company_short_name;
      TextView tvCompanyShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyShortName == null) {
        break missingId;
      }

      id = R.id.tv_company_short_name_hint;
      TextView tvCompanyShortNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyShortNameHint == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_hint;
      TextView tvEnterpriseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_age;
      TextView tvPersonalAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAge == null) {
        break missingId;
      }

      id = R.id.tv_personal_age_hint;
      TextView tvPersonalAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_birthday_address;
      TextView tvPersonalBirthdayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBirthdayAddress == null) {
        break missingId;
      }

      id = R.id.tv_personal_birthday_address_hint;
      TextView tvPersonalBirthdayAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBirthdayAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_name_hint;
      TextView tvPersonalNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNameHint == null) {
        break missingId;
      }

      id = R.id.tv_personal_sex_hint;
      TextView tvPersonalSexHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSexHint == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again for the rootView
      // parameter, so it and rootLayout end up as one object.
      return new ActivityPersonalDataBinding((LinearLayout) rootView, companyArrow, companyImage,
          personalArrow, personalDataBack, personalImage, rootLayout, rlCompanyName,
          rlCompanyShortName, rlEnterprise, rlPersonalAge, rlPersonalBirthdayAddress,
          rlPersonalData, rlPersonalName, rlPersonalSex, tvCompanyName, tvCompanyNameHint,
          tvCompanyShortName, tvCompanyShortNameHint, tvEnterpriseHint, tvPersonalAge,
          tvPersonalAgeHint, tvPersonalBirthdayAddress, tvPersonalBirthdayAddressHint,
          tvPersonalName, tvPersonalNameHint, tvPersonalSexHint, tvSex);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name,
    // with package, type and entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException whose message ends with that
    // name, e.g. one ending in id/tv_sex when only tv_sex is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
