/*
 * Binds three rows that reuse one item layout, each wrapped in its own ItemHomeChooseAssetBinding.
 * bind first confirms that all three row views exist and only then binds each one inside the
 * constructor call, so a missing row is reported before any row's own children are checked.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/** The coin page's more-options sheet: three rows of one type, price alert, transaction history and share. */
public final class DialogCryptoMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemHomeChooseAssetBinding clPriceAlert;

  @NonNull
  public final ItemHomeChooseAssetBinding clTransactionHistory;

  @NonNull
  public final ItemHomeChooseAssetBinding clShare;

  /**
   * The parameters titleBanner, descriptionBanner and numberBanner map in order to clPriceAlert,
   * clTransactionHistory and clShare. All three share a type, so argument order alone decides
   * which row is which.
   */
  public DialogCryptoMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeChooseAssetBinding titleBanner,
      @NonNull ItemHomeChooseAssetBinding descriptionBanner,
      @NonNull ItemHomeChooseAssetBinding numberBanner) {
    this.rootView = rootView;
    this.clPriceAlert = titleBanner;
    this.clTransactionHistory = descriptionBanner;
    this.clShare = numberBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_price_alert;
      View clPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (clPriceAlert == null) {
        break missingId;
      }

      id = R.id.cl_transaction_history;
      View clTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTransactionHistory == null) {
        break missingId;
      }

      id = R.id.cl_share;
      View clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }
      // The three nested binds run left to right while the arguments are evaluated; a child
      // missing inside a row throws from ItemHomeChooseAssetBinding.bind rather than with the
      // message below.
      return new DialogCryptoMoreOptionsBinding((ConstraintLayout) rootView, ItemHomeChooseAssetBinding.bind(clPriceAlert),
          ItemHomeChooseAssetBinding.bind(clTransactionHistory), ItemHomeChooseAssetBinding.bind(clShare));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
