/*
 * Binds a row built on a ConstraintLayout: an operation image, three text views for transaction
 * money, time and type, and a plain view with id view7. bind casts the root first, then resolves
 * the five children in declaration order, returning a holder only when every one is found. The
 * root is stored twice, as the private rootView returned by getRoot and as the public layout
 * field.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

public final class AdapterWalletCapitalFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivWalletOperationImg;

  @NonNull
  public final TextView tvTransactionMoney;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Held as a plain View, so whatever class the layout uses for view7 is accepted.
   */
  @NonNull
  public final View view7;

  private AdapterWalletCapitalFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivWalletOperationImg,
      @NonNull TextView tvTransactionMoney, @NonNull TextView tvTransactionTime,
      @NonNull TextView tvTransactionType, @NonNull View view7) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivWalletOperationImg = ivWalletOperationImg;
    this.tvTransactionMoney = tvTransactionMoney;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionType = tvTransactionType;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletCapitalFlowBinding bind(@NonNull View rootView) {
    // Casting up front means a root that is not a ConstraintLayout throws ClassCastException
    // before any child is searched.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets the error reported: with both the image and view7 absent, the message
      // names iv_wallet_operation_img.
      id = R.id.iv_wallet_operation_img;
      ImageView ivWalletOperationImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletOperationImg == null) {
        break missingId;
      }

      id = R.id.tv_transaction_money;
      TextView tvTransactionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionMoney == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The first and second arguments are the same root object.
      return new AdapterWalletCapitalFlowBinding((ConstraintLayout) rootView, layout,
          ivWalletOperationImg, tvTransactionMoney, tvTransactionTime, tvTransactionType, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
