package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View references for the top-up confirmation screen. The root is itself a SwipeLayout, and a
 * second SwipeLayout, bottomSwipeLayout, is held alongside it.
 */
public final class ActivityTopUpConfirmationBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeLayout bottomSwipeLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Two LottieAnimationViews and two SwipeLayouts appear among the arguments. Because each pair
   * shares a type, swapping one compiles but drives the wrong animation or swipe area.
   */
  public ActivityTopUpConfirmationBinding(@NonNull SwipeLayout swipeLayout,
      @NonNull HeaderLayoutBackButtonTextStartBinding header, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView successAnimation,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeLayout bottomSwipeLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView detailText) {
    this.swipeLayout = swipeLayout;
    this.header = header;
    this.iconImage = iconImage;
    this.buttonContainer = buttonContainer;
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.successAnimation = successAnimation;
    this.shimmerLayout = shimmerLayout;
    this.bottomSwipeLayout = bottomSwipeLayout;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  /**
   * Returns swipeLayout, not bottomSwipeLayout. Set this one as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return swipeLayout;
  }

}
