package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Reaches the empty state and timeframe selector through nested bindings, not as separate view
 * fields here.
 */
public final class LayoutIncomeStatementDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutFinancialsEmptyStateBinding emptyStateBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutStocksTimeframeSelectorBinding timeframeSelectorBinding;

    /**
     * Both nested bindings are taken whole. Nothing checks that their roots, shimmerLayout or
     * recyclerView sit under rootLayout.
     */
    public LayoutIncomeStatementDataBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LayoutFinancialsEmptyStateBinding emptyStateBinding,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView,
            @NonNull LayoutStocksTimeframeSelectorBinding timeframeSelectorBinding) {
        this.rootLayout = rootLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.timeframeSelectorBinding = timeframeSelectorBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
