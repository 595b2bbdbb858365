/*
 * Gives typed access to the global stock home screen. inflate builds activity_global_stock_home,
 * optionally adds it to a parent, and passes the root to bind. bind checks twenty-two ids in the
 * same order the fields are declared, turning the eleven that are included layouts into their own
 * binding objects. It stops with a NullPointerException at the first id it cannot find, so only a
 * fully resolved tree reaches the private constructor. Every public field is then final and
 * non-null for the binding's lifetime.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.PellaTor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.robinhood.ticker.TickerView;

/**
 * View binding of layout/activity_global_stock_home.xml: the views the code reads, by the ids in bind().
 */
public final class ActivityGlobalStockHomeBinding implements ViewBinding {
  /**
   * Private, unlike every other field here; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivHeaderBack;

  @NonNull
  public final AppCompatTextView tvToolbarHeader;

  /**
   * Typed TickerView despite the tv prefix. If the view under tv_toolbar_price is of another type,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TickerView tvToolbarPrice;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding layoutHeaderIcon;

  @NonNull
  public final LayoutBetaFeedbackBinding layoutFeedback;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout clGlobalStockHomeMainLayout;

  @NonNull
  public final LayoutAssetGraphStocksBinding assetGraphLayout;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final CustomChipTabLayout chipTabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout clNotifications;

  /**
   * Bound from the include with id bottom_layouts. bottomLayout below is a separate
   * ConstraintLayout whose name differs by one letter.
   */
  @NonNull
  public final BottomDialogNotificationsBinding bottomLayouts;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LayoutStocksBuySellButtonBinding assetBuySellButton;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding layoutJoinNowButton;

  /**
   * bind requires every one of the state includes from here to marketReopenLayout to be in the
   * inflated tree. findViewById also finds views that are hidden or gone, so visibility does not
   * affect the lookup.
   */
  @NonNull
  public final LayoutKycVerificationNotStartedBinding kycNotStartedLayout;

  @NonNull
  public final LayoutKycUnderReviewBinding kycUnderReviewLayout;

  @NonNull
  public final LayoutKycVerificationRejectedBinding kycRejectedLayout;

  @NonNull
  public final LayoutStockSuspendedBinding stockSuspendedLayout;

  @NonNull
  public final LayoutMarketReopenBinding marketReopenLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Its 23 parameters follow the field order exactly.
   */
  private ActivityGlobalStockHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView ivHeaderBack,
      @NonNull AppCompatTextView tvToolbarHeader,
      @NonNull TickerView tvToolbarPrice,
      @NonNull LayoutAssetsIconsHeaderBinding layoutHeaderIcon,
      @NonNull LayoutBetaFeedbackBinding layoutFeedback,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout clGlobalStockHomeMainLayout,
      @NonNull LayoutAssetGraphStocksBinding assetGraphLayout,
      @NonNull AppCompatTextView tvLeverage,
      @NonNull CustomChipTabLayout chipTabs,
      @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout clNotifications,
      @NonNull BottomDialogNotificationsBinding bottomLayouts,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull LayoutStocksBuySellButtonBinding assetBuySellButton,
      @NonNull LayoutUnregisteredUserStocksBinding layoutJoinNowButton,
      @NonNull LayoutKycVerificationNotStartedBinding kycNotStartedLayout,
      @NonNull LayoutKycUnderReviewBinding kycUnderReviewLayout,
      @NonNull LayoutKycVerificationRejectedBinding kycRejectedLayout,
      @NonNull LayoutStockSuspendedBinding stockSuspendedLayout,
      @NonNull LayoutMarketReopenBinding marketReopenLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivHeaderBack = ivHeaderBack;
    this.tvToolbarHeader = tvToolbarHeader;
    this.tvToolbarPrice = tvToolbarPrice;
    this.layoutHeaderIcon = layoutHeaderIcon;
    this.layoutFeedback = layoutFeedback;
    this.swipeRefresh = swipeRefresh;
    this.clGlobalStockHomeMainLayout = clGlobalStockHomeMainLayout;
    this.assetGraphLayout = assetGraphLayout;
    this.tvLeverage = tvLeverage;
    this.chipTabs = chipTabs;
    this.pager = pager;
    this.clNotifications = clNotifications;
    this.bottomLayouts = bottomLayouts;
    this.bottomLayout = bottomLayout;
    this.assetBuySellButton = assetBuySellButton;
    this.layoutJoinNowButton = layoutJoinNowButton;
    this.kycNotStartedLayout = kycNotStartedLayout;
    this.kycUnderReviewLayout = kycUnderReviewLayout;
    this.kycRejectedLayout = kycRejectedLayout;
    this.stockSuspendedLayout = stockSuspendedLayout;
    this.marketReopenLayout = marketReopenLayout;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalStockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalStockHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the layout root rather
    // than the parent; parent is still used for LayoutParams.
    View root = inflater.inflate(R.layout.activity_global_stock_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalStockHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it tried, so the
    // error names exactly that view. For example, if app_bar_layout through tv_toolbar_price exist
    // but layout_header_icon does not, the exception names layout_header_icon and the remaining
    // seventeen ids are never checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      AppCompatImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_header;
      AppCompatTextView tvToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHeader == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_price;
      TickerView tvToolbarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarPrice == null) {
        break missingId;
      }

