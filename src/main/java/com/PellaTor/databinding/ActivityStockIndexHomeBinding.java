package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds direct references to every view of the stock index home screen, so callers reach them
 * without lookups by id. All fields are final and non-null, and they are fixed once at
 * construction.
 */
public final class ActivityStockIndexHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootSwipeRefresh;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutAssetBuyPriceWithButtonBinding buyPriceWithButton;

  @NonNull
  public final AssetGraphLayoutStockIndexBinding assetGraph;

  @NonNull
  public final LayoutAssetBuySellButtonBinding buySellButtons;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * This is a second SwipeRefreshLayout next to the root one. Code that toggles a refresh spinner
   * must pick the right one of the two.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final LayoutKycVerificationNotStartedBinding kycNotStarted;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredStocks;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding assetsIconsHeader;

  @NonNull
  public final CustomChipTabLayout chipTabs;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored only by name, so each view must go in its declared slot. The two
   * SwipeRefreshLayouts, two ConstraintLayouts and two image views share types, so swapping them
   * raises no compile error.
   */
  public ActivityStockIndexHomeBinding(@NonNull SwipeRefreshLayout rootSwipeRefresh,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutAssetBuyPriceWithButtonBinding buyPriceWithButton,
      @NonNull AssetGraphLayoutStockIndexBinding assetGraph,
      @NonNull LayoutAssetBuySellButtonBinding buySellButtons, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout bottomLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatImageView secondaryIcon,
      @NonNull LayoutKycVerificationNotStartedBinding kycNotStarted,
      @NonNull LayoutUnregisteredUserStocksBinding unregisteredStocks,
      @NonNull LayoutAssetsIconsHeaderBinding assetsIconsHeader, @NonNull CustomChipTabLayout chipTabs,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull ViewPager2 viewPager) {
    this.rootSwipeRefresh = rootSwipeRefresh;
    this.appBarLayout = appBarLayout;
    this.buyPriceWithButton = buyPriceWithButton;
    this.assetGraph = assetGraph;
    this.buySellButtons = buySellButtons;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.swipeRefresh = swipeRefresh;
    this.secondaryIcon = secondaryIcon;
    this.kycNotStarted = kycNotStarted;
    this.unregisteredStocks = unregisteredStocks;
    this.assetsIconsHeader = assetsIconsHeader;
    this.chipTabs = chipTabs;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  /**
   * The root is rootSwipeRefresh, the outermost view. Pass this one to setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootSwipeRefresh;
  }

}
