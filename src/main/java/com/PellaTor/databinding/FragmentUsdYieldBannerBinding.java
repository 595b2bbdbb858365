package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per banner view so callers avoid repeated view lookups. Every field is final
 * and set once in the constructor, so a binding never points at a different view later.
 */
public final class FragmentUsdYieldBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView secondaryImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public FragmentUsdYieldBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout bannerContainer, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView secondaryImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.bannerContainer = bannerContainer;
        this.iconImage = iconImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the outer rootLayout, not bannerContainer. Attaching getRoot attaches the whole
     * banner.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
