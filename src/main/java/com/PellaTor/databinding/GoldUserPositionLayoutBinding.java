package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class GoldUserPositionLayoutBinding implements ViewBinding {
    @NonNull
    public final Group positionGroup;
    @NonNull
    public final AppCompatImageView positionIcon;
    @NonNull
    public final LinearLayoutCompat positionContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView positionText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every argument has a distinct type, so passing them in the wrong order fails to compile
     * rather than binding the wrong view.
     */
    public GoldUserPositionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group positionGroup, @NonNull AppCompatImageView positionIcon, @NonNull LinearLayoutCompat positionContainer, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView positionText) {
        this.rootLayout = rootView;
        this.positionGroup = positionGroup;
        this.positionIcon = positionIcon;
        this.positionContainer = positionContainer;
        this.shimmerLayout = shimmerLayout;
        this.positionText = positionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