      id = R.id.layout_header_icon;
      View layoutHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderIcon == null) {
        break missingId;
      }
      // Include pattern: the found View is the include's root and is passed to that layout's own
      // bind, and only the nested binding is stored. Each later Layout...Binding and
      // BottomDialogNotificationsBinding repeats these two steps.
      LayoutAssetsIconsHeaderBinding binding_layoutHeaderIcon = LayoutAssetsIconsHeaderBinding.bind(layoutHeaderIcon);

      id = R.id.layout_feedback;
      View layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }
      LayoutBetaFeedbackBinding binding_layoutFeedback = LayoutBetaFeedbackBinding.bind(layoutFeedback);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.cl_global_stock_home_main_layout;
      ConstraintLayout clGlobalStockHomeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGlobalStockHomeMainLayout == null) {
        break missingId;
      }

      id = R.id.asset_graph_layout;
      View assetGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetGraphLayout == null) {
        break missingId;
      }
      LayoutAssetGraphStocksBinding binding_assetGraphLayout = LayoutAssetGraphStocksBinding.bind(assetGraphLayout);

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.chip_tabs;
      CustomChipTabLayout chipTabs = ViewBindings.findChildViewById(rootView, id);
      if (chipTabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.bottom_layouts;
      View bottomLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayouts == null) {
        break missingId;
      }
      // bottom_layouts and bottom_layout are distinct ids: this one is the include, and the next
      // lookup finds a plain ConstraintLayout.
      BottomDialogNotificationsBinding binding_bottomLayouts = BottomDialogNotificationsBinding.bind(bottomLayouts);

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.asset_buy_sell_button;
      View assetBuySellButton = ViewBindings.findChildViewById(rootView, id);
      if (assetBuySellButton == null) {
        break missingId;
      }
      LayoutStocksBuySellButtonBinding binding_assetBuySellButton = LayoutStocksBuySellButtonBinding.bind(assetBuySellButton);

      id = R.id.layout_join_now_button;
      View layoutJoinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinNowButton == null) {
        break missingId;
      }
      LayoutUnregisteredUserStocksBinding binding_layoutJoinNowButton = LayoutUnregisteredUserStocksBinding.bind(layoutJoinNowButton);

      id = R.id.kyc_not_started_layout;
      View kycNotStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycNotStartedLayout == null) {
        break missingId;
      }
      LayoutKycVerificationNotStartedBinding binding_kycNotStartedLayout = LayoutKycVerificationNotStartedBinding.bind(kycNotStartedLayout);

      id = R.id.kyc_under_review_layout;
      View kycUnderReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycUnderReviewLayout == null) {
        break missingId;
      }
      LayoutKycUnderReviewBinding binding_kycUnderReviewLayout = LayoutKycUnderReviewBinding.bind(kycUnderReviewLayout);

      id = R.id.kyc_rejected_layout;
      View kycRejectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycRejectedLayout == null) {
        break missingId;
      }
      LayoutKycVerificationRejectedBinding binding_kycRejectedLayout = LayoutKycVerificationRejectedBinding.bind(kycRejectedLayout);

      id = R.id.stock_suspended_layout;
      View stockSuspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockSuspendedLayout == null) {
        break missingId;
      }
      LayoutStockSuspendedBinding binding_stockSuspendedLayout = LayoutStockSuspendedBinding.bind(stockSuspendedLayout);

      id = R.id.market_reopen_layout;
      View marketReopenLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketReopenLayout == null) {
        break missingId;
      }
      LayoutMarketReopenBinding binding_marketReopenLayout = LayoutMarketReopenBinding.bind(marketReopenLayout);

      // Arguments line up one-to-one with the constructor's parameters. The cast requires the
      // layout root to be a LinearLayout, the type getRoot returns.
      return new ActivityGlobalStockHomeBinding((LinearLayout) rootView, appBarLayout, ivHeaderBack, tvToolbarHeader, tvToolbarPrice, binding_layoutHeaderIcon, binding_layoutFeedback, swipeRefresh, clGlobalStockHomeMainLayout, binding_assetGraphLayout, tvLeverage, chipTabs, pager, clNotifications, binding_bottomLayouts, bottomLayout, binding_assetBuySellButton, binding_layoutJoinNowButton, binding_kycNotStartedLayout, binding_kycUnderReviewLayout, binding_kycRejectedLayout, binding_stockSuspendedLayout, binding_marketReopenLayout);
    }
    // Reached only by a break; getResourceName converts the integer id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
