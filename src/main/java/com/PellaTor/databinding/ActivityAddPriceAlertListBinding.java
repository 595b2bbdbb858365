package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the views of the price-alert list screen. All are set once in the
 * constructor.
 */
public final class ActivityAddPriceAlertListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final AppCompatTextView emptyText;
    /**
     * loadingShimmer and alertList are separate views, so showing one does not hide the other by
     * itself.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final RecyclerView alertList;
    /**
     * tabLayout is the app's own chip tab view, not a platform widget.
     */
    @NonNull
    public final CustomChipTabLayout tabLayout;

    /**
     * Arguments are stored in the order given. Swapping two arguments of the same type compiles
     * but binds the wrong view.
     */
    public ActivityAddPriceAlertListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatEditText searchInput,
                                             @NonNull AppCompatTextView titleText,
                                             @NonNull AppCompatImageView backIcon,
                                             @NonNull AppCompatImageView closeIcon,
                                             @NonNull AppCompatImageView addIcon,
                                             @NonNull AppCompatTextView emptyText,
                                             @NonNull ShimmerFrameLayout loadingShimmer,
                                             @NonNull RecyclerView alertList,
                                             @NonNull CustomChipTabLayout tabLayout) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.addIcon = addIcon;
        this.emptyText = emptyText;
        this.loadingShimmer = loadingShimmer;
        this.alertList = alertList;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
