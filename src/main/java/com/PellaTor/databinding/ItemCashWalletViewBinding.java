/*
 * Turns an already inflated wallet card into a holder of typed child references. bind looks up
 * each required child in a fixed order, records in id the resource it is about to try, and leaves
 * the labelled block at the first miss, so the exception after the block names exactly that child.
 * Three children are sub-layouts, and each found view is handed to ItemUsdCashYieldBinding.bind,
 * so those fields hold nested holders rather than views. Once built, the object only stores
 * references, and the caller must pass a root that is a ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.View;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, since the constructor is private; every field is final and marked
 * non-null, and bind never passes null because each lookup is checked before the constructor runs.
 */
public final class ItemCashWalletViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * A ShimmerFrameLayout from the Shimmer library, found like any other child; bind neither starts
   * nor stops its shimmer.
   */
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

  /**
   * bind fills this slot with the view it found under R.id.balance_text, so tvBalanceValue ==
   * balanceText holds for every instance bind returns.
   */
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
  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView ivTopUp;

  @NonNull
  public final AppCompatTextView tvTopUp;

  @NonNull
  public final ConstraintLayout consCashOut;

  @NonNull
  public final AppCompatImageView ivCashOut;

  @NonNull
  public final AppCompatTextView tvCashOut;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final AppCompatTextView tvTransfer;

  /**
   * A nested binding: bind found the view with id yield_accrued_layout and passed it to
   * ItemUsdCashYieldBinding.bind, so that layout's own children are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ItemUsdCashYieldBinding yieldAccruedLayout;

  /**
   * Same nested pattern as yieldAccruedLayout, built from the view with id yield_paid_layout.
   */
  @NonNull
  public final ItemUsdCashYieldBinding yieldPaidLayout;

  /**
   * Same nested pattern again, built from the view with id yield_received_layout; each sub-layout
   * gets its own holder instance.
   */
  @NonNull
  public final ItemUsdCashYieldBinding yieldReceivedLayout;

  /**
   * A Lottie animation view; bind only finds it and does not load or play any animation.
   */
  @NonNull
  public final LottieAnimationView animInterestChip;

  @NonNull
  public final AppCompatImageView ivTotalPaidInterest;


  /**
   * Arguments are positional and many share a type, eleven AppCompatTextView and eleven
   * AppCompatImageView parameters, so swapping two of them in bind's call still compiles and binds
   * a field to the wrong view; keep the argument order in step with this list.
   */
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
      @NonNull AppCompatImageView ivTotalPaidInterestDots, @NonNull AppCompatTextView balanceText, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView ivTopUp, @NonNull AppCompatTextView tvTopUp, @NonNull ConstraintLayout consCashOut, @NonNull AppCompatImageView ivCashOut, @NonNull AppCompatTextView tvCashOut, @NonNull AppCompatImageView ivTransfer, @NonNull AppCompatTextView tvTransfer, @NonNull ItemUsdCashYieldBinding yieldAccruedLayout, @NonNull ItemUsdCashYieldBinding yieldPaidLayout, @NonNull ItemUsdCashYieldBinding yieldReceivedLayout, @NonNull LottieAnimationView animInterestChip, @NonNull AppCompatImageView ivTotalPaidInterest) {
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
    this.balanceText = balanceText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.ivTopUp = ivTopUp;
    this.tvTopUp = tvTopUp;
    this.consCashOut = consCashOut;
    this.ivCashOut = ivCashOut;
    this.tvCashOut = tvCashOut;
    this.ivTransfer = ivTransfer;
    this.tvTransfer = tvTransfer;
    this.yieldAccruedLayout = yieldAccruedLayout;
    this.yieldPaidLayout = yieldPaidLayout;
    this.yieldReceivedLayout = yieldReceivedLayout;
    this.animInterestChip = animInterestChip;
    this.ivTotalPaidInterest = ivTotalPaidInterest;
  }

  /**
   * Returns ConstraintLayout, narrower than the View that ViewBinding declares, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashWalletViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the child that was not
    // found, and the code after the block turns it into the message.
    int id;
    // The labelled block is a single exit for all misses: each break skips the remaining lookups
    // and the return and lands on the throw below. Lookups run in the written order, so if several
    // children are missing only the first one listed is reported.
    missingId: {
      id = R.id.main_layout;
      // findChildViewById gives null rather than throwing when the id is not found, which the null
      // check relies on; a view of a different class under this id would instead fail with
      // ClassCastException on this assignment.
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

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_top_up;
      AppCompatImageView ivTopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTopUp == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.cons_cash_out;
      ConstraintLayout consCashOut = ViewBindings.findChildViewById(rootView, id);
      if (consCashOut == null) {
        break missingId;
      }

      id = R.id.iv_cash_out;
      AppCompatImageView ivCashOut = ViewBindings.findChildViewById(rootView, id);
      if (ivCashOut == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      AppCompatTextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      AppCompatImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      AppCompatTextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.yield_accrued_layout;
      // Fetched as a plain View because only its presence is tested here; the view is then handed
      // whole to ItemUsdCashYieldBinding.bind.
      View yieldAccruedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (yieldAccruedLayoutView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // leaves this method directly instead of reaching the throw below.
      ItemUsdCashYieldBinding yieldAccruedLayout = ItemUsdCashYieldBinding.bind(yieldAccruedLayoutView);

      id = R.id.yield_paid_layout;
      View yieldPaidLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (yieldPaidLayoutView == null) {
        break missingId;
      }
      // Same presence check then nested bind as for the accrued layout.
      ItemUsdCashYieldBinding yieldPaidLayout = ItemUsdCashYieldBinding.bind(yieldPaidLayoutView);

      id = R.id.yield_received_layout;
      View yieldReceivedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (yieldReceivedLayoutView == null) {
        break missingId;
      }
      ItemUsdCashYieldBinding yieldReceivedLayout = ItemUsdCashYieldBinding.bind(yieldReceivedLayoutView);

      id = R.id.anim_interest_chip;
      LottieAnimationView animInterestChip = ViewBindings.findChildViewById(rootView, id);
      if (animInterestChip == null) {
        break missingId;
      }

      // Last lookup; the constructor call runs only after it succeeds, so a partly built holder is
      // never returned.
      id = R.id.iv_total_paid_interest;
      AppCompatImageView ivTotalPaidInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPaidInterest == null) {
        break missingId;
      }

      // The balance WalletBalanceObserver writes (balanceText) is the one the wallet's eye hides
      // and shows (tvBalanceValue): one view under both names.
      return new ItemCashWalletViewBinding((ConstraintLayout) rootView, mainLayout, walletBalanceShimmerLayout, ivEye, ivBalance, ivTotalBalance, ivWithdrawl, tvBalance, balanceText, tvWithdrawlValue, consMove, consTopUp, tvInterestChip, tvTotalPaidInterest, tvTotalPaidInterestValue, ivTotalPaidInterestInfo, ivTotalPaidInterestDots, balanceText, titleText, iconImage, ivTopUp, tvTopUp, consCashOut, ivCashOut, tvCashOut, ivTransfer, tvTransfer, yieldAccruedLayout, yieldPaidLayout, yieldReceivedLayout, animInterestChip, ivTotalPaidInterest);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so with
    // main_layout absent the message ends in id/main_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying that name; a caller catching it can read which
    // child was absent from getMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
