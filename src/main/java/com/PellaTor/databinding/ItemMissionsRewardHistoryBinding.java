package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one reward history row. It has no factory method, so the caller supplies the views.
 */
public final class ItemMissionsRewardHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatTextView primaryTv;

    @NonNull
    public final AppCompatTextView secondaryTv;

    @NonNull
    public final AppCompatTextView tertiaryTv;

    /**
     * The root is the last argument. The three text views share a type, so their order must match
     * primary, secondary, tertiary.
     */
    public ItemMissionsRewardHistoryBinding(@NonNull AppCompatImageView iconIv,
            @NonNull AppCompatTextView primaryTv, @NonNull AppCompatTextView secondaryTv,
            @NonNull AppCompatTextView tertiaryTv, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.primaryTv = primaryTv;
        this.secondaryTv = secondaryTv;
        this.tertiaryTv = tertiaryTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
