package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the FAQ screen's header, list and loading shimmer under one root.
 */
public final class FragmentUsdYieldFaqsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Takes recyclerView before headerLayout, the reverse of the field order. Because the two
     * types differ, passing them the other way round fails to compile rather than binding the
     * wrong view.
     */
    public FragmentUsdYieldFaqsBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
