package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_fund_buy_amount.
 */
public final class ActivityFundBuyAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFundBuyAmountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundBuyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_fund_buy_amount, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityFundBuyAmountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityFundBuyAmountBinding((ConstraintLayout) rootView);
  }
}
