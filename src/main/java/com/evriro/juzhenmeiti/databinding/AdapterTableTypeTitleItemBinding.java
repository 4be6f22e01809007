/*
 * Binds a section view: a LinearLayout root holding a title text view and a RecyclerView below it.
 * bind looks up the list first and the title second, and builds the holder only when both are
 * present. Otherwise it throws a NullPointerException naming whichever id failed first. Nothing
 * here configures the list; rvTableTypeList is handed out as found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterTableTypeTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTableTypeList;

  @NonNull
  public final TextView tvTableTitle;

  private AdapterTableTypeTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTableTypeList, @NonNull TextView tvTableTitle) {
    this.rootView = rootView;
    this.rvTableTypeList = rvTableTypeList;
    this.tvTableTitle = tvTableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableTypeTitleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_table_type_list;
      RecyclerView rvTableTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTableTypeList == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      TextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type passes the child
      // checks and fails only here with ClassCastException.
      return new AdapterTableTypeTitleItemBinding((LinearLayout) rootView, rvTableTypeList,
          tvTableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
