package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.PellaTor.R;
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
  public final AppBarLayout appBarLayout;

  /**
   * Fields typed as another binding, like this one, wrap an included layout; its inner views are
   * reached through that nested binding, not through this class.
   */
  @NonNull
  public final LayoutAssetGraphStocksBinding assetGraphLayout;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding layoutHeaderIcon;

  @NonNull
  public final LayoutBetaFeedbackBinding layoutFeedback;

  @NonNull
  public final CustomChipTabLayout chipTabs;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LayoutKycVerificationNotStartedBinding kycNotStarted;

  @NonNull
  public final LayoutKycUnderReviewBinding kycUnderReview;

  @NonNull
  public final LayoutKycVerificationRejectedBinding kycRejected;

  @NonNull
  public final ConstraintLayout clGlobalStockHomeMainLayout;

  @NonNull
  public final BottomDialogNotificationsBinding notificationsDialog;

  @NonNull
  public final LayoutMarketReopenBinding marketReopenLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TickerView priceTicker;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView ivHeaderBack;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutStocksBuySellButtonBinding assetBuySellButton;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredUserStocks;

  @NonNull
  public final ConstraintLayout kycNotStartedLayout;

  @NonNull
  public final LayoutStockSuspendedBinding layoutJoinNowButton;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final AppCompatTextView tvToolbarPrice;

  @NonNull
  public final AppCompatTextView lastUpdatedText;

  @NonNull
  public final AppCompatTextView tvToolbarHeader;

  @NonNull
  public final ConstraintLayout kycRejectedLayout;

  @NonNull
  public final ConstraintLayout kycUnderReviewLayout;

  @NonNull
  public final ConstraintLayout stockSuspendedLayout;

  public ActivityGlobalStockHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutStocksBuySellButtonBinding assetBuySellButton,
      @NonNull LayoutAssetGraphStocksBinding assetGraphLayout,
      @NonNull ConstraintLayout clGlobalStockHomeMainLayout, @NonNull BottomDialogNotificationsBinding notificationsDialog,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout kycNotStartedLayout,
      @NonNull AppCompatImageView ivHeaderBack, @NonNull AppCompatImageView shareImage,
      @NonNull LayoutKycVerificationNotStartedBinding kycNotStarted,
      @NonNull LayoutKycVerificationRejectedBinding kycRejected,
      @NonNull LayoutKycUnderReviewBinding kycUnderReview,
      @NonNull LayoutBetaFeedbackBinding layoutFeedback,
      @NonNull LayoutAssetsIconsHeaderBinding layoutHeaderIcon,
      @NonNull LayoutUnregisteredUserStocksBinding unregisteredUserStocks,
      @NonNull LayoutMarketReopenBinding marketReopenLayout,
      @NonNull LayoutStockSuspendedBinding layoutJoinNowButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomChipTabLayout chipTabs,
      @NonNull AppCompatTextView tvToolbarPrice, @NonNull AppCompatTextView tvLeverage,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView tvToolbarHeader,
      @NonNull TickerView priceTicker, @NonNull AppCompatTextView lastUpdatedText,
      @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout kycRejectedLayout,
      @NonNull ConstraintLayout kycUnderReviewLayout,
      @NonNull ConstraintLayout stockSuspendedLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.assetBuySellButton = assetBuySellButton;
    this.assetGraphLayout = assetGraphLayout;
    this.clGlobalStockHomeMainLayout = clGlobalStockHomeMainLayout;
    this.notificationsDialog = notificationsDialog;
    this.bottomLayout = bottomLayout;
    this.kycNotStartedLayout = kycNotStartedLayout;
    this.ivHeaderBack = ivHeaderBack;
    this.shareImage = shareImage;
    this.kycNotStarted = kycNotStarted;
    this.kycRejected = kycRejected;
    this.kycUnderReview = kycUnderReview;
    this.layoutFeedback = layoutFeedback;
    this.layoutHeaderIcon = layoutHeaderIcon;
    this.unregisteredUserStocks = unregisteredUserStocks;
    this.marketReopenLayout = marketReopenLayout;
    this.layoutJoinNowButton = layoutJoinNowButton;
    this.swipeRefresh = swipeRefresh;
    this.chipTabs = chipTabs;
    this.tvToolbarPrice = tvToolbarPrice;
    this.tvLeverage = tvLeverage;
    this.priceText = priceText;
    this.tvToolbarHeader = tvToolbarHeader;
    this.priceTicker = priceTicker;
    this.lastUpdatedText = lastUpdatedText;
    this.pager = pager;
    this.kycRejectedLayout = kycRejectedLayout;
    this.kycUnderReviewLayout = kycUnderReviewLayout;
    this.stockSuspendedLayout = stockSuspendedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalStockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_global_stock_home, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalStockHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.asset_graph_layout;
      View assetGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetGraphLayout == null) {
        break missingId;
      }
      LayoutAssetGraphStocksBinding binding_assetGraphLayout = LayoutAssetGraphStocksBinding.bind(assetGraphLayout);

      id = R.id.layout_header_icon;
      View layoutHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderIcon == null) {
        break missingId;
      }
      LayoutAssetsIconsHeaderBinding binding_layoutHeaderIcon = LayoutAssetsIconsHeaderBinding.bind(layoutHeaderIcon);

      id = R.id.layout_feedback;
      View layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }
      LayoutBetaFeedbackBinding binding_layoutFeedback = LayoutBetaFeedbackBinding.bind(layoutFeedback);

      id = R.id.chip_tabs;
      CustomChipTabLayout chipTabs = ViewBindings.findChildViewById(rootView, id);
      if (chipTabs == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.kyc_not_started;
      View kycNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (kycNotStarted == null) {
        break missingId;
      }
      LayoutKycVerificationNotStartedBinding binding_kycNotStarted = LayoutKycVerificationNotStartedBinding.bind(kycNotStarted);

      id = R.id.kyc_under_review;
      View kycUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (kycUnderReview == null) {
        break missingId;
      }
      LayoutKycUnderReviewBinding binding_kycUnderReview = LayoutKycUnderReviewBinding.bind(kycUnderReview);

      id = R.id.kyc_rejected;
      View kycRejected = ViewBindings.findChildViewById(rootView, id);
      if (kycRejected == null) {
        break missingId;
      }
      LayoutKycVerificationRejectedBinding binding_kycRejected = LayoutKycVerificationRejectedBinding.bind(kycRejected);

      id = R.id.cl_global_stock_home_main_layout;
      ConstraintLayout clGlobalStockHomeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGlobalStockHomeMainLayout == null) {
        break missingId;
      }

      id = R.id.notifications_dialog;
      View notificationsDialog = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDialog == null) {
        break missingId;
      }
      BottomDialogNotificationsBinding binding_notificationsDialog = BottomDialogNotificationsBinding.bind(notificationsDialog);

      id = R.id.market_reopen_layout;
      View marketReopenLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketReopenLayout == null) {
        break missingId;
      }
      LayoutMarketReopenBinding binding_marketReopenLayout = LayoutMarketReopenBinding.bind(marketReopenLayout);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.price_ticker;
      TickerView priceTicker = ViewBindings.findChildViewById(rootView, id);
      if (priceTicker == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      AppCompatImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.asset_buy_sell_button;
      View assetBuySellButton = ViewBindings.findChildViewById(rootView, id);
      if (assetBuySellButton == null) {
        break missingId;
      }
      LayoutStocksBuySellButtonBinding binding_assetBuySellButton = LayoutStocksBuySellButtonBinding.bind(assetBuySellButton);

      id = R.id.unregistered_user_stocks;
      View unregisteredUserStocks = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredUserStocks == null) {
        break missingId;
      }
      LayoutUnregisteredUserStocksBinding binding_unregisteredUserStocks = LayoutUnregisteredUserStocksBinding.bind(unregisteredUserStocks);

      id = R.id.kyc_not_started_layout;
      ConstraintLayout kycNotStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycNotStartedLayout == null) {
        break missingId;
      }

      id = R.id.layout_join_now_button;
      View layoutJoinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinNowButton == null) {
        break missingId;
      }
      LayoutStockSuspendedBinding binding_layoutJoinNowButton = LayoutStockSuspendedBinding.bind(layoutJoinNowButton);

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_price;
      AppCompatTextView tvToolbarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarPrice == null) {
        break missingId;
      }

      id = R.id.last_updated_text;
      AppCompatTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_header;
      AppCompatTextView tvToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHeader == null) {
        break missingId;
      }

      id = R.id.kyc_rejected_layout;
      ConstraintLayout kycRejectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycRejectedLayout == null) {
        break missingId;
      }

      id = R.id.kyc_under_review_layout;
      ConstraintLayout kycUnderReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycUnderReviewLayout == null) {
        break missingId;
      }

      id = R.id.stock_suspended_layout;
      ConstraintLayout stockSuspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockSuspendedLayout == null) {
        break missingId;
      }
      return new ActivityGlobalStockHomeBinding((SwipeRefreshLayout) rootView, appBarLayout, binding_assetBuySellButton, binding_assetGraphLayout, clGlobalStockHomeMainLayout, binding_notificationsDialog, bottomLayout, kycNotStartedLayout, ivHeaderBack, shareImage, binding_kycNotStarted, binding_kycRejected, binding_kycUnderReview, binding_layoutFeedback, binding_layoutHeaderIcon, binding_unregisteredUserStocks, binding_marketReopenLayout, binding_layoutJoinNowButton, swipeRefresh, chipTabs, tvToolbarPrice, tvLeverage, priceText, tvToolbarHeader, priceTicker, lastUpdatedText, pager, kycRejectedLayout, kycUnderReviewLayout, stockSuspendedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
