/*
 * Binds one list row under a RelativeLayout root to typed fields: a check box, the layout around
 * it, a divider view and three text views. inflate creates the row and passes its root to bind.
 * bind looks each child up by id in a fixed order and throws NullPointerException naming the first
 * one absent. itemLayout is the root itself, so it and getRoot return one view, while
 * checkItemLayout is a separate child found by id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterImportContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout checkItemLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvMyReleaseContent;

  @NonNull
  public final TextView tvMyReleaseTitle;

  @NonNull
  public final TextView tvReleaseItemTime;

  private AdapterImportContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View dividerLine,
      @NonNull RelativeLayout checkItemLayout, @NonNull RelativeLayout itemLayout,
      @NonNull TextView tvMyReleaseContent, @NonNull TextView tvMyReleaseTitle,
      @NonNull TextView tvReleaseItemTime) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dividerLine = dividerLine;
    this.checkItemLayout = checkItemLayout;
    this.itemLayout = itemLayout;
    this.tvMyReleaseContent = tvMyReleaseContent;
    this.tvMyReleaseTitle = tvMyReleaseTitle;
    this.tvReleaseItemTime = tvReleaseItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the row root, with layout params taken from parent
    // when one is given. A true flag then adds the row, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_import_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImportContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With both line and tv_my_release_title
      // missing, the break happens at line and the later lookups never run.
      id = R.id.cb_check_item;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.rl_check_item;
      RelativeLayout checkItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkItemLayout == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so a missing check box, divider or check layout
      // is reported before a wrong root type would raise ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_my_release_content;
      TextView tvMyReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReleaseContent == null) {
        break missingId;
      }

      id = R.id.tv_my_release_title;
      TextView tvMyReleaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReleaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_release_item_time;
      TextView tvReleaseItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseItemTime == null) {
        break missingId;
      }

      return new AdapterImportContentBinding((RelativeLayout) rootView, checkBox, dividerLine,
          checkItemLayout, itemLayout, tvMyReleaseContent, tvMyReleaseTitle, tvReleaseItemTime);
    }
    // getResourceName turns the recorded int id back into its resource name, so the message points
    // at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
