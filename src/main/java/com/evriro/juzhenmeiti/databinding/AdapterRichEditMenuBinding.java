/*
 * Inflates adapter_rich_edit_menu and binds its menu icon and two RelativeLayout children into
 * public final fields. inflate always inflates detached, adds the root to parent only on request,
 * then hands the root to bind. bind looks up each required child in a fixed order, then either
 * builds the binding through the private constructor or throws NullPointerException naming the
 * first id it could not find. Since only bind calls the constructor, every public field of an
 * existing instance refers to a view that was found.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Binding for the rich-edit menu layout. The root ConstraintLayout is also exposed as
 * contentLayout, so both fields always hold the same view.
 */
public final class AdapterRichEditMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final RelativeLayout defaultCircle;

  @NonNull
  public final RelativeLayout selectBackground;

  /**
   * Private, so instances exist only after bind has found every required view; the arguments are
   * stored exactly as given.
   */
  private AdapterRichEditMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView menuIcon,
      @NonNull RelativeLayout defaultCircle, @NonNull RelativeLayout selectBackground) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.menuIcon = menuIcon;
    this.defaultCircle = defaultCircle;
    this.selectBackground = selectBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view that already has a parent is rejected by ViewGroup.addView, so pass false when the
   * caller will attach the root itself elsewhere.
   */
  @NonNull
  public static AdapterRichEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is added at most once, by the explicit
    // addView below; parent's layout params still apply.
    View root = inflater.inflate(R.layout.adapter_rich_edit_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException
      // despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one from inflate. The lookups search the views
   * beneath rootView, and the order iv_menu_img, rl_default_circle, rl_select_bg decides which id
   * is reported when several are missing.
   */
  @NonNull
  public static AdapterRichEditMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentLayout; this cast throws ClassCastException before any lookup
      // if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.iv_menu_img;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      // Each lookup records its ID in id first, so a break reports exactly the first missing view.
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.rl_default_circle;
      RelativeLayout defaultCircle = ViewBindings.findChildViewById(rootView, id);
      if (defaultCircle == null) {
        break missingId;
      }

      id = R.id.rl_select_bg;
      RelativeLayout selectBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectBackground == null) {
        break missingId;
      }

      return new AdapterRichEditMenuBinding((ConstraintLayout) rootView, contentLayout, menuIcon,
          defaultCircle, selectBackground);
    }
    // Only reached by a break; id still holds the ID that failed, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
