package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The root here is a SwipeRefreshLayout, not a ConstraintLayout like most sibling screens. Code
 * that casts getRoot() or sets layout params on it must use that type.
 */
public final class ActivityCryptoHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * animationView and emptyAnimationView are two separate Lottie views. Playing, pausing or hiding
   * one has no effect on the other.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Fields typed ...Binding, starting here, hold nested binding objects rather than views. Their
   * views are reached through each binding's own fields.
   */
  @NonNull
  public final LayoutAssetBuyPriceWithButtonBinding buyPriceBinding;

  @NonNull
  public final LayoutAssetBuySellButtonBinding buySellButtonBinding;

  @NonNull
  public final LayoutAssetGraphCryptoBinding graphBinding;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LayoutStockNotificationTurnedOnBinding notificationBinding;

  @NonNull
  public final LayoutStockComingSoonBinding comingSoonBinding;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LottieAnimationView emptyAnimationView;

  @NonNull
  public final AppCompatImageView searchImageView;

  @NonNull
  public final AppCompatImageView notificationImageView;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatImageView helpImageView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final LayoutKycPendingBinding kycPendingBinding;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredStocksBinding;

  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedbackBinding;

  @NonNull
  public final LayoutTradingButtonStatesBinding tradingButtonStatesBinding;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a second SwipeRefreshLayout, distinct from rootView. Each keeps its own listener and
   * refreshing state, so ending a refresh on one does not stop the indicator on the other.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefreshLayout;

  @NonNull
  public final LayoutSwitchProModeBinding switchProModeBinding;

  @NonNull
  public final CustomChipTabLayout chipTabLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView changeTextView;

  @NonNull
  public final AppCompatTextView labelTextView;

  /**
   * This is a ViewPager2, which takes a RecyclerView.Adapter. The onboarding screen uses the older
   * ViewPager, so adapters cannot be shared between the two.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Everything is assigned as passed, without null checks. Several runs of same-typed parameters
   * (five image views, five text views) would accept a swapped argument without a compile error.
   */
  public ActivityCryptoHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutAssetBuyPriceWithButtonBinding buyPriceBinding,
      @NonNull LayoutAssetBuySellButtonBinding buySellButtonBinding,
      @NonNull LayoutAssetGraphCryptoBinding graphBinding, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull LayoutStockNotificationTurnedOnBinding notificationBinding,
      @NonNull LayoutStockComingSoonBinding comingSoonBinding,
      @NonNull AppCompatImageView backImageView,
      @NonNull LottieAnimationView emptyAnimationView, @NonNull AppCompatImageView searchImageView,
      @NonNull AppCompatImageView notificationImageView,
      @NonNull AppCompatImageView profileImageView, @NonNull AppCompatImageView helpImageView,
      @NonNull AppCompatImageView infoImageView, @NonNull LayoutKycPendingBinding kycPendingBinding,
      @NonNull LayoutUnregisteredUserStocksBinding unregisteredStocksBinding,
      @NonNull LayoutBetaFeedbackBinding betaFeedbackBinding,
      @NonNull LayoutTradingButtonStatesBinding tradingButtonStatesBinding,
      @NonNull LinearLayout contentLinearLayout, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout innerRefreshLayout,
      @NonNull LayoutSwitchProModeBinding switchProModeBinding,
      @NonNull CustomChipTabLayout chipTabLayout, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatTextView changeTextView, @NonNull AppCompatTextView labelTextView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.buyPriceBinding = buyPriceBinding;
    this.buySellButtonBinding = buySellButtonBinding;
    this.graphBinding = graphBinding;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.notificationBinding = notificationBinding;
    this.comingSoonBinding = comingSoonBinding;
    this.backImageView = backImageView;
    this.emptyAnimationView = emptyAnimationView;
    this.searchImageView = searchImageView;
    this.notificationImageView = notificationImageView;
    this.profileImageView = profileImageView;
    this.helpImageView = helpImageView;
    this.infoImageView = infoImageView;
    this.kycPendingBinding = kycPendingBinding;
    this.unregisteredStocksBinding = unregisteredStocksBinding;
    this.betaFeedbackBinding = betaFeedbackBinding;
    this.tradingButtonStatesBinding = tradingButtonStatesBinding;
    this.contentLinearLayout = contentLinearLayout;
    this.scrollView = scrollView;
    this.innerRefreshLayout = innerRefreshLayout;
    this.switchProModeBinding = switchProModeBinding;
    this.chipTabLayout = chipTabLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.changeTextView = changeTextView;
    this.labelTextView = labelTextView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the outer SwipeRefreshLayout, not innerRefreshLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
