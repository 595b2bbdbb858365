package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * View references for the buy and sell confirmation screen. The root is a SwipeLayout, and a
 * second one, bottomSwipeLayout, is held alongside it.
 */
public final class ActivityUsdBuySellConfirmationBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeLayout bottomSwipeLayout;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * loadingAnimation and successAnimation are both LottieAnimationViews, and swipeLayout and
   * bottomSwipeLayout are both SwipeLayouts. A swap compiles but binds the wrong view.
   */
  public ActivityUsdBuySellConfirmationBinding(@NonNull SwipeLayout swipeLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull AppCompatImageView iconImage,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView recyclerView,
      @NonNull SwipeLayout bottomSwipeLayout, @NonNull LottieAnimationView successAnimation,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView detailText) {
    this.swipeLayout = swipeLayout;
    this.header = header;
    this.iconImage = iconImage;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
    this.bottomSwipeLayout = bottomSwipeLayout;
    this.successAnimation = successAnimation;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  /**
   * Returns swipeLayout, not bottomSwipeLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return swipeLayout;
  }

}
