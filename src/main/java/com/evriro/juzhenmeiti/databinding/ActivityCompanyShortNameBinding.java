/*
 * Holds typed references to the views of the company short name layout, whose root is a
 * ConstraintLayout. You get an instance from inflate, which inflates activity_company_short_name
 * and passes its root to bind, or from bind on a view already inflated from that layout. bind
 * looks up each required child by id in a fixed order and throws, naming the first id it cannot
 * find, so a returned instance always has every field non-null. Unlike a binding that aliases its
 * root in a public field, here the root is reachable only through getRoot.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivityCompanyShortNameBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout registerTrademarkLayout;

  @NonNull
  public final EditText companyShortNameInput;

  @NonNull
  public final ImageView shortNameTitleBackImage;

  @NonNull
  public final ImageView trademarkImage;

  @NonNull
  public final RelativeLayout personalAuthenticationTitleLayout;

  @NonNull
  public final RecyclerView authImageList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView companyShortNameHintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView trademarkHintText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final WebView shortNameHintWebView;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind. Several neighbouring parameters share a type, such as dividerView and topDividerView,
   * which are both View, so a swap would compile and silently bind the wrong view.
   */
  private ActivityCompanyShortNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ConstraintLayout registerTrademarkLayout,
      @NonNull EditText companyShortNameInput, @NonNull ImageView shortNameTitleBackImage,
      @NonNull ImageView trademarkImage,
      @NonNull RelativeLayout personalAuthenticationTitleLayout,
      @NonNull RecyclerView authImageList, @NonNull ScrollView scrollView,
      @NonNull TextView companyShortNameHintText, @NonNull TextView titleText,
      @NonNull TextView trademarkHintText, @NonNull View dividerView,
      @NonNull View topDividerView, @NonNull WebView shortNameHintWebView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.registerTrademarkLayout = registerTrademarkLayout;
    this.companyShortNameInput = companyShortNameInput;
    this.shortNameTitleBackImage = shortNameTitleBackImage;
    this.trademarkImage = trademarkImage;
    this.personalAuthenticationTitleLayout = personalAuthenticationTitleLayout;
    this.authImageList = authImageList;
    this.scrollView = scrollView;
    this.companyShortNameHintText = companyShortNameHintText;
    this.titleText = titleText;
    this.trademarkHintText = trademarkHintText;
    this.dividerView = dividerView;
    this.topDividerView = topDividerView;
    this.shortNameHintWebView = shortNameHintWebView;
  }

  /**
   * Narrows the return type to ConstraintLayout, which holds because bind casts the root to that
   * type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyShortNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyShortNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is done explicitly below, so the
    // added view and the bound root are the same object.
    View root = inflater.inflate(R.layout.activity_company_short_name, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from activity_company_short_name that is a ConstraintLayout. That cast
   * happens only at construction, after all lookups, so a missing view is reported before the
   * root's type is checked. A found view of an unexpected class fails with ClassCastException at
   * its assignment.
   */
  @NonNull
  public static ActivityCompanyShortNameBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and reaching the
    // exception, so no partially filled binding is ever constructed.
    missingId: {
      // Lookups proceed in this order and stop at the first miss; for example, if btn_confirm and
      // view_top are both absent, only btn_confirm is named in the error.
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cl_register_trademark;
      ConstraintLayout registerTrademarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerTrademarkLayout == null) {
        break missingId;
      }

      id = R.id.et_company_short_name;
      EditText companyShortNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyShortNameInput == null) {
        break missingId;
      }

      id = R.id.iv_short_name_title_back;
      ImageView shortNameTitleBackImage = ViewBindings.findChildViewById(rootView, id);
      if (shortNameTitleBackImage == null) {
        break missingId;
      }

      id = R.id.iv_trademark_img;
      ImageView trademarkImage = ViewBindings.findChildViewById(rootView, id);
      if (trademarkImage == null) {
        break missingId;
      }

      id = R.id.rl_personal_authentication_title;
      RelativeLayout personalAuthenticationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalAuthenticationTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_auth_img;
      RecyclerView authImageList = ViewBindings.findChildViewById(rootView, id);
      if (authImageList == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_company_short_name_hint;
      TextView companyShortNameHintText = ViewBindings.findChildViewById(rootView, id);
      if (companyShortNameHintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_trademark_hint;
      TextView trademarkHintText = ViewBindings.findChildViewById(rootView, id);
      if (trademarkHintText == null) {
        break missingId;
      }

      id = R.id.view3;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // Final lookup; reaching the return means all fourteen child views were found.
      id = R.id.web_short_name_hint;
      WebView shortNameHintWebView = ViewBindings.findChildViewById(rootView, id);
      if (shortNameHintWebView == null) {
        break missingId;
      }

      return new ActivityCompanyShortNameBinding((ConstraintLayout) rootView, confirmButton,
          registerTrademarkLayout, companyShortNameInput, shortNameTitleBackImage, trademarkImage,
          personalAuthenticationTitleLayout, authImageList, scrollView, companyShortNameHintText,
          titleText, trademarkHintText, dividerView, topDividerView, shortNameHintWebView);
    }
    // getResourceName converts the id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
