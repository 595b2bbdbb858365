/*
 * Holds the root and six child views, two of them Lottie animation views, for a layout whose views
 * must be supplied by the caller. No inflate or bind method exists, so the constructor is the only
 * way to build it and no lookup or id check takes place.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemSynoRioNuxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * animationView and secondAnimationView are LottieAnimationView instances from the Airbnb
     * Lottie library.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LottieAnimationView secondAnimationView;

    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final View view2;
    @NonNull
    public final View viewArrowLine;

    /**
     * Views are stored exactly as passed; animationView and secondAnimationView share a type, as
     * do view2 and viewArrowLine, so swapping either pair compiles.
     */
    public ItemSynoRioNuxBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView imageView,
            @NonNull LottieAnimationView secondAnimationView,
            @NonNull AppCompatTextView textView, @NonNull View view2,
            @NonNull View viewArrowLine) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.secondAnimationView = secondAnimationView;
        this.textView = textView;
        this.view2 = view2;
        this.viewArrowLine = viewArrowLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
