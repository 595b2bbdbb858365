package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import in.myinnos.androidscratchcard.ScratchCard;

/**
 * Holds typed references to the referral cards screen, including a scratch card view and a Lottie
 * animation view.
 */
public final class ActivityReferralCardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAction;

    /**
     * A nested binding for the cross-button header. Use headerLayout.getRoot() to reach its view.
     */
    @NonNull
    public final HeaderLayoutCrossButtonWithoutTextBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivImage1;

    @NonNull
    public final AppCompatImageView ivImage2;

    @NonNull
    public final AppCompatImageView ivImage3;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final ConstraintLayout layoutCard;

    @NonNull
    public final ConstraintLayout layoutEmpty;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final ScratchCard scratchCard;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView tvText1;

    @NonNull
    public final AppCompatTextView tvText2;

    @NonNull
    public final AppCompatTextView tvText3;

    @NonNull
    public final AppCompatTextView tvText4;

    @NonNull
    public final AppCompatTextView tvText5;

    /**
     * The argument order interleaves images and texts and differs from the field order. The five
     * tvText arguments and three ivImage arguments are interchangeable by type, so a wrong order
     * compiles silently.
     */
    public ActivityReferralCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage1, @NonNull AppCompatTextView tvText1,
            @NonNull AppCompatImageView ivImage2, @NonNull AppCompatTextView tvText2,
            @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerLayout,
            @NonNull ConstraintLayout layoutCard, @NonNull AppCompatImageView ivImage3,
            @NonNull AppCompatTextView tvText3, @NonNull ScratchCard scratchCard,
            @NonNull RecyclerView rvCards, @NonNull ConstraintLayout layoutEmpty,
            @NonNull AppCompatTextView tvText4, @NonNull AppCompatButton btnAction,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvText5,
            @NonNull LottieAnimationView lottieAnimation) {
        // Assignments store the given views with no null checks.
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.tvText1 = tvText1;
        this.ivImage2 = ivImage2;
        this.tvText2 = tvText2;
        this.headerLayout = headerLayout;
        this.layoutCard = layoutCard;
        this.ivImage3 = ivImage3;
        this.tvText3 = tvText3;
        this.scratchCard = scratchCard;
        this.rvCards = rvCards;
        this.layoutEmpty = layoutEmpty;
        this.tvText4 = tvText4;
        this.btnAction = btnAction;
        this.shimmerLayout = shimmerLayout;
        this.tvText5 = tvText5;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
