/*
 * Binds a ConstraintLayout screen holding an included no-message panel and a RecyclerView table
 * list, and exposes both as final fields. bind looks up the panel first and binds it through
 * NoMarginMessageBinding, then finds the list; the first missing id is reported by resource name
 * in a NullPointerException.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class FragmentTableEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoMarginMessageBinding noMessage;

  @NonNull
  public final RecyclerView tableList;

  private FragmentTableEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoMarginMessageBinding noMessage, @NonNull RecyclerView tableList) {
    this.rootView = rootView;
    this.noMessage = noMessage;
    this.tableList = tableList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_message;
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      // Binding the include before looking up the list means an error inside the panel surfaces
      // ahead of a missing rv_table_list.
      NoMarginMessageBinding binding_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.rv_table_list;
      RecyclerView tableList = ViewBindings.findChildViewById(rootView, id);
      if (tableList == null) {
        break missingId;
      }

      return new FragmentTableEditBinding((ConstraintLayout) rootView, binding_llNoMessage,
          tableList);
    }
    // getResourceName turns the int id left by the failed step into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
