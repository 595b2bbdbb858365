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
import com.robinhood.ticker.TickerView;

/**
 * Holds direct references to the views of the stock home screen. Every field is final and set once
 * in the constructor; nothing here reassigns or clears them.
 */
public final class ActivityGlobalStockHomeBinding implements ViewBinding {
  /**
   * getRoot returns this view, so it is the one a caller attaches; swipeRefresh is a separate
   * field of the same type and is not what getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Fields typed as another binding, like this one, wrap an included layout; its inner views are
   * reached through that nested binding, not through this class.
   */
  @NonNull
  public final LayoutAssetGraphStocksBinding assetGraphStocks;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding assetsIconsHeader;

  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedback;

  @NonNull
  public final CustomChipTabLayout chipTabs;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LayoutKycVerificationNotStartedBinding kycNotStarted;

  @NonNull
  public final LayoutKycUnderReviewBinding kycUnderReview;

  @NonNull
  public final LayoutKycVerificationRejectedBinding kycRejected;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final BottomDialogNotificationsBinding notificationsDialog;

  @NonNull
  public final LayoutMarketReopenBinding marketReopen;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TickerView priceTicker;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutStocksBuySellButtonBinding stocksBuySellButton;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredUserStocks;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final LayoutStockSuspendedBinding stockSuspended;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView lastUpdatedText;

  @NonNull
  public final AppCompatTextView changeText;

  public ActivityGlobalStockHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutStocksBuySellButtonBinding stocksBuySellButton,
      @NonNull LayoutAssetGraphStocksBinding assetGraphStocks,
      @NonNull ConstraintLayout mainLayout, @NonNull BottomDialogNotificationsBinding notificationsDialog,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout stateLayout,
      @NonNull AppCompatImageView headerImage, @NonNull AppCompatImageView shareImage,
      @NonNull LayoutKycVerificationNotStartedBinding kycNotStarted,
      @NonNull LayoutKycVerificationRejectedBinding kycRejected,
      @NonNull LayoutKycUnderReviewBinding kycUnderReview,
      @NonNull LayoutBetaFeedbackBinding betaFeedback,
      @NonNull LayoutAssetsIconsHeaderBinding assetsIconsHeader,
      @NonNull LayoutUnregisteredUserStocksBinding unregisteredUserStocks,
      @NonNull LayoutMarketReopenBinding marketReopen,
      @NonNull LayoutStockSuspendedBinding stockSuspended,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomChipTabLayout chipTabs,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView changeText,
      @NonNull TickerView priceTicker, @NonNull AppCompatTextView lastUpdatedText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stocksBuySellButton = stocksBuySellButton;
    this.assetGraphStocks = assetGraphStocks;
    this.mainLayout = mainLayout;
    this.notificationsDialog = notificationsDialog;
    this.infoLayout = infoLayout;
    this.stateLayout = stateLayout;
    this.headerImage = headerImage;
    this.shareImage = shareImage;
    this.kycNotStarted = kycNotStarted;
    this.kycRejected = kycRejected;
    this.kycUnderReview = kycUnderReview;
    this.betaFeedback = betaFeedback;
    this.assetsIconsHeader = assetsIconsHeader;
    this.unregisteredUserStocks = unregisteredUserStocks;
    this.marketReopen = marketReopen;
    this.stockSuspended = stockSuspended;
    this.swipeRefresh = swipeRefresh;
    this.chipTabs = chipTabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.changeText = changeText;
    this.priceTicker = priceTicker;
    this.lastUpdatedText = lastUpdatedText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
