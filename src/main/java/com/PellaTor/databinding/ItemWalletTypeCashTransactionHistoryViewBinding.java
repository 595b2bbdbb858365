/*
 * Binds an inflated transaction-history tree to its list, shimmer layout, no_data layout and
 * header texts. bind checks eight IDs in order and throws a NullPointerException naming the first
 * one absent. Six of the found views are stored. cl_transactions and tv_no_transaction_text must
 * be present but are kept in no field.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemWalletTypeCashTransactionHistoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found under no_data, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final ShimmerFrameLayout transactionShimmerLayout;

  @NonNull
  public final AppCompatTextView tvNoTransactionDesc;

  /**
   * Bound to the view with ID tv_recent_transactions, whose name differs from this field's.
   */
  @NonNull
  public final AppCompatTextView recentTransactionsTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * The three trailing AppCompatTextView parameters share a type, so the compiler does not check
   * their order against bind's call.
   */
  public ItemWalletTypeCashTransactionHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noData, @NonNull RecyclerView rvTransactions,
      @NonNull ShimmerFrameLayout transactionShimmerLayout,
      @NonNull AppCompatTextView tvNoTransactionDesc,
      @NonNull AppCompatTextView recentTransactionsTitle, @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.noData = noData;
    this.rvTransactions = rvTransactions;
    this.transactionShimmerLayout = transactionShimmerLayout;
    this.tvNoTransactionDesc = tvNoTransactionDesc;
    this.recentTransactionsTitle = recentTransactionsTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTypeCashTransactionHistoryViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.cl_transactions;
      // Together with the lookup for tv_no_transaction_text, this one gates the binding: if either
      // ID is absent bind throws, although neither view ends up in a field.
      ConstraintLayout clTransactions = ViewBindings.findChildViewById(rootView, id);
      if (clTransactions == null) {
        break missingId;
      }

      id = R.id.no_data;
      ConstraintLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.transaction_shimmer_layout;
      ShimmerFrameLayout transactionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_transaction_desc;
      AppCompatTextView tvNoTransactionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactionDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_transaction_text;
      AppCompatTextView tvNoTransactionText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactionText == null) {
        break missingId;
      }

      id = R.id.tv_recent_transactions;
      AppCompatTextView tvRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTransactions == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ItemWalletTypeCashTransactionHistoryViewBinding((ConstraintLayout) rootView,
          noData, rvTransactions, transactionShimmerLayout, tvNoTransactionDesc,
          tvRecentTransactions, tvSeeAll);
    }
    // For a tree lacking both no_data and tv_see_all, id stops at no_data, the second lookup, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
