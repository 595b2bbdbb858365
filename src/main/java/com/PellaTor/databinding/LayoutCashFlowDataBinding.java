package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Same list and timeframe selector as the balance sheet data binding, plus a shimmer layout and a
 * nested empty-state binding.
 */
public final class LayoutCashFlowDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutFinancialsEmptyStateBinding emptyState;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStocksTimeframeSelectorBinding timeframeSelector;

  /**
   * emptyState comes second here, not last as in the chart bindings, so positional calls must not
   * be copied between them.
   */
  public LayoutCashFlowDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFinancialsEmptyStateBinding emptyState,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView,
      @NonNull LayoutStocksTimeframeSelectorBinding timeframeSelector) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.timeframeSelector = timeframeSelector;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
