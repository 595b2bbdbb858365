package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ItemWalletTotalBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references, rather than
   * a view of its own.
   */
  @NonNull
  public final Group grpWardManagedAccountWarning;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivQuestionMarkOne;

  @NonNull
  public final AppCompatImageView ivQuestionMarkTwo;

  @NonNull
  public final AppCompatImageView ivQuestionMarkZero;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final ConstraintLayout personalBalancesLayout;

  @NonNull
  public final TabLayout tabWalletType;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvTotalMoneyBalance;

  @NonNull
  public final ShimmerFrameLayout walletBalanceShimmerLayout;

  /**
   * Arguments are positional. The five AppCompatImageView parameters share one type, so swapping
   * two compiles but binds the wrong icons.
   */
  public ItemWalletTotalBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grpWardManagedAccountWarning, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivQuestionMarkOne,
      @NonNull AppCompatImageView ivQuestionMarkTwo,
      @NonNull AppCompatImageView ivQuestionMarkZero, @NonNull AppCompatImageView ivRefresh,
      @NonNull ConstraintLayout personalBalancesLayout, @NonNull TabLayout tabWalletType,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvTotalMoneyBalance,
      @NonNull ShimmerFrameLayout walletBalanceShimmerLayout) {
    this.rootView = rootView;
    this.grpWardManagedAccountWarning = grpWardManagedAccountWarning;
    this.ivArrow = ivArrow;
    this.ivQuestionMarkOne = ivQuestionMarkOne;
    this.ivQuestionMarkTwo = ivQuestionMarkTwo;
    this.ivQuestionMarkZero = ivQuestionMarkZero;
    this.ivRefresh = ivRefresh;
    this.personalBalancesLayout = personalBalancesLayout;
    this.tabWalletType = tabWalletType;
    this.tvHeading = tvHeading;
    this.tvTotalMoneyBalance = tvTotalMoneyBalance;
    this.walletBalanceShimmerLayout = walletBalanceShimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
