/*
 * Binds the single list of the open-browser dialog layout, a RecyclerView, under a LinearLayout
 * root. Either inflate the layout and bind the result, or call bind on an existing root. bind
 * throws if the list is missing.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class DialogOpenChromeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView chromeList;

  private DialogOpenChromeBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView chromeList) {
    this.rootLayout = rootLayout;
    this.chromeList = chromeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogOpenChromeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenChromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflates without attaching and, when asked, attaches with addView afterwards. A true
   // attachToParent with a null parent throws.
   View root = inflater.inflate(R.layout.dialog_open_chrome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenChromeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With only one lookup, reaching the code after this block always means the rv_open_chrome
    // view was not found.
    missingId: {
      id = R.id.rv_open_chrome;
      RecyclerView chromeList = ViewBindings.findChildViewById(rootView, id);
      if (chromeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOpenChromeBinding((LinearLayout) rootView, chromeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
