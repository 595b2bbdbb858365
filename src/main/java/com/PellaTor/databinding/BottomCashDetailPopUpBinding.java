package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the cash detail pop-up. getRoot returns the ConstraintLayout given to the
 * constructor.
 */
public final class BottomCashDetailPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public BottomCashDetailPopUpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvBatchDetail,
      @NonNull AppCompatTextView tvBatchDetailValue, @NonNull AppCompatTextView tvUnitCoins,
      @NonNull AppCompatTextView tvUnitCoinsValue,
      @NonNull AppCompatTextView tvBuyingPriceDollars,
      @NonNull AppCompatTextView tvBuyingPriceDollarsValue,
      @NonNull AppCompatTextView tvCurrentPriceDollars,
      @NonNull AppCompatTextView tvCurrentPriceDollarsValue,
      @NonNull AppCompatTextView tvTotalInvestment,
      @NonNull AppCompatTextView tvTotalInvestmentValue) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
