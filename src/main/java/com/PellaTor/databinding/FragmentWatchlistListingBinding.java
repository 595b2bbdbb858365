package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps contentLayout and emptyLayout side by side. Which one shows, and when the shimmer runs, is
 * decided outside this class.
 */
public final class FragmentWatchlistListingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Takes 13 arguments with four AppCompatImageViews and three AppCompatTextViews. iconThree
     * comes after titleText, not beside the other icons, so match by parameter name when calling.
     */
    public FragmentWatchlistListingBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backIcon, @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconThree, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.iconThree = iconThree;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
