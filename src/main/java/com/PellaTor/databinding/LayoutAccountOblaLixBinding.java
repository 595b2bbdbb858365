/*
 * Keeps direct references to the twelve views of a membership row, root included, so code can
 * update the row without searching the view tree again. It has no static bind method: a caller
 * finds each view itself and hands them all to the public constructor, which stores them
 * unchanged, and getRoot then returns whatever was passed first.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The membership row of the profile screen, built by ActivityProfileBinding.
 */
public final class LayoutAccountOblaLixBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; nothing checks that the other eleven views actually sit inside
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonView;

  @NonNull
  public final ConstraintLayout clOblaLixBannerOld;

  @NonNull
  public final CardView clRegularUserInvestmentInfo;

  @NonNull
  public final AppCompatImageView ivInfoTotalInvestment;

  @NonNull
  public final ShimmerFrameLayout plaungPlusShimmerLayout;

  @NonNull
  public final ProgressBar progressBarOblaLix;

  @NonNull
  public final AppCompatTextView tvButtonText;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInvestmentValue;

  @NonNull
  public final AppCompatTextView tvInvestmentTitle;

  @NonNull
  public final AppCompatTextView tvUserType;

  public LayoutAccountOblaLixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonView, @NonNull ConstraintLayout clOblaLixBannerOld,
      @NonNull CardView clRegularUserInvestmentInfo,
      @NonNull AppCompatImageView ivInfoTotalInvestment,
      @NonNull ShimmerFrameLayout plaungPlusShimmerLayout, @NonNull ProgressBar progressBarOblaLix,
      @NonNull AppCompatTextView tvButtonText, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvInvestmentValue, @NonNull AppCompatTextView tvInvestmentTitle,
      @NonNull AppCompatTextView tvUserType) {
    this.rootView = rootView;
    this.clButtonView = clButtonView;
    this.clOblaLixBannerOld = clOblaLixBannerOld;
    this.clRegularUserInvestmentInfo = clRegularUserInvestmentInfo;
    this.ivInfoTotalInvestment = ivInfoTotalInvestment;
    this.plaungPlusShimmerLayout = plaungPlusShimmerLayout;
    this.progressBarOblaLix = progressBarOblaLix;
    this.tvButtonText = tvButtonText;
    this.tvDescription = tvDescription;
    this.tvInvestmentValue = tvInvestmentValue;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
