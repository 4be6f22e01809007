/*
 * Binds a ConstraintLayout header holding a single TextView, reachable as shareContent. inflate
 * builds the layout unattached, adds it to parent when asked and passes it to bind. bind looks up
 * tv_receive_share_content and throws a NullPointerException naming it if absent; otherwise it
 * casts the root and builds the instance.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class HeaderMyReleaseEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareContent;

  private HeaderMyReleaseEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareContent) {
    this.rootView = rootView;
    this.shareContent = shareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyReleaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the header's own root; a true attachToParent is
    // handled by the addView call instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header_my_release_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyReleaseEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_receive_share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      return new HeaderMyReleaseEmptyBinding((ConstraintLayout) rootView, shareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
