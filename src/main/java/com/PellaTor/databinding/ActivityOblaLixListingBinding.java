package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityOblaLixListingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The header views live inside this nested binding rather than as direct fields.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final RecyclerView listingList;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final ShimmerFrameLayout listShimmer;

    /**
     * The two shimmer parameters have the same type. Passing them in the wrong order compiles and
     * silently swaps which shimmer each field controls.
     */
    public ActivityOblaLixListingBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
            @NonNull RecyclerView listingList, @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull ShimmerFrameLayout listShimmer) {
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.listingList = listingList;
        this.loadingShimmer = loadingShimmer;
        this.listShimmer = listShimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
