package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Most sections here are nested bindings: a total balance, two cash wallet items, a leverage card
 * and a bottom banner, all within a swipe refresh and a scroll view.
 */
public final class FragmentBalanceWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemWalletBottomBannerBinding bottomBanner;

  /**
   * cashWallet1 and cashWallet2 share the ItemCashWalletViewBinding type but are separate
   * instances, so updating one leaves the other unchanged.
   */
  @NonNull
  public final ItemCashWalletViewBinding cashWallet1;

  @NonNull
  public final LayoutWalletLeverageBalanceCardBinding leverageCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ItemCashWalletViewBinding cashWallet2;

  @NonNull
  public final ItemWalletTotalBalanceBinding totalBalance;

  /**
   * cashWallet1 and cashWallet2 have the same type, so swapping these two arguments compiles but
   * binds each wallet to the other's views.
   */
  public FragmentBalanceWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemWalletBottomBannerBinding bottomBanner,
      @NonNull ItemCashWalletViewBinding cashWallet1,
      @NonNull LayoutWalletLeverageBalanceCardBinding leverageCard,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatTextView textView,
      @NonNull ItemCashWalletViewBinding cashWallet2,
      @NonNull ItemWalletTotalBalanceBinding totalBalance) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.cashWallet1 = cashWallet1;
    this.leverageCard = leverageCard;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.cashWallet2 = cashWallet2;
    this.totalBalance = totalBalance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
