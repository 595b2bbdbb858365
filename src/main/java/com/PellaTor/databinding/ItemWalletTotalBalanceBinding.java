/*
 * Binds an already inflated wallet total-balance tree, rooted at a ConstraintLayout, to twenty-two
 * views held in final fields. bind walks nineteen IDs in a fixed order and stops at the first
 * absent one with a NullPointerException that names it; otherwise it passes the found views to the
 * constructor. firstIcon and secondIcon receive the same objects as ivEye and ivArrowTop.
 * thirdIcon holds the view found under iv_info_withdrawl, which has no field of its own.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ItemWalletTotalBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group grpWardManagedAccountWarning;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivQuestionMarkOne;

  @NonNull
  public final AppCompatImageView ivQuestionMarkTwo;

  @NonNull
  public final AppCompatImageView ivQuestionMarkZero;

  @NonNull
  public final AppCompatImageView ivRefresh;

  /**
   * A nested ConstraintLayout found under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayoutTotalBalance;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvTotalMoneyBalance;

  @NonNull
  public final ShimmerFrameLayout walletBalanceShimmerLayout;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatImageView ivTotalBalance;

  @NonNull
  public final AppCompatTextView tvWithdrawlValue;

  @NonNull
  public final AppCompatImageView ivWithdrawl;

  /**
   * Another Group; its visibility likewise drives the views it references.
   */
  @NonNull
  public final Group groupItems;

  @NonNull
  public final AppCompatImageView ivArrowTop;

  /**
   * Same object as ivEye, so a change made through either field shows on the one view.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * Same object as ivArrowTop.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * The only field holding the view with ID iv_info_withdrawl.
   */
  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * Takes views by position with many AppCompatImageView parameters in a row. A swapped pair still
   * compiles, so bind's argument order must match this list.
   */
  public ItemWalletTotalBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grpWardManagedAccountWarning, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivQuestionMarkOne,
      @NonNull AppCompatImageView ivQuestionMarkTwo,
      @NonNull AppCompatImageView ivQuestionMarkZero, @NonNull AppCompatImageView ivRefresh,
      @NonNull ConstraintLayout mainLayoutTotalBalance, @NonNull TabLayout slidingTabs,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvTotalMoneyBalance,
      @NonNull ShimmerFrameLayout walletBalanceShimmerLayout, @NonNull AppCompatImageView ivEye, @NonNull AppCompatTextView tvBalance, @NonNull AppCompatImageView ivTotalBalance, @NonNull AppCompatTextView tvWithdrawlValue, @NonNull AppCompatImageView ivWithdrawl, @NonNull Group groupItems, @NonNull AppCompatImageView ivArrowTop, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon) {
    this.rootView = rootView;
    this.grpWardManagedAccountWarning = grpWardManagedAccountWarning;
    this.ivArrow = ivArrow;
    this.ivQuestionMarkOne = ivQuestionMarkOne;
    this.ivQuestionMarkTwo = ivQuestionMarkTwo;
    this.ivQuestionMarkZero = ivQuestionMarkZero;
    this.ivRefresh = ivRefresh;
    this.mainLayoutTotalBalance = mainLayoutTotalBalance;
    this.slidingTabs = slidingTabs;
    this.tvHeading = tvHeading;
    this.tvTotalMoneyBalance = tvTotalMoneyBalance;
    this.walletBalanceShimmerLayout = walletBalanceShimmerLayout;
    this.ivEye = ivEye;
    this.tvBalance = tvBalance;
    this.ivTotalBalance = ivTotalBalance;
    this.tvWithdrawlValue = tvWithdrawlValue;
    this.ivWithdrawl = ivWithdrawl;
    this.groupItems = groupItems;
    this.ivArrowTop = ivArrowTop;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTotalBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grp_ward_managed_account_warning;
      // Group is found by ID like any child view. Any other class under this ID throws
      // ClassCastException on assignment.
      Group grpWardManagedAccountWarning = ViewBindings.findChildViewById(rootView, id);
      if (grpWardManagedAccountWarning == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_one;
      AppCompatImageView ivQuestionMarkOne = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkOne == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_two;
      AppCompatImageView ivQuestionMarkTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkTwo == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_zero;
      AppCompatImageView ivQuestionMarkZero = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkZero == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.main_layout_total_balance;
      // Only the root's descendants are searched, not the root itself, so this nested layout must
      // carry the ID itself.
      ConstraintLayout mainLayoutTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutTotalBalance == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      // The view under sliding_tabs must be a Material TabLayout, or the assignment throws
      // ClassCastException.
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_money_balance;
      AppCompatTextView tvTotalMoneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyBalance == null) {
        break missingId;
      }

      id = R.id.wallet_balance_shimmer_layout;
      // Must be a shimmer library ShimmerFrameLayout for the same reason.
      ShimmerFrameLayout walletBalanceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.iv_total_balance;
      AppCompatImageView ivTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawl_value;
      AppCompatTextView tvWithdrawlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawlValue == null) {
        break missingId;
      }

      id = R.id.iv_withdrawl;
      AppCompatImageView ivWithdrawl = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawl == null) {
        break missingId;
      }

      id = R.id.group_items;
      Group groupItems = ViewBindings.findChildViewById(rootView, id);
      if (groupItems == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      AppCompatImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_info_withdrawl;
      // Kept only in a local, so it reaches the binding solely through thirdIcon.
      AppCompatImageView ivInfoWithdrawl = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWithdrawl == null) {
        break missingId;
      }

      // WalletBalanceObserver sets the fragment's click listener on the three icons by these
      // names: the eye, the total's arrow and the withdrawable info, which the fragment's onClick
      // tells apart by id.
      return new ItemWalletTotalBalanceBinding((ConstraintLayout) rootView, grpWardManagedAccountWarning, ivArrow, ivQuestionMarkOne, ivQuestionMarkTwo, ivQuestionMarkZero, ivRefresh, mainLayoutTotalBalance, slidingTabs, tvHeading, tvTotalMoneyBalance, walletBalanceShimmerLayout, ivEye, tvBalance, ivTotalBalance, tvWithdrawlValue, ivWithdrawl, groupItems, ivArrowTop, ivEye, ivArrowTop, ivInfoWithdrawl);
    }
    // The message names the first of the nineteen IDs that failed, since id is set before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
