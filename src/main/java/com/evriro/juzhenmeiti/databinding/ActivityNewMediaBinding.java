/*
 * Collects the 44 required views of activity_new_media into public final fields, one of them an
 * include held as a NoNetworkRefreshBinding. The inflate overloads create the tree unattached,
 * optionally add it to parent, then call bind. bind looks IDs up in alphabetical order of their
 * names, from btn_submit to view_media_name, and passes them positionally to the private
 * constructor, which only stores them. The first absent ID stops everything with a
 * NullPointerException naming it, so a returned binding never has a null field and keeps nothing
 * beyond these references.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.SwitchView;

/**
 * Holds the views of activity_new_media, each looked up once in bind so callers reach them as fields instead of by ID.
 */
public final class ActivityNewMediaBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout; the cast of rootView in bind guarantees
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, so the submit element may be a TextView or any subclass such as Button; the
   * assignment in bind checks this.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etMediaDesc;

  /**
   * Both EditText fields hold their text in the views themselves; this binding keeps no copy, so
   * read the text through these fields when it is needed.
   */
  @NonNull
  public final EditText etMediaName;

  /**
   * ivMediaDetailBack and ivMediaDetailHelp are separate lookups; both must be ImageView elements,
   * or subclasses, in the layout.
   */
  @NonNull
  public final ImageView ivMediaDetailBack;

  @NonNull
  public final ImageView ivMediaDetailHelp;

  /**
   * Each arrow ImageView is required like every other field: deleting one from the XML makes bind
   * throw even if no code reads that field.
   */
  @NonNull
  public final ImageView ivMediaFieldArrow;

  @NonNull
  public final ImageView ivMediaLocationArrow;

  @NonNull
  public final ImageView ivMediaNameArrow;

  @NonNull
  public final ImageView ivMediaTypeArrow;

  @NonNull
  public final ImageView ivTimeLimitArrow;

  /**
   * This is the same NoNetworkRefreshBinding class used for ll_no_network in the notify list
   * screen, so both layouts share the include's field names.
   */
  @NonNull
  public final NoNetworkRefreshBinding layoutError;

  /**
   * The three LinearLayout fields need LinearLayout or a subclass in the XML; llSubmit and
   * btnSubmit are distinct IDs, so both must exist.
   */
  @NonNull
  public final LinearLayout llMediaAgree;

  @NonNull
  public final LinearLayout llNewMediaTip;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Each RelativeLayout field requires that class or a subclass in the XML; changing one element
   * to a LinearLayout, for example, makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlEpName;

  @NonNull
  public final RelativeLayout rlMediaField;

  @NonNull
  public final RelativeLayout rlMediaLocation;

  @NonNull
  public final RelativeLayout rlMediaName;

  @NonNull
  public final RelativeLayout rlMediaType;

  @NonNull
  public final RelativeLayout rlPreAudit;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlTimeLimit;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed ScrollView; NestedScrollView does not extend ScrollView, so switching the XML element to
   * it would fail the cast in bind.
   */
  @NonNull
  public final ScrollView svContent;

  /**
   * SwitchView comes from the widget package; the assignment in bind requires the XML element to
   * be that class.
   */
  @NonNull
  public final SwitchView switchPreAudit;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvEpName;

  @NonNull
  public final TextView tvEpNameLabel;

  @NonNull
  public final TextView tvEpNameRemarks;

  @NonNull
  public final TextView tvMediaAgree;

  @NonNull
  public final TextView tvMediaDescLabel;

  @NonNull
  public final TextView tvMediaField;

  @NonNull
  public final TextView tvMediaFieldLabel;

  @NonNull
  public final TextView tvMediaLocation;

  @NonNull
  public final TextView tvMediaLocationLabel;

  @NonNull
  public final TextView tvMediaNameLabel;

  @NonNull
  public final TextView tvMediaPrice;

  @NonNull
  public final TextView tvMediaType;

  @NonNull
  public final TextView tvMediaTypeLabel;

  @NonNull
  public final TextView tvPreAuditLabel;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTimeLimitLabel;

  /**
   * tvTitle and rlTitle are separate lookups; rl_title is checked well before tv_title because rl_
   * sorts before tv_.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class with ID view_media_name satisfies bind.
   */
  @NonNull
  public final View viewMediaName;

  /**
   * Takes the root plus 44 views in the same order bind passes them. Many parameters share a type,
   * so reordering them here without updating bind still compiles but binds the wrong views.
   */
  private ActivityNewMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit,
      @NonNull EditText etMediaDesc,
      @NonNull EditText etMediaName,
      @NonNull ImageView ivMediaDetailBack,
      @NonNull ImageView ivMediaDetailHelp,
      @NonNull ImageView ivMediaFieldArrow,
      @NonNull ImageView ivMediaLocationArrow,
      @NonNull ImageView ivMediaNameArrow,
      @NonNull ImageView ivMediaTypeArrow,
      @NonNull ImageView ivTimeLimitArrow,
      @NonNull NoNetworkRefreshBinding layoutError,
      @NonNull LinearLayout llMediaAgree,
      @NonNull LinearLayout llNewMediaTip,
      @NonNull LinearLayout llSubmit,
      @NonNull RelativeLayout rlEpName,
      @NonNull RelativeLayout rlMediaField,
      @NonNull RelativeLayout rlMediaLocation,
      @NonNull RelativeLayout rlMediaName,
      @NonNull RelativeLayout rlMediaType,
      @NonNull RelativeLayout rlPreAudit,
      @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlTimeLimit,
      @NonNull RelativeLayout rlTitle,
      @NonNull ScrollView svContent,
      @NonNull SwitchView switchPreAudit,
      @NonNull TextView tvDescCount,
      @NonNull TextView tvEpName,
      @NonNull TextView tvEpNameLabel,
      @NonNull TextView tvEpNameRemarks,
      @NonNull TextView tvMediaAgree,
      @NonNull TextView tvMediaDescLabel,
      @NonNull TextView tvMediaField,
      @NonNull TextView tvMediaFieldLabel,
      @NonNull TextView tvMediaLocation,
      @NonNull TextView tvMediaLocationLabel,
      @NonNull TextView tvMediaNameLabel,
      @NonNull TextView tvMediaPrice,
      @NonNull TextView tvMediaType,
      @NonNull TextView tvMediaTypeLabel,
      @NonNull TextView tvPreAuditLabel,
      @NonNull TextView tvTimeLimit,
      @NonNull TextView tvTimeLimitLabel,
      @NonNull TextView tvTitle,
      @NonNull View viewMediaName) {
    // Only stores references; nothing is configured or attached, so construction has no effect on
    // the view tree.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMediaDesc = etMediaDesc;
    this.etMediaName = etMediaName;
    this.ivMediaDetailBack = ivMediaDetailBack;
    this.ivMediaDetailHelp = ivMediaDetailHelp;
    this.ivMediaFieldArrow = ivMediaFieldArrow;
    this.ivMediaLocationArrow = ivMediaLocationArrow;
    this.ivMediaNameArrow = ivMediaNameArrow;
    this.ivMediaTypeArrow = ivMediaTypeArrow;
    this.ivTimeLimitArrow = ivTimeLimitArrow;
    this.layoutError = layoutError;
    this.llMediaAgree = llMediaAgree;
    this.llNewMediaTip = llNewMediaTip;
    this.llSubmit = llSubmit;
    this.rlEpName = rlEpName;
    this.rlMediaField = rlMediaField;
    this.rlMediaLocation = rlMediaLocation;
    this.rlMediaName = rlMediaName;
    this.rlMediaType = rlMediaType;
    this.rlPreAudit = rlPreAudit;
    this.rlPrice = rlPrice;
    this.rlTimeLimit = rlTimeLimit;
    this.rlTitle = rlTitle;
    this.svContent = svContent;
    this.switchPreAudit = switchPreAudit;
    this.tvDescCount = tvDescCount;
    this.tvEpName = tvEpName;
    this.tvEpNameLabel = tvEpNameLabel;
    this.tvEpNameRemarks = tvEpNameRemarks;
    this.tvMediaAgree = tvMediaAgree;
    this.tvMediaDescLabel = tvMediaDescLabel;
    this.tvMediaField = tvMediaField;
    this.tvMediaFieldLabel = tvMediaFieldLabel;
    this.tvMediaLocation = tvMediaLocation;
    this.tvMediaLocationLabel = tvMediaLocationLabel;
    this.tvMediaNameLabel = tvMediaNameLabel;
    this.tvMediaPrice = tvMediaPrice;
    this.tvMediaType = tvMediaType;
    this.tvMediaTypeLabel = tvMediaTypeLabel;
    this.tvPreAuditLabel = tvPreAuditLabel;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTimeLimitLabel = tvTimeLimitLabel;
    this.tvTitle = tvTitle;
    this.viewMediaName = viewMediaName;
  }

  /**
   * Returns the same root on every call: the view that bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater has no container from which to derive LayoutParams for the root, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflated root, not parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.activity_new_media, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here; since addView comes first, the root
      // stays in parent even if bind then throws.
      parent.addView(root);
    }
    // Binding follows inflation in both overloads, so inflate never returns a partly filled
    // object.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as every ID below exists beneath
   * rootView with a compatible type.
   */
  @NonNull
  public static ActivityNewMediaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each null check breaks to the shared throw after it, and success leaves only
    // through the return inside.
    missingId: {
      // Lookups run in order of ID name, and that order only decides which ID is reported when
      // several are absent: if both btn_submit and tv_title are missing, the message names
      // btn_submit.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_media_desc;
      EditText etMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (etMediaDesc == null) {
        break missingId;
      }

      id = R.id.et_media_name;
      EditText etMediaName = ViewBindings.findChildViewById(rootView, id);
      if (etMediaName == null) {
        break missingId;
      }

      id = R.id.iv_media_detail_back;
      ImageView ivMediaDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_media_detail_help;
      ImageView ivMediaDetailHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDetailHelp == null) {
        break missingId;
      }

      id = R.id.iv_media_field_arrow;
      ImageView ivMediaFieldArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaFieldArrow == null) {
        break missingId;
      }

      id = R.id.iv_media_location_arrow;
      ImageView ivMediaLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaLocationArrow == null) {
        break missingId;
      }

      id = R.id.iv_media_name_arrow;
      ImageView ivMediaNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_media_type_arrow;
      ImageView ivMediaTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_time_limit_arrow;
      ImageView ivTimeLimitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLimitArrow == null) {
        break missingId;
      }

      // layout_error is found as a plain View first, so an absent include is reported by its own
      // ID rather than by a view inside it.
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // NoNetworkRefreshBinding.bind verifies the include's inner IDs and can throw its own
      // missing-view error before ll_media_agree is checked.
      NoNetworkRefreshBinding binding_layoutError = NoNetworkRefreshBinding.bind(layoutError);

      id = R.id.ll_media_agree;
      LinearLayout llMediaAgree = ViewBindings.findChildViewById(rootView, id);
      if (llMediaAgree == null) {
        break missingId;
      }

      id = R.id.ll_new_media_tip;
      LinearLayout llNewMediaTip = ViewBindings.findChildViewById(rootView, id);
      if (llNewMediaTip == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rl_ep_name;
      RelativeLayout rlEpName = ViewBindings.findChildViewById(rootView, id);
      if (rlEpName == null) {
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

      id = R.id.rl_media_name;
      RelativeLayout rlMediaName = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaName == null) {
        break missingId;
      }

      id = R.id.rl_media_type;
      RelativeLayout rlMediaType = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaType == null) {
        break missingId;
      }

      // rl_pre_audit and switch_pre_audit are separate required lookups; having only the switch in
      // the XML is not enough.
      id = R.id.rl_pre_audit;
      RelativeLayout rlPreAudit = ViewBindings.findChildViewById(rootView, id);
      if (rlPreAudit == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_time_limit;
      RelativeLayout rlTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLimit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // sv_content is searched for under rootView like every other ID, so views nested inside the
      // ScrollView are still found by their own IDs.
      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // An element of another class with this ID passes the null check but fails the SwitchView
      // cast with ClassCastException, not with the missing-view message.
      id = R.id.switch_pre_audit;
      SwitchView switchPreAudit = ViewBindings.findChildViewById(rootView, id);
      if (switchPreAudit == null) {
        break missingId;
      }

      // tv_desc_count is checked right after switch_pre_audit only because ID names are sorted;
      // its place in this sequence has no link to where it sits on screen.
      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_ep_name;
      TextView tvEpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpName == null) {
        break missingId;
      }

      id = R.id.tv_ep_name_label;
      TextView tvEpNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEpNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_ep_name_remarks;
      TextView tvEpNameRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvEpNameRemarks == null) {
        break missingId;
      }

      id = R.id.tv_media_agree;
      TextView tvMediaAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAgree == null) {
        break missingId;
      }

      id = R.id.tv_media_desc_label;
      TextView tvMediaDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_media_field;
      TextView tvMediaField = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaField == null) {
        break missingId;
      }

      id = R.id.tv_media_field_label;
      TextView tvMediaFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaFieldLabel == null) {
        break missingId;
      }

      id = R.id.tv_media_location;
      TextView tvMediaLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLocation == null) {
        break missingId;
      }

      id = R.id.tv_media_location_label;
      TextView tvMediaLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_media_name_label;
      TextView tvMediaNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_media_price;
      TextView tvMediaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaPrice == null) {
        break missingId;
      }

      id = R.id.tv_media_type;
      TextView tvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaType == null) {
        break missingId;
      }

      id = R.id.tv_media_type_label;
      TextView tvMediaTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pre_audit_label;
      TextView tvPreAuditLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAuditLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_label;
      TextView tvTimeLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 44 IDs were found and the include's own bind
      // succeeded.
      id = R.id.view_media_name;
      View viewMediaName = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a different root type throws ClassCastException, but
      // only after every lookup has succeeded.
      return new ActivityNewMediaBinding((RelativeLayout) rootView, btnSubmit, etMediaDesc, etMediaName, ivMediaDetailBack, ivMediaDetailHelp, ivMediaFieldArrow, ivMediaLocationArrow, ivMediaNameArrow, ivMediaTypeArrow, ivTimeLimitArrow, binding_layoutError, llMediaAgree, llNewMediaTip, llSubmit, rlEpName, rlMediaField, rlMediaLocation, rlMediaName, rlMediaType, rlPreAudit, rlPrice, rlTimeLimit, rlTitle, svContent, switchPreAudit, tvDescCount, tvEpName, tvEpNameLabel, tvEpNameRemarks, tvMediaAgree, tvMediaDescLabel, tvMediaField, tvMediaFieldLabel, tvMediaLocation, tvMediaLocationLabel, tvMediaNameLabel, tvMediaPrice, tvMediaType, tvMediaTypeLabel, tvPreAuditLabel, tvTimeLimit, tvTimeLimitLabel, tvTitle, viewMediaName);
    }
    // Example: a layout lacking only tv_media_price breaks out with id equal to
    // R.id.tv_media_price, and getResourceName yields a name ending in :id/tv_media_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the fixed prefix, so the failure names exactly one ID
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
