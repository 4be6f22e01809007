/*
 * Binds a LinearLayout-rooted popup layout that holds two RecyclerViews, a type hint and an
 * add-item layout. bind is the only factory: it resolves rl_add_item, rv_add_menu_list,
 * rv_menu_list and tv_type_hint in that order. It then hands them to the private constructor, or
 * throws NullPointerException naming the first id it did not find.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Holds the views of a popup menu layout, each looked up once by ID so callers need no repeated
 * searches. This class has no inflate method, so callers inflate the layout themselves and pass
 * the root to bind.
 */
public final class RichEditMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addItemLayout;

  /**
   * addMenuList and menuList share the RecyclerView type and differ only by id; neither gets an
   * adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView addMenuList;

  @NonNull
  public final RecyclerView menuList;

  /**
   * typeHint is bound as a TextView, and this class sets no text on it.
   */
  @NonNull
  public final TextView typeHint;

  /**
   * Private; the binding exists only once all four lookups in bind succeed.
   */
  private RichEditMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addItemLayout, @NonNull RecyclerView addMenuList,
      @NonNull RecyclerView menuList, @NonNull TextView typeHint) {
    this.rootView = rootView;
    this.addItemLayout = addItemLayout;
    this.addMenuList = addMenuList;
    this.menuList = menuList;
    this.typeHint = typeHint;
  }

  /**
   * Returns the LinearLayout given to bind, the same object the caller inflated.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a root missing only rv_menu_list passes the first two lookups and throws with
   * rv_menu_list's resource name, without ever searching for tv_type_hint.
   */
  @NonNull
  public static RichEditMenuPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so after a break the ID names the view
    // that was missing.
    missingId: {
      id = R.id.rl_add_item;
      RelativeLayout addItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addItemLayout == null) {
        break missingId;
      }

      id = R.id.rv_add_menu_list;
      RecyclerView addMenuList = ViewBindings.findChildViewById(rootView, id);
      if (addMenuList == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView typeHint = ViewBindings.findChildViewById(rootView, id);
      if (typeHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, not the missing-view error.
      return new RichEditMenuPopupBinding((LinearLayout) rootView, addItemLayout, addMenuList,
          menuList, typeHint);
    }
    // Only the first missing view is reported; later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
