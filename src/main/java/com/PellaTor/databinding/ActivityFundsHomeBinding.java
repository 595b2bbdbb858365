package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Rooted at a SwipeRefreshLayout, with a second one held in secondaryRefreshLayout. The two keep
 * separate refreshing state unless they are the same view. Six fields are nested bindings for
 * included layouts.
 */
public final class ActivityFundsHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutAssetBuyPriceWithButtonBinding buyPriceLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutAssetWithdrawInvestButtonBinding withdrawInvestLayout;

  @NonNull
  public final LayoutFundsGraphBinding fundsGraphLayout;

  @NonNull
  public final SwipeRefreshLayout secondaryRefreshLayout;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final LayoutAssetStatusBinding assetStatusLayout;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredStocksLayout;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding assetsIconsHeaderLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomChipTabLayout chipTabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView returnText;

  /**
   * ViewPager2 shows no page until it has an adapter. Nothing in this class links chipTabLayout to
   * the pager, so tab selection and page changes stay independent unless connected elsewhere.
   */
  @NonNull
  public final ViewPager2 contentPager;

  /**
   * Views and nested bindings share one positional list. rootView and secondaryRefreshLayout have
   * the same type and would compile if swapped, as would the three AppCompatTextView parameters.
   */
  public ActivityFundsHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutAssetBuyPriceWithButtonBinding buyPriceLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutAssetWithdrawInvestButtonBinding withdrawInvestLayout,
      @NonNull LayoutFundsGraphBinding fundsGraphLayout,
      @NonNull SwipeRefreshLayout secondaryRefreshLayout, @NonNull AppCompatImageView shareIcon,
      @NonNull AppCompatImageView infoIcon,
      @NonNull LayoutAssetStatusBinding assetStatusLayout,
      @NonNull LayoutUnregisteredUserStocksBinding unregisteredStocksLayout,
      @NonNull LayoutAssetsIconsHeaderBinding assetsIconsHeaderLayout,
      @NonNull NestedScrollView scrollView, @NonNull CustomChipTabLayout chipTabLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView balanceText,
      @NonNull AppCompatTextView returnText, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buyPriceLayout = buyPriceLayout;
    this.contentLayout = contentLayout;
    this.withdrawInvestLayout = withdrawInvestLayout;
    this.fundsGraphLayout = fundsGraphLayout;
    this.secondaryRefreshLayout = secondaryRefreshLayout;
    this.shareIcon = shareIcon;
    this.infoIcon = infoIcon;
    this.assetStatusLayout = assetStatusLayout;
    this.unregisteredStocksLayout = unregisteredStocksLayout;
    this.assetsIconsHeaderLayout = assetsIconsHeaderLayout;
    this.scrollView = scrollView;
    this.chipTabLayout = chipTabLayout;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.returnText = returnText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
