package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of a mission detail row. It has no factory method, so callers pass every view
 * themselves.
 */
public final class ItemMissionsDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView quaternaryTv;

    @NonNull
    public final AppCompatTextView secondaryTv;

    @NonNull
    public final AppCompatTextView tertiaryTv;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * quaternaryTv comes before secondaryTv and tertiaryTv. All four text views share a type, so a
     * misordered call compiles silently.
     */
    public ItemMissionsDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconIv, @NonNull LinearProgressIndicator progressBar,
            @NonNull AppCompatTextView quaternaryTv, @NonNull AppCompatTextView secondaryTv,
            @NonNull AppCompatTextView tertiaryTv, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.progressBar = progressBar;
        this.quaternaryTv = quaternaryTv;
        this.secondaryTv = secondaryTv;
        this.tertiaryTv = tertiaryTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
