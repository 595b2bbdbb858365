package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the cash-out confirmation screen. Its root is a SwipeLayout, not a
 * ConstraintLayout.
 */
public final class ActivityCashOutConfirmationBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final HeaderLayoutBackButtonTextStartBinding headerBinding;
    @NonNull
    public final LinearLayoutCompat detailsLayout;
    /**
     * successAnimation and loadingAnimation are separate Lottie views, each started and stopped on
     * its own.
     */
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    /**
     * confirmSwipe is a second SwipeLayout, separate from the root swipeLayout.
     */
    @NonNull
    public final SwipeLayout confirmSwipe;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView feeText;
    @NonNull
    public final AppCompatTextView totalText;

    /**
     * The compleeteLayout argument is stored as contentLayout. Callers must pass the root
     * SwipeLayout first, since getRoot returns it.
     */
    public ActivityCashOutConfirmationBinding(@NonNull SwipeLayout swipeLayout,
                                               @NonNull HeaderLayoutBackButtonTextStartBinding headerBinding,
                                               @NonNull LinearLayoutCompat detailsLayout,
                                               @NonNull LottieAnimationView successAnimation,
                                               @NonNull ConstraintLayout compleeteLayout,
                                               @NonNull LottieAnimationView loadingAnimation,
                                               @NonNull ShimmerFrameLayout loadingShimmer,
                                               @NonNull SwipeLayout confirmSwipe,
                                               @NonNull AppCompatTextView amountText,
                                               @NonNull AppCompatTextView feeText,
                                               @NonNull AppCompatTextView totalText) {
        this.swipeLayout = swipeLayout;
        this.headerBinding = headerBinding;
        this.detailsLayout = detailsLayout;
        this.successAnimation = successAnimation;
        // contentLayout is stored under a different name than its argument, so searches by
        // argument name will not find the field.
        this.contentLayout = compleeteLayout;
        this.loadingAnimation = loadingAnimation;
        this.loadingShimmer = loadingShimmer;
        this.confirmSwipe = confirmSwipe;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return swipeLayout;
    }
}
