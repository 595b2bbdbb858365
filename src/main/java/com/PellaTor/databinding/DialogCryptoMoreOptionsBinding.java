package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogCryptoMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemHomeChooseAssetBinding titleBanner;

  @NonNull
  public final ItemHomeChooseAssetBinding clTransactionHistory;

  @NonNull
  public final ItemHomeChooseAssetBinding numberBanner;

  @NonNull
  public final ConstraintLayout clPriceAlert;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * The three banner bindings share one type and none of them is stored. Only the root is exposed.
   */
  public DialogCryptoMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeChooseAssetBinding titleBanner,
      @NonNull ItemHomeChooseAssetBinding clTransactionHistory,
      @NonNull ItemHomeChooseAssetBinding numberBanner,
      @NonNull ConstraintLayout clPriceAlert,
      @NonNull ConstraintLayout clShare) {
    this.rootView = rootView;
    this.titleBanner = titleBanner;
    this.clTransactionHistory = clTransactionHistory;
    this.numberBanner = numberBanner;
    this.clPriceAlert = clPriceAlert;
    this.clShare = clShare;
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
      id = R.id.title_banner;
      View titleBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleBanner == null) {
        break missingId;
      }
      ItemHomeChooseAssetBinding binding_titleBanner = ItemHomeChooseAssetBinding.bind(titleBanner);

      id = R.id.cl_transaction_history;
      View clTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTransactionHistory == null) {
        break missingId;
      }
      ItemHomeChooseAssetBinding binding_clTransactionHistory = ItemHomeChooseAssetBinding.bind(clTransactionHistory);

      id = R.id.number_banner;
      View numberBanner = ViewBindings.findChildViewById(rootView, id);
      if (numberBanner == null) {
        break missingId;
      }
      ItemHomeChooseAssetBinding binding_numberBanner = ItemHomeChooseAssetBinding.bind(numberBanner);

      id = R.id.cl_price_alert;
      ConstraintLayout clPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (clPriceAlert == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }
      return new DialogCryptoMoreOptionsBinding((ConstraintLayout) rootView, binding_titleBanner, binding_clTransactionHistory, binding_numberBanner, clPriceAlert, clShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
