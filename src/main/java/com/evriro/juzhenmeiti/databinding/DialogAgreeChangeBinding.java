/*
 * Wraps the dialog_agree_change layout: a LinearLayout root holding three TextViews and a
 * MaxHeightWebView. The one-argument inflate delegates to the three-argument form, which inflates
 * detached, attaches on request and then calls bind. bind finds each child by ID and throws with
 * the resource name of the first one it cannot find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.MaxHeightWebView;

public final class DialogAgreeChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final MaxHeightWebView webAgreement;

  private DialogAgreeChangeBinding(@NonNull LinearLayout root, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull TextView tvHintTitle,
      @NonNull MaxHeightWebView webAgreement) {
    this.root = root;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvHintTitle = tvHintTitle;
    this.webAgreement = webAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): no parent LayoutParams and no attaching.
   */
  @NonNull
  public static DialogAgreeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent this fails at addView, so a parent must go with a
   * true flag.
   */
  @NonNull
  public static DialogAgreeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agree_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeChangeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that came
    // back null. A missing tv_cancel is reported even if web_agreement is absent too.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.web_agreement;
      // The lookup is typed as MaxHeightWebView, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of yielding null.
      MaxHeightWebView webAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webAgreement == null) {
        break missingId;
      }

      // The root cast requires the top view to be a LinearLayout.
      return new DialogAgreeChangeBinding((LinearLayout) rootView, tvAgree, tvCancel, tvHintTitle,
          webAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
