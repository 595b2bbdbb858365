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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.PellaTor.R;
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
  public final AppCompatImageView ivAnim;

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
      @NonNull AppCompatImageView ivAnim,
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
    this.ivAnim = ivAnim;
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

  @NonNull
  public static ActivityCryptoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buy_price_binding;
      View buyPriceBinding = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceBinding == null) {
        break missingId;
      }
      LayoutAssetBuyPriceWithButtonBinding binding_buyPriceBinding = LayoutAssetBuyPriceWithButtonBinding.bind(buyPriceBinding);

      id = R.id.buy_sell_button_binding;
      View buySellButtonBinding = ViewBindings.findChildViewById(rootView, id);
      if (buySellButtonBinding == null) {
        break missingId;
      }
      LayoutAssetBuySellButtonBinding binding_buySellButtonBinding = LayoutAssetBuySellButtonBinding.bind(buySellButtonBinding);

      id = R.id.graph_binding;
      View graphBinding = ViewBindings.findChildViewById(rootView, id);
      if (graphBinding == null) {
        break missingId;
      }
      LayoutAssetGraphCryptoBinding binding_graphBinding = LayoutAssetGraphCryptoBinding.bind(graphBinding);

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.notification_binding;
      View notificationBinding = ViewBindings.findChildViewById(rootView, id);
      if (notificationBinding == null) {
        break missingId;
      }
      LayoutStockNotificationTurnedOnBinding binding_notificationBinding = LayoutStockNotificationTurnedOnBinding.bind(notificationBinding);

      id = R.id.coming_soon_binding;
      View comingSoonBinding = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonBinding == null) {
        break missingId;
      }
      LayoutStockComingSoonBinding binding_comingSoonBinding = LayoutStockComingSoonBinding.bind(comingSoonBinding);

      id = R.id.iv_anim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.empty_animation_view;
      LottieAnimationView emptyAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimationView == null) {
        break missingId;
      }

      id = R.id.search_image_view;
      AppCompatImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.notification_image_view;
      AppCompatImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.help_image_view;
      AppCompatImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.kyc_pending_binding;
      View kycPendingBinding = ViewBindings.findChildViewById(rootView, id);
      if (kycPendingBinding == null) {
        break missingId;
      }
      LayoutKycPendingBinding binding_kycPendingBinding = LayoutKycPendingBinding.bind(kycPendingBinding);

      id = R.id.unregistered_stocks_binding;
      View unregisteredStocksBinding = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredStocksBinding == null) {
        break missingId;
      }
      LayoutUnregisteredUserStocksBinding binding_unregisteredStocksBinding = LayoutUnregisteredUserStocksBinding.bind(unregisteredStocksBinding);

      id = R.id.beta_feedback_binding;
      View betaFeedbackBinding = ViewBindings.findChildViewById(rootView, id);
      if (betaFeedbackBinding == null) {
        break missingId;
      }
      LayoutBetaFeedbackBinding binding_betaFeedbackBinding = LayoutBetaFeedbackBinding.bind(betaFeedbackBinding);

      id = R.id.trading_button_states_binding;
      View tradingButtonStatesBinding = ViewBindings.findChildViewById(rootView, id);
      if (tradingButtonStatesBinding == null) {
        break missingId;
      }
      LayoutTradingButtonStatesBinding binding_tradingButtonStatesBinding = LayoutTradingButtonStatesBinding.bind(tradingButtonStatesBinding);

      id = R.id.content_linear_layout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.inner_refresh_layout;
      SwipeRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_pro_mode_binding;
      View switchProModeBinding = ViewBindings.findChildViewById(rootView, id);
      if (switchProModeBinding == null) {
        break missingId;
      }
      LayoutSwitchProModeBinding binding_switchProModeBinding = LayoutSwitchProModeBinding.bind(switchProModeBinding);

      id = R.id.chip_tab_layout;
      CustomChipTabLayout chipTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipTabLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.change_text_view;
      AppCompatTextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ActivityCryptoHomeBinding((SwipeRefreshLayout) rootView, animationView, appBarLayout, binding_buyPriceBinding, binding_buySellButtonBinding, binding_graphBinding, topLayout, middleLayout, bottomLayout, binding_notificationBinding, binding_comingSoonBinding, ivAnim, emptyAnimationView, searchImageView, notificationImageView, profileImageView, helpImageView, infoImageView, binding_kycPendingBinding, binding_unregisteredStocksBinding, binding_betaFeedbackBinding, binding_tradingButtonStatesBinding, contentLinearLayout, scrollView, innerRefreshLayout, binding_switchProModeBinding, chipTabLayout, titleTextView, subtitleTextView, priceTextView, changeTextView, labelTextView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
