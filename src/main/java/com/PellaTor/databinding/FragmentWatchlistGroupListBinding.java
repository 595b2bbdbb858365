package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the group list, its shimmer placeholder and two header icons.
 */
public final class FragmentWatchlistGroupListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * backIcon and addIcon are both AppCompatImageView. Swapping them compiles, but each click
     * handler would then land on the other icon.
     */
    public FragmentWatchlistGroupListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView addIcon, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.addIcon = addIcon;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
