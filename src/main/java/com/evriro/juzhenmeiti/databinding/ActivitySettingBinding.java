/*
 * Wraps the inflated R.layout.activity_setting tree, whose root must be a RelativeLayout, and
 * holds typed references to twenty of its descendant views so callers reach them as fields instead
 * of looking up ids. Both inflate overloads build the tree and hand it to bind, which resolves
 * every id in a fixed order. It then either builds the object through the private constructor or
 * throws, naming the first id it could not find. Callers with an existing tree can call bind
 * directly, and no other route creates an instance, so each field is set once and is non-null.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.SwitchView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind obtains it by casting the view
   * it was given, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llSettingPartOne;

  @NonNull
  public final LinearLayout llSettingPartTwo;

  @NonNull
  public final RelativeLayout rlAddScanShortcut;

  @NonNull
  public final RelativeLayout rlSettingAbout;

  @NonNull
  public final RelativeLayout rlSettingAccountSecurity;

  @NonNull
  public final RelativeLayout rlSettingAuthentication;

  @NonNull
  public final RelativeLayout rlSettingClearCache;

  @NonNull
  public final RelativeLayout rlSettingErvicesProvider;

  @NonNull
  public final RelativeLayout rlSettingHelpAndFeedback;

  @NonNull
  public final RelativeLayout rlSettingPersonalData;

  @NonNull
  public final RelativeLayout rlSettingPushSwitch;

  @NonNull
  public final RelativeLayout rlSettingTitle;

  @NonNull
  public final SwitchView switchPush;

  @NonNull
  public final TextView tvAddScanShortcut;

  @NonNull
  public final TextView tvAddScanShortcutHint;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvErvicesProvider;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after every argument has passed a null check, so the constructor does no
   * checking itself; bind must pass the found views in this parameter order.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginOut,
      @NonNull ImageView ivSettingBack, @NonNull LinearLayout llSettingPartOne,
      @NonNull LinearLayout llSettingPartTwo, @NonNull RelativeLayout rlAddScanShortcut,
      @NonNull RelativeLayout rlSettingAbout, @NonNull RelativeLayout rlSettingAccountSecurity,
      @NonNull RelativeLayout rlSettingAuthentication, @NonNull RelativeLayout rlSettingClearCache,
      @NonNull RelativeLayout rlSettingErvicesProvider,
      @NonNull RelativeLayout rlSettingHelpAndFeedback,
      @NonNull RelativeLayout rlSettingPersonalData, @NonNull RelativeLayout rlSettingPushSwitch,
      @NonNull RelativeLayout rlSettingTitle, @NonNull SwitchView switchPush,
      @NonNull TextView tvAddScanShortcut, @NonNull TextView tvAddScanShortcutHint,
      @NonNull TextView tvCacheSize, @NonNull TextView tvErvicesProvider,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.ivSettingBack = ivSettingBack;
    this.llSettingPartOne = llSettingPartOne;
    this.llSettingPartTwo = llSettingPartTwo;
    this.rlAddScanShortcut = rlAddScanShortcut;
    this.rlSettingAbout = rlSettingAbout;
    this.rlSettingAccountSecurity = rlSettingAccountSecurity;
    this.rlSettingAuthentication = rlSettingAuthentication;
    this.rlSettingClearCache = rlSettingClearCache;
    this.rlSettingErvicesProvider = rlSettingErvicesProvider;
    this.rlSettingHelpAndFeedback = rlSettingHelpAndFeedback;
    this.rlSettingPersonalData = rlSettingPersonalData;
    this.rlSettingPushSwitch = rlSettingPushSwitch;
    this.rlSettingTitle = rlSettingTitle;
    this.switchPush = switchPush;
    this.tvAddScanShortcut = tvAddScanShortcut;
    this.tvAddScanShortcutHint = tvAddScanShortcutHint;
    this.tvCacheSize = tvCacheSize;
    this.tvErvicesProvider = tvErvicesProvider;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into layout
   * parameters, and the tree is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used for addView; with a
   * null parent and false, this matches the one-argument overload.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing the parent lets the inflater build layout parameters from
    // the parent without adding the view. This way bind receives this layout's own root: with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding, or throws NullPointerException if any required view is absent. A view
   * found under an id but of another class fails with ClassCastException at its assignment,
   * because the generic lookup result is cast to the declared local type.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup leaves the block with break, skipping the constructor call, so control
    // reaches the throw below with id still holding the failing id; lookups after it are never
    // made.
    missingId: {
      id = R.id.btn_login_out;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_part_one;
      LinearLayout llSettingPartOne = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPartOne == null) {
        break missingId;
      }

      id = R.id.ll_setting_part_two;
      LinearLayout llSettingPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPartTwo == null) {
        break missingId;
      }

      id = R.id.rl_add_scan_shortcut;
      RelativeLayout rlAddScanShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rlAddScanShortcut == null) {
        break missingId;
      }

      id = R.id.rl_setting_about;
      RelativeLayout rlSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAbout == null) {
        break missingId;
      }

      id = R.id.rl_setting_account_security;
      RelativeLayout rlSettingAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAccountSecurity == null) {
        break missingId;
      }

      id = R.id.rl_setting_authentication;
      RelativeLayout rlSettingAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAuthentication == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear_cache;
      RelativeLayout rlSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClearCache == null) {
        break missingId;
      }

      id = R.id.rl_setting_ervices_provider;
      RelativeLayout rlSettingErvicesProvider = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingErvicesProvider == null) {
        break missingId;
      }

      id = R.id.rl_setting_help_and_feedback;
      RelativeLayout rlSettingHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.rl_setting_personal_data;
      RelativeLayout rlSettingPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPersonalData == null) {
        break missingId;
      }

      id = R.id.rl_setting_push_switch;
      RelativeLayout rlSettingPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPushSwitch == null) {
        break missingId;
      }

      id = R.id.rl_setting_title;
      RelativeLayout rlSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTitle == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchView switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.tv_add_scan_shortcut;
      TextView tvAddScanShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScanShortcut == null) {
        break missingId;
      }

      id = R.id.tv_add_scan_shortcut_hint;
      TextView tvAddScanShortcutHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScanShortcutHint == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_cache_size, the seventeen lookups before it would
      // succeed, id would be left at R.id.tv_cache_size, and the exception text would end with
      // that id's resource name.
      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_ervices_provider;
      TextView tvErvicesProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvErvicesProvider == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups have succeeded, so a root that is not a
      // RelativeLayout is reported as ClassCastException here, not as a missing id.
      return new ActivitySettingBinding((RelativeLayout) rootView, btnLoginOut, ivSettingBack,
          llSettingPartOne, llSettingPartTwo, rlAddScanShortcut, rlSettingAbout,
          rlSettingAccountSecurity, rlSettingAuthentication, rlSettingClearCache,
          rlSettingErvicesProvider, rlSettingHelpAndFeedback, rlSettingPersonalData,
          rlSettingPushSwitch, rlSettingTitle, switchPush, tvAddScanShortcut, tvAddScanShortcutHint,
          tvCacheSize, tvErvicesProvider, tvVersion);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message identifies
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
