package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the completion screen.
 */
public final class ActivityStockIndexCompletedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * layoutUnitPrice is a nested binding. Its view is reached through getRoot().
     */
    @NonNull
    public final LayoutGlobalStockUnitPriceBinding layoutUnitPrice;

    @NonNull
    public final AppCompatTextView tvLabel1;

    @NonNull
    public final AppCompatTextView tvLabel2;

    /**
     * tvLabel1 and tvLabel2 share a type, so passing them in the wrong order compiles but swaps
     * the labels.
     */
    public ActivityStockIndexCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivIcon,
            @NonNull LayoutGlobalStockUnitPriceBinding layoutUnitPrice,
            @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvLabel2) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ivIcon = ivIcon;
        this.layoutUnitPrice = layoutUnitPrice;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
