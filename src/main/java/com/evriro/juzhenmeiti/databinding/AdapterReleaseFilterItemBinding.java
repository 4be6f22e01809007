/*
 * Binds the adapter_release_filter_item layout, exposing a check box, a RelativeLayout, a plain
 * View and three text views, plus the RelativeLayout root itself as itemLayout. inflate builds the
 * tree and passes it to bind. bind checks six child ids in a fixed order and throws with the
 * resource name of the first absent one; otherwise it hands every view to the private constructor.
 * Since all fields are final and set only there, a returned binding keeps the same views for its
 * whole life.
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

public final class AdapterReleaseFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckItem;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlCheckItem;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvMyReleaseContent;

  @NonNull
  public final TextView tvMyReleaseTitle;

  @NonNull
  public final TextView tvReleaseItemTime;

  private AdapterReleaseFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheckItem, @NonNull View line, @NonNull RelativeLayout rlCheckItem,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvMyReleaseContent,
      @NonNull TextView tvMyReleaseTitle, @NonNull TextView tvReleaseItemTime) {
    this.rootView = rootView;
    this.cbCheckItem = cbCheckItem;
    this.line = line;
    this.rlCheckItem = rlCheckItem;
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
  public static AdapterReleaseFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the item root. The manual addView
    // then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_release_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReleaseFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first missing child view.
    int id;
    // The six lookups run in field order. For example, if line and tv_release_item_time are both
    // absent, id is R.id.line at the break, so only that name appears in the exception.
    missingId: {
      id = R.id.cb_check_item;
      CheckBox cbCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckItem == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_check_item;
      RelativeLayout rlCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckItem == null) {
        break missingId;
      }

      // No lookup is needed because itemLayout is the root itself. This cast sits midway, so a
      // root that is not a RelativeLayout is only detected after the first three children are
      // found.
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

      return new AdapterReleaseFilterItemBinding((RelativeLayout) rootView, cbCheckItem, line,
          rlCheckItem, itemLayout, tvMyReleaseContent, tvMyReleaseTitle, tvReleaseItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
