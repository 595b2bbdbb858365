package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Pairs a list with its shimmer placeholder under one FrameLayout. Toggling which one is visible
 * is left to the caller.
 */
public final class FragmentUsdYieldCalculationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public FragmentUsdYieldCalculationBinding(@NonNull FrameLayout rootFrame, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Gives only a View. Use rootFrame directly when FrameLayout calls are needed.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
