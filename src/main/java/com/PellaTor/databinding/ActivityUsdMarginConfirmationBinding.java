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
 * Both swipeLayout and confirmSwipeLayout are SwipeLayout. getRoot returns swipeLayout, the root,
 * not the confirm one.
 */
public final class ActivityUsdMarginConfirmationBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final SwipeLayout confirmSwipeLayout;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Order matters for same-typed pairs: the root swipe layout is first and the confirm swipe
   * layout fifth, the loading animation fourth and the success animation seventh. Swapping either
   * pair compiles but binds the wrong view.
   */
  public ActivityUsdMarginConfirmationBinding(@NonNull SwipeLayout swipeLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull AppCompatImageView iconImage, @NonNull LottieAnimationView loadingAnimation,
      @NonNull RecyclerView itemsRecyclerView, @NonNull SwipeLayout confirmSwipeLayout,
      @NonNull LottieAnimationView successAnimation, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView descriptionText) {
    this.swipeLayout = swipeLayout;
    this.headerBinding = headerBinding;
    this.iconImage = iconImage;
    this.loadingAnimation = loadingAnimation;
    this.itemsRecyclerView = itemsRecyclerView;
    this.confirmSwipeLayout = confirmSwipeLayout;
    this.successAnimation = successAnimation;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return swipeLayout;
  }

}
