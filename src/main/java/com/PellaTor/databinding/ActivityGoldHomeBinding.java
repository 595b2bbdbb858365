/*
 * Resolves the gold home layout into typed fields. inflate creates activity_gold_home, optionally
 * attaches it, and hands the root to bind. bind looks up sixteen ids in order, wrapping six
 * included layouts in their own bindings as soon as each is found. An absent id stops bind with a
 * NullPointerException naming it, so a constructed binding has every field set. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.appbar.AppBarLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.robinhood.ticker.TickerView;

/**
 * References to the gold home screen's views: the header with its icons, the price, the chart, the mini
 * wallet, buy and sell, and the tabs; getRoot returns the outer SwipeRefreshLayout.
 */
public final class ActivityGoldHomeBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. innerSwipeRefresh is a second, separate
   * SwipeRefreshLayout inside it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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
   * Found below the root under inner_swipe_refresh. findChildViewById searches only the root's
   * children and their subtrees, so it never returns the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout innerSwipeRefresh;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding unregisteredUserStocks;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding layoutHeaderIcon;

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

  /**
   * Seventeen parameters in field order. Types repeat, so swapping rootView and innerSwipeRefresh,
   * or headerImage and shareImage, would still compile and bind the wrong views.
   */
  private ActivityGoldHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar, @NonNull LayoutAssetBuyPriceWithButtonBinding buyPriceWithButton, @NonNull HomeFragmentBuySellCardBinding buySellCard, @NonNull AssetGraphLayoutBinding assetGraph, @NonNull AppCompatImageView headerImage, @NonNull ConstraintLayout contentLayout, @NonNull SwipeRefreshLayout innerSwipeRefresh, @NonNull AppCompatImageView shareImage, @NonNull LayoutUnregisteredUserStocksBinding unregisteredUserStocks, @NonNull LayoutAssetsIconsHeaderBinding layoutHeaderIcon, @NonNull GoldMiniWalletLayoutBinding miniWallet, @NonNull NestedScrollView scrollView, @NonNull CustomChipTabLayout chipTabs, @NonNull TickerView priceTicker, @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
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
    this.layoutHeaderIcon = layoutHeaderIcon;
    this.miniWallet = miniWallet;
    this.scrollView = scrollView;
    this.chipTabs = chipTabs;
    this.priceTicker = priceTicker;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned View the layout root, not the parent; parent is used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_gold_home, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, with only mini_wallet absent,
    // the first ten lookups succeed, the message names mini_wallet, and scroll_view onward is
    // never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buy_price_with_button;
      View buyPriceWithButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceWithButton == null) {
        break missingId;
      }
      // Included layouts are bound as soon as their root is found, before the next id is tried,
      // and only the nested binding is kept.
      LayoutAssetBuyPriceWithButtonBinding binding_buyPriceWithButton = LayoutAssetBuyPriceWithButtonBinding.bind(buyPriceWithButton);

      id = R.id.buy_sell_card;
      View buySellCard = ViewBindings.findChildViewById(rootView, id);
      if (buySellCard == null) {
        break missingId;
      }
      HomeFragmentBuySellCardBinding binding_buySellCard = HomeFragmentBuySellCardBinding.bind(buySellCard);

      id = R.id.asset_graph;
      View assetGraph = ViewBindings.findChildViewById(rootView, id);
      if (assetGraph == null) {
        break missingId;
      }
      AssetGraphLayoutBinding binding_assetGraph = AssetGraphLayoutBinding.bind(assetGraph);

      id = R.id.header_image;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inner_swipe_refresh;
      SwipeRefreshLayout innerSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (innerSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.unregistered_user_stocks;
      View unregisteredUserStocks = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredUserStocks == null) {
        break missingId;
      }
      LayoutUnregisteredUserStocksBinding binding_unregisteredUserStocks = LayoutUnregisteredUserStocksBinding.bind(unregisteredUserStocks);

      id = R.id.layout_header_icon;
      View layoutHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderIcon == null) {
        break missingId;
      }
      LayoutAssetsIconsHeaderBinding binding_layoutHeaderIcon = LayoutAssetsIconsHeaderBinding.bind(layoutHeaderIcon);

      id = R.id.mini_wallet;
      View miniWallet = ViewBindings.findChildViewById(rootView, id);
      if (miniWallet == null) {
        break missingId;
      }
      GoldMiniWalletLayoutBinding binding_miniWallet = GoldMiniWalletLayoutBinding.bind(miniWallet);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.chip_tabs;
      CustomChipTabLayout chipTabs = ViewBindings.findChildViewById(rootView, id);
      if (chipTabs == null) {
        break missingId;
      }

      id = R.id.price_ticker;
      TickerView priceTicker = ViewBindings.findChildViewById(rootView, id);
      if (priceTicker == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a SwipeRefreshLayout root, matching getRoot's declared type.
      return new ActivityGoldHomeBinding((SwipeRefreshLayout) rootView, appBar, binding_buyPriceWithButton, binding_buySellCard, binding_assetGraph, headerImage, contentLayout, innerSwipeRefresh, shareImage, binding_unregisteredUserStocks, binding_layoutHeaderIcon, binding_miniWallet, scrollView, chipTabs, priceTicker, titleText, pager);
    }
    // Reached only by a break; the full resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
