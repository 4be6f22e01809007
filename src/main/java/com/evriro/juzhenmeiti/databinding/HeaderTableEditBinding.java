/*
 * Exposes the views of a LinearLayout header for editing a table: title and description inputs, a
 * background image area with its delete and add controls, and an add-item IconTextView. inflate
 * creates the layout without attaching it, optionally adds it to parent and delegates to bind.
 * bind looks up the seven children by id in a fixed order and builds the instance only if all are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.IconTextView;
import com.evriro.juzhenmeiti.widget.RoundCornerImageView;

public final class HeaderTableEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final ImageView deleteBg;

  /**
   * Declared as RoundCornerImageView, so the layout must declare iv_bg_img as that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView bgImage;

  @NonNull
  public final RelativeLayout bgImageLayout;

  @NonNull
  public final TextView addBgImage;

  @NonNull
  public final IconTextView addTableItem;

  private HeaderTableEditBinding(@NonNull LinearLayout rootView, @NonNull EditText descInput,
      @NonNull EditText titleInput, @NonNull ImageView deleteBg,
      @NonNull RoundCornerImageView bgImage, @NonNull RelativeLayout bgImageLayout,
      @NonNull TextView addBgImage, @NonNull IconTextView addTableItem) {
    this.rootView = rootView;
    this.descInput = descInput;
    this.titleInput = titleInput;
    this.deleteBg = deleteBg;
    this.bgImage = bgImage;
    this.bgImageLayout = bgImageLayout;
    this.addBgImage = addBgImage;
    this.addTableItem = addTableItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built without attaching so that root is the header itself and bind can cast it
    // to LinearLayout; attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.header_table_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTableEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: with both iv_bg_img and
    // tv_add_table_item absent, the block stops at iv_bg_img and only that name appears in the
    // message.
    missingId: {
      id = R.id.et_input_desc;
      EditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.et_input_title;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.iv_bg_delete;
      ImageView deleteBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_img;
      RoundCornerImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.rl_bg_img;
      RelativeLayout bgImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_bg_img;
      TextView addBgImage = ViewBindings.findChildViewById(rootView, id);
      if (addBgImage == null) {
        break missingId;
      }

      id = R.id.tv_add_table_item;
      // Typed as IconTextView, so a view of another class under this id fails the implicit cast
      // rather than the null check.
      IconTextView addTableItem = ViewBindings.findChildViewById(rootView, id);
      if (addTableItem == null) {
        break missingId;
      }

      return new HeaderTableEditBinding((LinearLayout) rootView, descInput, titleInput, deleteBg,
          bgImage, bgImageLayout, addBgImage, addTableItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
