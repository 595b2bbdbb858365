/*
 * Binds the fragment_transaction_history layout, whose root is a CoordinatorLayout, to typed
 * fields. inflate builds the views and passes the root to bind. bind finds each required id in
 * order and throws a NullPointerException naming the first one it cannot find. swipeToRefresh and
 * refreshLayout are both SwipeRefreshLayout but come from different ids, so they are two separate
 * views.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSeeAllTransaction;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatTextView noTransactionDescTv;

  @NonNull
  public final AppCompatTextView noTransactionTv;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ShimmerFrameLayout transactionShimmerLayout;

  /**
   * A plain View: any view class under view_one satisfies bind.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rvFilter and rvTransactions share a type, as do title and noTransactionTv.
   * Their argument order alone decides which field gets which view.
   */
  public FragmentTransactionHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSeeAllTransaction, @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatTextView noTransactionDescTv, @NonNull AppCompatTextView noTransactionTv,
      @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ShimmerFrameLayout transactionShimmerLayout, @NonNull View viewOne,
      @NonNull SwipeRefreshLayout refreshLayout) {
    // Besides the pairs named above, noTransactionDescTv and noTransactionTv are both
    // AppCompatTextView, and swipeToRefresh and refreshLayout are both SwipeRefreshLayout. A
    // swapped argument in any of these pairs compiles and binds the wrong view.
    this.rootView = rootView;
    this.clSeeAllTransaction = clSeeAllTransaction;
    this.ivCross = ivCross;
    this.noTransactionDescTv = noTransactionDescTv;
    this.noTransactionTv = noTransactionTv;
    this.rvFilter = rvFilter;
    this.rvTransactions = rvTransactions;
    this.swipeToRefresh = swipeToRefresh;
    this.transactionShimmerLayout = transactionShimmerLayout;
    this.viewOne = viewOne;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so bind sees the new root and not parent. A true
   * flag then calls addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten required ids in the order below. id is updated before each lookup, so the
   * exception names the first one that returned null.
   */
  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_see_all_transaction;
      ConstraintLayout clSeeAllTransaction = ViewBindings.findChildViewById(rootView, id);
      if (clSeeAllTransaction == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.no_transaction_desc_tv;
      AppCompatTextView noTransactionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionDescTv == null) {
        break missingId;
      }

      id = R.id.no_transaction_tv;
      AppCompatTextView noTransactionTv = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionTv == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.transaction_shimmer_layout;
      ShimmerFrameLayout transactionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The last required id, reported only when all earlier lookups succeeded.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The cast requires the layout root to be a CoordinatorLayout. Another root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentTransactionHistoryBinding((CoordinatorLayout) rootView, clSeeAllTransaction, ivCross, noTransactionDescTv, noTransactionTv, rvFilter, rvTransactions, swipeToRefresh, transactionShimmerLayout, viewOne, refreshLayout);
    }
    // Reached only through a break. getResourceName gives the full resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
