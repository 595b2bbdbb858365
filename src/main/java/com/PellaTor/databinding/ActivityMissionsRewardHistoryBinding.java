package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds direct references to the views of the reward history screen so callers avoid repeated view
 * lookups. Every field is final and is assigned exactly once, in the constructor.
 */
public final class ActivityMissionsRewardHistoryBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView historyList;

    public ActivityMissionsRewardHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout containerLayout, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull RecyclerView historyList) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.shimmerLayout = shimmerLayout;
        this.historyList = historyList;
    }

    /**
     * Returns the coordinator because the ViewBinding contract exposes the outermost view of the
     * layout, not an inner container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
