/*
 * Inflates dialog_set_media_price and binds its LinearLayout root, a price EditText and four
 * TextViews. Both inflate overloads end in bind, which looks up five ids in order and throws
 * naming the first one absent. Ids shared with the link remark dialog resolve within each
 * binding's own root, so the two bindings never share views.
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

public final class DialogSetMediaPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds whatever the user types; this binding does no parsing or checking of the price.
   */
  @NonNull
  public final EditText mediaPriceInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintTitleText;

  private DialogSetMediaPriceBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText mediaPriceInput, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView hintText,
      @NonNull TextView hintTitleText) {
    this.rootLayout = rootLayout;
    this.mediaPriceInput = mediaPriceInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.hintTitleText = hintTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSetMediaPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMediaPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_media_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast only after all five lookups succeed.
   */
  @NonNull
  public static DialogSetMediaPriceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Looked up first, so a layout without this input fails before any TextView is checked.
      id = R.id.et_input_media_price;
      EditText mediaPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (mediaPriceInput == null) {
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

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView hintTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleText == null) {
        break missingId;
      }

      return new DialogSetMediaPriceBinding((LinearLayout) rootView, mediaPriceInput, cancelText,
          confirmText, hintText, hintTitleText);
    }
    // For example, if tv_hint is absent, the input, tv_cancel and tv_confirm lookups pass and id
    // is R.id.tv_hint here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
