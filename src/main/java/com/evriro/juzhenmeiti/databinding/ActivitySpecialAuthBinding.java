/*
 * Binds the special-auth list layout, whose root is a ConstraintLayout, into typed final fields.
 * inflate builds the view tree and passes it to bind; bind can also be called alone on a view
 * already inflated from this layout. Two children, ll_no_message and ll_no_network, come back as
 * their own nested bindings (NoSpecialAuthBinding and NoNetworkRefreshBinding), the rest as plain
 * widgets. If any of the eight required children is absent, bind throws and no instance is
 * created.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class ActivitySpecialAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSpecialAuth;

  @NonNull
  public final ImageView ivSpecialAuthHelp;

  @NonNull
  public final ImageView ivSpecialAuthListBack;

  /**
   * Binding for the ll_no_message child; its inner views are reached through this object.
   */
  @NonNull
  public final NoSpecialAuthBinding llNoMessage;

  @NonNull
  public final NoNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlSpecialAuthListTitle;

  /**
   * bind only locates the list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSpecialList;

  @NonNull
  public final TextView tvMediaDetailName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySpecialAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSpecialAuth, @NonNull ImageView ivSpecialAuthHelp,
      @NonNull ImageView ivSpecialAuthListBack, @NonNull NoSpecialAuthBinding llNoMessage,
      @NonNull NoNetworkRefreshBinding llNoNetwork,
      @NonNull RelativeLayout rlSpecialAuthListTitle, @NonNull RecyclerView rvSpecialList,
      @NonNull TextView tvMediaDetailName) {
    this.rootView = rootView;
    this.btnAddSpecialAuth = btnAddSpecialAuth;
    this.ivSpecialAuthHelp = ivSpecialAuthHelp;
    this.ivSpecialAuthListBack = ivSpecialAuthListBack;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlSpecialAuthListTitle = rlSpecialAuthListTitle;
    this.rvSpecialList = rvSpecialList;
    this.tvMediaDetailName = tvMediaDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if asked, happens below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_special_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id set to the missing child, skipping
    // construction.
    missingId: {
      id = R.id.btn_add_special_auth;
      Button btnAddSpecialAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpecialAuth == null) {
        break missingId;
      }

      id = R.id.iv_special_auth_help;
      ImageView ivSpecialAuthHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialAuthHelp == null) {
        break missingId;
      }

      id = R.id.iv_special_auth_list_back;
      ImageView ivSpecialAuthListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialAuthListBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Fetched as a View, then wrapped by NoSpecialAuthBinding.bind once known to be non-null.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoSpecialAuthBinding binding_llNoMessage = NoSpecialAuthBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      // Same for ll_no_network: wrapped by NoNetworkRefreshBinding.bind only after the null check.
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoNetworkRefreshBinding binding_llNoNetwork = NoNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_special_auth_list_title;
      RelativeLayout rlSpecialAuthListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialAuthListTitle == null) {
        break missingId;
      }

      id = R.id.rv_special_list;
      RecyclerView rvSpecialList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialList == null) {
        break missingId;
      }

      id = R.id.tv_media_detail_name;
      TextView tvMediaDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDetailName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new ActivitySpecialAuthBinding((ConstraintLayout) rootView, btnAddSpecialAuth,
          ivSpecialAuthHelp, ivSpecialAuthListBack, binding_llNoMessage, binding_llNoNetwork,
          rlSpecialAuthListTitle, rvSpecialList, tvMediaDetailName);
    }
    // Converts the failing id to its package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
