package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPocketTransactionDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final LinearLayoutCompat detailsLayout;

    @NonNull
    public final LinearLayoutCompat feesLayout;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Two ConstraintLayout and two LinearLayoutCompat parameters sit side by side. Swapping either
     * pair compiles, but makes rootLayout and summaryLayout, or detailsLayout and feesLayout,
     * point at each other's views.
     */
    public ActivityPocketTransactionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
            @NonNull LinearLayoutCompat detailsLayout, @NonNull LinearLayoutCompat feesLayout,
            @NonNull ShimmerFrameLayout loadingShimmer, @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootView;
        this.summaryLayout = summaryLayout;
        this.headerBinding = headerBinding;
        this.detailsLayout = detailsLayout;
        this.feesLayout = feesLayout;
        this.loadingShimmer = loadingShimmer;
        this.statusText = statusText;
    }

    /**
     * Returns the outer layout, never summaryLayout, even though both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
