package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Apart from the root and the image, every field is a nested binding for an included layout. Their
 * views are reached through those bindings, and getRoot() returns only the outer ConstraintLayout.
 */
public final class ActivityPocketDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutPocketAssetListBinding assetListLayout;

    @NonNull
    public final LayoutPocketDetailDescriptionBinding descriptionLayout;

    @NonNull
    public final AppCompatImageView pocketImage;

    @NonNull
    public final AddAssetWatchlistLayoutBinding watchlistLayout;

    @NonNull
    public final LayoutPocketBuySellBinding buySellLayout;

    @NonNull
    public final LayoutRecurringInvestmentBinding recurringLayout;

    @NonNull
    public final LayoutPocketDetailReturnsBinding returnsLayout;

    @NonNull
    public final LayoutFundUserPositionBinding positionLayout;

    /**
     * Each nested binding has its own type, so ordering mistakes among them fail to compile.
     * rootView is the only ConstraintLayout parameter.
     */
    public ActivityPocketDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutPocketAssetListBinding assetListLayout,
            @NonNull LayoutPocketDetailDescriptionBinding descriptionLayout,
            @NonNull AppCompatImageView pocketImage,
            @NonNull AddAssetWatchlistLayoutBinding watchlistLayout,
            @NonNull LayoutPocketBuySellBinding buySellLayout,
            @NonNull LayoutRecurringInvestmentBinding recurringLayout,
            @NonNull LayoutPocketDetailReturnsBinding returnsLayout,
            @NonNull LayoutFundUserPositionBinding positionLayout) {
        this.rootLayout = rootView;
        this.assetListLayout = assetListLayout;
        this.descriptionLayout = descriptionLayout;
        this.pocketImage = pocketImage;
        this.watchlistLayout = watchlistLayout;
        this.buySellLayout = buySellLayout;
        this.recurringLayout = recurringLayout;
        this.returnsLayout = returnsLayout;
        this.positionLayout = positionLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
