/*
 * Inflates dialog_set_link_remark and binds its LinearLayout root, a remark EditText and three
 * TextViews for cancel, confirm and hint title. The inflate overloads delegate to bind, which
 * looks up the four ids in order and throws naming the first one not found. The ids tv_cancel,
 * tv_confirm and tv_hint_title are also used by DialogSetMediaPriceBinding, but each lookup
 * resolves only inside its own root.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogSetLinkRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintTitleText;

  private DialogSetLinkRemarkBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText remarkInput, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView hintTitleText) {
    this.rootLayout = rootLayout;
    this.remarkInput = remarkInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintTitleText = hintTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSetLinkRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLinkRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_link_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast only after all four lookups succeed.
   */
  @NonNull
  public static DialogSetLinkRemarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_input_remark;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView hintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleText == null) {
        break missingId;
      }

      return new DialogSetLinkRemarkBinding((LinearLayout) rootView, remarkInput, cancelText,
          confirmText, hintTitleText);
    }
    // For example, if only tv_hint_title is missing, the first three lookups pass and id is
    // R.id.tv_hint_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
