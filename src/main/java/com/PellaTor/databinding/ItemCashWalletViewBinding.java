package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemCashWalletViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout walletBalanceShimmerLayout;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivBalance;

  @NonNull
  public final AppCompatImageView ivTotalBalance;

  @NonNull
  public final AppCompatImageView ivWithdrawl;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvWithdrawlValue;

  @NonNull
  public final ConstraintLayout consMove;

  @NonNull
  public final ConstraintLayout consTopUp;

  @NonNull
  public final AppCompatTextView tvInterestChip;

  @NonNull
  public final AppCompatTextView tvTotalPaidInterest;

  @NonNull
  public final AppCompatTextView tvTotalPaidInterestValue;

  @NonNull
  public final AppCompatImageView ivTotalPaidInterestInfo;

  @NonNull
  public final AppCompatImageView ivTotalPaidInterestDots;

  private ItemCashWalletViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ShimmerFrameLayout walletBalanceShimmerLayout,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivBalance,
      @NonNull AppCompatImageView ivTotalBalance, @NonNull AppCompatImageView ivWithdrawl,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvWithdrawlValue, @NonNull ConstraintLayout consMove,
      @NonNull ConstraintLayout consTopUp, @NonNull AppCompatTextView tvInterestChip,
      @NonNull AppCompatTextView tvTotalPaidInterest,
      @NonNull AppCompatTextView tvTotalPaidInterestValue,
      @NonNull AppCompatImageView ivTotalPaidInterestInfo,
      @NonNull AppCompatImageView ivTotalPaidInterestDots) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.walletBalanceShimmerLayout = walletBalanceShimmerLayout;
    this.ivEye = ivEye;
    this.ivBalance = ivBalance;
    this.ivTotalBalance = ivTotalBalance;
    this.ivWithdrawl = ivWithdrawl;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvWithdrawlValue = tvWithdrawlValue;
    this.consMove = consMove;
    this.consTopUp = consTopUp;
    this.tvInterestChip = tvInterestChip;
    this.tvTotalPaidInterest = tvTotalPaidInterest;
    this.tvTotalPaidInterestValue = tvTotalPaidInterestValue;
    this.ivTotalPaidInterestInfo = ivTotalPaidInterestInfo;
    this.ivTotalPaidInterestDots = ivTotalPaidInterestDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashWalletViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.wallet_balance_shimmer_layout;
      ShimmerFrameLayout walletBalanceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      AppCompatImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_total_balance;
      AppCompatImageView ivTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalBalance == null) {
        break missingId;
      }

      id = R.id.iv_withdrawl;
      AppCompatImageView ivWithdrawl = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawl == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_withdrawl_value;
      AppCompatTextView tvWithdrawlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawlValue == null) {
        break missingId;
      }

      id = R.id.cons_move;
      ConstraintLayout consMove = ViewBindings.findChildViewById(rootView, id);
      if (consMove == null) {
        break missingId;
      }

      id = R.id.cons_top_up;
      ConstraintLayout consTopUp = ViewBindings.findChildViewById(rootView, id);
      if (consTopUp == null) {
        break missingId;
      }

      id = R.id.tv_interest_chip;
      AppCompatTextView tvInterestChip = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestChip == null) {
        break missingId;
      }

      id = R.id.tv_total_paid_interest;
      AppCompatTextView tvTotalPaidInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidInterest == null) {
        break missingId;
      }

      id = R.id.tv_total_paid_interest_value;
      AppCompatTextView tvTotalPaidInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidInterestValue == null) {
        break missingId;
      }

      id = R.id.iv_total_paid_interest_info;
      AppCompatImageView ivTotalPaidInterestInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPaidInterestInfo == null) {
        break missingId;
      }

      id = R.id.iv_total_paid_interest_dots;
      AppCompatImageView ivTotalPaidInterestDots = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPaidInterestDots == null) {
        break missingId;
      }

      return new ItemCashWalletViewBinding((ConstraintLayout) rootView, mainLayout, walletBalanceShimmerLayout, ivEye, ivBalance, ivTotalBalance, ivWithdrawl, tvBalance, tvBalanceValue, tvWithdrawlValue, consMove, consTopUp, tvInterestChip, tvTotalPaidInterest, tvTotalPaidInterestValue, ivTotalPaidInterestInfo, ivTotalPaidInterestDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
