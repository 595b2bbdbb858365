package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the transaction history screen, with a CoordinatorLayout as its root.
 */
public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNoTransactions;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final RecyclerView recyclerViewTransaction;

  /**
   * A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called. Every
   * refresh path, including failures, has to clear it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ShimmerFrameLayout txnHistoryShimmerLayout;

  @NonNull
  public final View divider;

  /**
   * recyclerViewOrder and recyclerViewTransaction share a type, as do title and tvNoTransactions.
   * Their argument order alone decides which field gets which view.
   */
  public FragmentTransactionHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvNoTransactions,
      @NonNull RecyclerView recyclerViewOrder, @NonNull RecyclerView recyclerViewTransaction,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ShimmerFrameLayout txnHistoryShimmerLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivFilter = ivFilter;
    this.title = title;
    this.tvNoTransactions = tvNoTransactions;
    this.recyclerViewOrder = recyclerViewOrder;
    this.recyclerViewTransaction = recyclerViewTransaction;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txnHistoryShimmerLayout = txnHistoryShimmerLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
