package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the KYC onboarding views.
 */
public final class FragmentGssKycOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  /**
   * This is a ShimmerFrameLayout used as a loading placeholder. It is a separate view from
   * contentLayout, so each needs its own visibility handling.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View dividerView;

  /**
   * Arguments are positional. startButton and skipButton are both AppCompatButton, and rootView
   * and contentLayout are both ConstraintLayout. Swapping either pair compiles but reverses their
   * roles.
   */
  public FragmentGssKycOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton startButton, @NonNull AppCompatButton skipButton,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull ShimmerFrameLayout shimmerLoading,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.skipButton = skipButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.optionsLayout = optionsLayout;
    this.shimmerLoading = shimmerLoading;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
