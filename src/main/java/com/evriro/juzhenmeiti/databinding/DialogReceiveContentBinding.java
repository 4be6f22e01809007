/*
 * Inflates dialog_receive_content and binds its LinearLayout root and four TextViews to fields.
 * Both inflate overloads end in bind, which looks up the four ids in order and throws naming the
 * first one absent. bind can also be called directly on a view inflated elsewhere.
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

public final class DialogReceiveContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView pwdText;

  @NonNull
  public final TextView pwdHintText;

  private DialogReceiveContentBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView closeText, @NonNull TextView copyText, @NonNull TextView pwdText,
      @NonNull TextView pwdHintText) {
    this.rootLayout = rootLayout;
    this.closeText = closeText;
    this.copyText = copyText;
    this.pwdText = pwdText;
    this.pwdHintText = pwdHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogReceiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the view by hand below if attaching was
    // asked for; parent is still passed so its layout params are built for the root.
    View root = inflater.inflate(R.layout.dialog_receive_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast only after all four lookups succeed.
   */
  @NonNull
  public static DialogReceiveContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView pwdText = ViewBindings.findChildViewById(rootView, id);
      if (pwdText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint;
      TextView pwdHintText = ViewBindings.findChildViewById(rootView, id);
      if (pwdHintText == null) {
        break missingId;
      }

      return new DialogReceiveContentBinding((LinearLayout) rootView, closeText, copyText, pwdText,
          pwdHintText);
    }
    // id is the last one tried, so the message names the first child not found. For example, it is
    // tv_pwd when tv_close and tv_copy were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
