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
import com.robinhood.ticker.TickerView;

/**
 * References to the gold home screen's views; fields are final and set once, and getRoot returns
 * rootView.
 */
public final class ActivityGoldHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutAssetBuyPriceWithButtonBinding buyPriceWithButton;

  @NonNull
  public final HomeFragmentBuySellCardBinding buySellCard;

  @NonNull
  public final AssetGraphLayoutBinding assetGraph;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A second SwipeRefreshLayout, passed as its own argument with the same type as rootView. Their
   * order in the constructor decides which one getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout innerSwipeRefresh;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredUserStocks;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding assetsIconsHeader;

  @NonNull
  public final GoldMiniWalletLayoutBinding miniWallet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomChipTabLayout chipTabs;

  @NonNull
  public final TickerView priceTicker;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 pager;

  public ActivityGoldHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull LayoutAssetBuyPriceWithButtonBinding buyPriceWithButton,
      @NonNull HomeFragmentBuySellCardBinding buySellCard,
      @NonNull AssetGraphLayoutBinding assetGraph, @NonNull AppCompatImageView headerImage,
      @NonNull ConstraintLayout contentLayout, @NonNull SwipeRefreshLayout innerSwipeRefresh,
      @NonNull AppCompatImageView shareImage,
      @NonNull LayoutUnregisteredUserStocksBinding unregisteredUserStocks,
      @NonNull LayoutAssetsIconsHeaderBinding assetsIconsHeader,
      @NonNull GoldMiniWalletLayoutBinding miniWallet, @NonNull NestedScrollView scrollView,
      @NonNull CustomChipTabLayout chipTabs, @NonNull TickerView priceTicker,
      @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buyPriceWithButton = buyPriceWithButton;
    this.buySellCard = buySellCard;
    this.assetGraph = assetGraph;
    this.headerImage = headerImage;
    this.contentLayout = contentLayout;
    this.innerSwipeRefresh = innerSwipeRefresh;
    this.shareImage = shareImage;
    this.unregisteredUserStocks = unregisteredUserStocks;
    this.assetsIconsHeader = assetsIconsHeader;
    this.miniWallet = miniWallet;
    this.scrollView = scrollView;
    this.chipTabs = chipTabs;
    this.priceTicker = priceTicker;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
