package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds every view the price alert screen exposes. All fields are final, set once, and not checked
 * for null.
 */
public final class ActivityPriceAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final AppCompatImageView alertImage;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final AppCompatButton addButton;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    /**
     * This is a nested binding for an included progress layout, so its views are reached through
     * it.
     */
    @NonNull
    public final ProgressBarFrameBinding progressBinding;

    @NonNull
    public final RecyclerView alertList;

    @NonNull
    public final CustomChipTabLayout chipTabs;

    @NonNull
    public final TextView emptyText;

    /**
     * After the root there are six ConstraintLayout parameters and two image views, all
     * interchangeable to the compiler. Keep exactly this order, or fields such as emptyLayout and
     * listLayout will bind the wrong containers with no error.
     */
    public ActivityPriceAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout emptyLayout,
            @NonNull AppCompatImageView alertImage, @NonNull ConstraintLayout filterLayout,
            @NonNull ConstraintLayout sortLayout, @NonNull ConstraintLayout tabContainer,
            @NonNull AppCompatButton addButton, @NonNull AppCompatImageView closeImage,
            @NonNull ConstraintLayout listLayout, @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull ProgressBarFrameBinding progressBinding, @NonNull RecyclerView alertList,
            @NonNull CustomChipTabLayout chipTabs, @NonNull TextView emptyText) {
        this.rootLayout = rootView;
        this.bodyLayout = bodyLayout;
        this.emptyLayout = emptyLayout;
        this.alertImage = alertImage;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.tabContainer = tabContainer;
        this.addButton = addButton;
        this.closeImage = closeImage;
        this.listLayout = listLayout;
        this.loadingShimmer = loadingShimmer;
        this.progressBinding = progressBinding;
        this.alertList = alertList;
        this.chipTabs = chipTabs;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
