/*
 * Wraps the item_wallet_type_cash_total_balance_view layout, giving typed access to its root
 * ConstraintLayout and sixteen children. The children are image views, text views, a
 * ShimmerFrameLayout and an inner ConstraintLayout. Instances can only be obtained through bind,
 * so the caller must already hold the inflated root view. bind resolves the children in the order
 * the fields are declared. Any id that cannot be found stops the process with an exception naming
 * it, and success yields an object whose sixteen child references and root are all final.
 */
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

/**
 * Every field is set once by the private constructor from the views bind found. None can be
 * reassigned, so the references stay tied to the view tree that was bound.
 */
public final class ItemWalletTypeCashTotalBalanceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivTotalPaidInterest;

  @NonNull
  public final AppCompatImageView ivWithdrawl;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvInterestChip;

  @NonNull
  public final AppCompatTextView tvTotalPaidInterest;

  @NonNull
  public final AppCompatTextView tvTotalPaidInterestValue;

  /**
   * Held as its ShimmerFrameLayout type, so callers can use the shimmer library's own methods on
   * it without casting.
   */
  @NonNull
  public final ShimmerFrameLayout walletBalanceShimmerLayout;

  @NonNull
  public final AppCompatImageView ivInfoPendingOrders;

  @NonNull
  public final AppCompatImageView ivInfoTotalPaidInterest;

  @NonNull
  public final AppCompatImageView ivInfoWithdrawl;

  @NonNull
  public final AppCompatTextView tvPendingOrdersValue;

  @NonNull
  public final AppCompatTextView tvWithdawlValue;

  @NonNull
  public final AppCompatImageView ivBalance;

  @NonNull
  public final AppCompatImageView ivPendingOrders;

  /**
   * The inner layout is found by id among the root's children, so cons_main_layout must sit below
   * the root rather than be the root's own id.
   */
  @NonNull
  public final ConstraintLayout consMainLayout;

  private ItemWalletTypeCashTotalBalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivTotalPaidInterest,
      @NonNull AppCompatImageView ivWithdrawl, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvInterestChip, @NonNull AppCompatTextView tvTotalPaidInterest,
      @NonNull AppCompatTextView tvTotalPaidInterestValue,
      @NonNull ShimmerFrameLayout walletBalanceShimmerLayout,
      @NonNull AppCompatImageView ivInfoPendingOrders,
      @NonNull AppCompatImageView ivInfoTotalPaidInterest,
      @NonNull AppCompatImageView ivInfoWithdrawl,
      @NonNull AppCompatTextView tvPendingOrdersValue,
      @NonNull AppCompatTextView tvWithdawlValue,
      @NonNull AppCompatImageView ivBalance,
      @NonNull AppCompatImageView ivPendingOrders,
      @NonNull ConstraintLayout consMainLayout) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.ivTotalPaidInterest = ivTotalPaidInterest;
    this.ivWithdrawl = ivWithdrawl;
    this.tvBalance = tvBalance;
    this.tvInterestChip = tvInterestChip;
    this.tvTotalPaidInterest = tvTotalPaidInterest;
    this.tvTotalPaidInterestValue = tvTotalPaidInterestValue;
    this.walletBalanceShimmerLayout = walletBalanceShimmerLayout;
    this.ivInfoPendingOrders = ivInfoPendingOrders;
    this.ivInfoTotalPaidInterest = ivInfoTotalPaidInterest;
    this.ivInfoWithdrawl = ivInfoWithdrawl;
    this.tvPendingOrdersValue = tvPendingOrdersValue;
    this.tvWithdawlValue = tvWithdawlValue;
    this.ivBalance = ivBalance;
    this.ivPendingOrders = ivPendingOrders;
    this.consMainLayout = consMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because this method is the only way to create an instance, the view passed in decides
   * everything. It must have a ConstraintLayout root, and all sixteen ids must be among its
   * children.
   */
  @NonNull
  public static ItemWalletTypeCashTotalBalanceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when any of the sixteen null checks breaks
    // out, id names exactly that child. The first absent child ends the search, and children later
    // in the order are not checked.
    missingId: {
      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_total_paid_interest;
      AppCompatImageView ivTotalPaidInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPaidInterest == null) {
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

      id = R.id.wallet_balance_shimmer_layout;
      // A view with this id that is not a ShimmerFrameLayout throws ClassCastException at the
      // assignment, because the generic lookup casts to the declared type.
      ShimmerFrameLayout walletBalanceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_info_pending_orders;
      AppCompatImageView ivInfoPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPendingOrders == null) {
        break missingId;
      }

      id = R.id.iv_info_total_paid_interest;
      AppCompatImageView ivInfoTotalPaidInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTotalPaidInterest == null) {
        break missingId;
      }

      id = R.id.iv_info_withdrawl;
      AppCompatImageView ivInfoWithdrawl = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWithdrawl == null) {
        break missingId;
      }

      id = R.id.tv_pending_orders_value;
      AppCompatTextView tvPendingOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrdersValue == null) {
        break missingId;
      }

      // This id and the field it fills share one spelling, so renaming the view id means renaming
      // both the field and this lookup.
      id = R.id.tv_withdawl_value;
      AppCompatTextView tvWithdawlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdawlValue == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      AppCompatImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_pending_orders;
      AppCompatImageView ivPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingOrders == null) {
        break missingId;
      }

      id = R.id.cons_main_layout;
      ConstraintLayout consMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (consMainLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order exactly. Several
      // neighbouring parameters share a type, such as the four AppCompatImageView parameters
      // ivInfoPendingOrders through ivInfoWithdrawl, so a swapped pair would still compile but
      // point fields at the wrong views.
      return new ItemWalletTypeCashTotalBalanceViewBinding((ConstraintLayout) rootView, ivEye, ivTotalPaidInterest, ivWithdrawl, tvBalance, tvInterestChip, tvTotalPaidInterest, tvTotalPaidInterestValue, walletBalanceShimmerLayout, ivInfoPendingOrders, ivInfoTotalPaidInterest, ivInfoWithdrawl, tvPendingOrdersValue, tvWithdawlValue, ivBalance, ivPendingOrders, consMainLayout);
    }
    // getResourceName converts the failing id to its full package:type/entry name. For example, a
    // layout lacking iv_eye produces a message ending with :id/iv_eye, because iv_eye is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent child, and nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
