/*
 * Holds typed references to the views of the stock index home layout, so screen code reads fields
 * instead of searching the tree. inflate() builds the tree from R.layout.activity_stock_index_home
 * and passes it to bind(). bind() looks up each required id below the root, wraps each included
 * sub-layout in its own binding class, and hands everything to the constructor. If any id is
 * absent, bind() throws a NullPointerException naming that id, so no half-filled binding is ever
 * returned. getRoot() gives the outer SwipeRefreshLayout, which the caller puts on screen.
 */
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
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and is set once in the constructor. The object keeps no other state and
 * does no work after it is built.
 */
public final class ActivityStockIndexHomeBinding implements ViewBinding {
  /**
   * This is the view bind() received, cast to SwipeRefreshLayout. getRoot() returns it.
   */
  @NonNull
  public final SwipeRefreshLayout rootSwipeRefresh;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is a child binding. bind() creates it from the view with id asset_buy_card_layout, so the
   * inner views of that include are reached through this object, not through fields here.
   */
  @NonNull
  public final LayoutAssetBuyPriceWithButtonBinding assetBuyCardLayout;

  @NonNull
  public final AssetGraphLayoutStockIndexBinding assetGraph;

  @NonNull
  public final LayoutAssetBuySellButtonBinding buySellButtons;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView headerIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The page's pull-to-refresh, a second SwipeRefreshLayout inside the root one (which takes no
   * pull). Code that toggles a refresh spinner must pick this one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final LayoutKycVerificationNotStartedBinding kycNotStarted;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding layoutAssetUnregisteredUser;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding layoutHeaderIcon;

  /**
   * This is a CustomChipTabLayout found under id index_home_main_layout. It is a different class
   * from the Material TabLayout in tabLayoutGlobalStocks.
   */
  @NonNull
  public final CustomChipTabLayout indexHomeMainLayout;

  @NonNull
  public final AppCompatTextView tvStockIndexAssetName;

  @NonNull
  public final AppCompatTextView tvToolbarHeader;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ViewPager2 viewPagerStockIndex;

  /** The page's one graph, the same binding as assetGraph: the code calls it by both names. */
  @NonNull
  public final AssetGraphLayoutStockIndexBinding assetGraphLayout;

  /** The page's one buy and sell row, the same binding as buySellButtons. */
  @NonNull
  public final LayoutAssetBuySellButtonBinding assetIndexBuySellButton;

  @NonNull
  public final TabLayout tabLayoutGlobalStocks;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * The constructor stores each argument unchanged and checks nothing. Several parameters share a
   * type: two SwipeRefreshLayouts, two ConstraintLayouts, two image views, four text views, and
   * the graph and button bindings that each appear twice. A swapped argument among these still
   * compiles and binds the wrong view.
   */
  public ActivityStockIndexHomeBinding(@NonNull SwipeRefreshLayout rootSwipeRefresh,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutAssetBuyPriceWithButtonBinding assetBuyCardLayout,
      @NonNull AssetGraphLayoutStockIndexBinding assetGraph,
      @NonNull LayoutAssetBuySellButtonBinding buySellButtons, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView headerIv, @NonNull ConstraintLayout bottomLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatImageView secondaryIcon,
      @NonNull LayoutKycVerificationNotStartedBinding kycNotStarted,
      @NonNull LayoutUnregisteredUserStocksBinding layoutAssetUnregisteredUser,
      @NonNull LayoutAssetsIconsHeaderBinding layoutHeaderIcon, @NonNull CustomChipTabLayout indexHomeMainLayout,
      @NonNull AppCompatTextView tvStockIndexAssetName, @NonNull AppCompatTextView tvToolbarHeader,
      @NonNull AppCompatTextView subtitleText, @NonNull ViewPager2 viewPagerStockIndex,
      @NonNull AssetGraphLayoutStockIndexBinding assetGraphLayout,
      @NonNull LayoutAssetBuySellButtonBinding assetIndexBuySellButton,
      @NonNull TabLayout tabLayoutGlobalStocks, @NonNull AppCompatTextView priceText) {
    this.rootSwipeRefresh = rootSwipeRefresh;
    this.appBarLayout = appBarLayout;
    this.assetBuyCardLayout = assetBuyCardLayout;
    this.assetGraph = assetGraph;
    this.buySellButtons = buySellButtons;
    this.contentLayout = contentLayout;
    this.headerIv = headerIv;
    this.bottomLayout = bottomLayout;
    this.swipeRefresh = swipeRefresh;
    this.secondaryIcon = secondaryIcon;
    this.kycNotStarted = kycNotStarted;
    this.layoutAssetUnregisteredUser = layoutAssetUnregisteredUser;
    this.layoutHeaderIcon = layoutHeaderIcon;
    this.indexHomeMainLayout = indexHomeMainLayout;
    this.tvStockIndexAssetName = tvStockIndexAssetName;
    this.tvToolbarHeader = tvToolbarHeader;
    this.subtitleText = subtitleText;
    this.viewPagerStockIndex = viewPagerStockIndex;
    this.assetGraphLayout = assetGraphLayout;
    this.assetIndexBuySellButton = assetIndexBuySellButton;
    this.tabLayoutGlobalStocks = tabLayoutGlobalStocks;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This returns the outer SwipeRefreshLayout. Pass this view to setContentView or to a parent,
    // never the inner swipeRefresh.
    return rootSwipeRefresh;
  }

  @NonNull
  public static ActivityStockIndexHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false. The root's layout_* attributes
    // are therefore not matched to any container, and the tree is attached nowhere. The caller
    // must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_stock_index_home, null, false);
    // All lookups happen in bind(). A layout that lacks any required id throws from here.
    return bind(root);
  }

  @NonNull
  public static ActivityStockIndexHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it keeps its value after a break. The code after
    // the block then knows which lookup failed.
    int id;
    // This labeled block works like a single exit. Any failed lookup breaks to the throw below the
    // block, so reaching the return means every view was found.
    missingId: {
      // Each step sets id before its lookup. For example, if app_bar_layout is absent, id still
      // equals R.id.app_bar_layout when the break lands, and the error names that id.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.asset_buy_card_layout;
      View assetBuyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetBuyCardLayout == null) {
        break missingId;
      }
      // An include is found as a plain View and then wrapped by its own bind(). That call can
      // throw too, naming an id that is absent inside the sub-layout rather than here.
      LayoutAssetBuyPriceWithButtonBinding binding_assetBuyCardLayout = LayoutAssetBuyPriceWithButtonBinding.bind(assetBuyCardLayout);

      id = R.id.asset_graph;
      View assetGraph = ViewBindings.findChildViewById(rootView, id);
      if (assetGraph == null) {
        break missingId;
      }
      AssetGraphLayoutStockIndexBinding binding_assetGraph = AssetGraphLayoutStockIndexBinding.bind(assetGraph);

      id = R.id.buy_sell_buttons;
      View buySellButtons = ViewBindings.findChildViewById(rootView, id);
      if (buySellButtons == null) {
        break missingId;
      }
      LayoutAssetBuySellButtonBinding binding_buySellButtons = LayoutAssetBuySellButtonBinding.bind(buySellButtons);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_iv;
      AppCompatImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This swipe_refresh view is searched for beneath the root. It is a separate
      // SwipeRefreshLayout object from rootView, even though both have the same type.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.kyc_not_started;
      View kycNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (kycNotStarted == null) {
        break missingId;
      }
      LayoutKycVerificationNotStartedBinding binding_kycNotStarted = LayoutKycVerificationNotStartedBinding.bind(kycNotStarted);

      id = R.id.layout_asset_unregistered_user;
      View layoutAssetUnregisteredUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetUnregisteredUser == null) {
        break missingId;
      }
      LayoutUnregisteredUserStocksBinding binding_layoutAssetUnregisteredUser = LayoutUnregisteredUserStocksBinding.bind(layoutAssetUnregisteredUser);

      id = R.id.layout_header_icon;
      View layoutHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderIcon == null) {
        break missingId;
      }
      LayoutAssetsIconsHeaderBinding binding_layoutHeaderIcon = LayoutAssetsIconsHeaderBinding.bind(layoutHeaderIcon);

      id = R.id.index_home_main_layout;
      CustomChipTabLayout indexHomeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexHomeMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_stock_index_asset_name;
      AppCompatTextView tvStockIndexAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockIndexAssetName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_header;
      AppCompatTextView tvToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHeader == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view_pager_stock_index;
      ViewPager2 viewPagerStockIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStockIndex == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If several ids are absent, only the first one in the
      // sequence is reported.
      id = R.id.tab_layout_global_stocks;
      TabLayout tabLayoutGlobalStocks = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutGlobalStocks == null) {
        break missingId;
      }
      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout, so a layout with a different root type fails here
      // with a ClassCastException instead of the missing-id error. binding_assetGraph and
      // binding_buySellButtons are each passed twice. That fills two field names with one object,
      // so a change made through either name shows in both.
      return new ActivityStockIndexHomeBinding((SwipeRefreshLayout) rootView, appBarLayout, binding_assetBuyCardLayout, binding_assetGraph, binding_buySellButtons, contentLayout, headerIv, bottomLayout, swipeRefresh, secondaryIcon, binding_kycNotStarted, binding_layoutAssetUnregisteredUser, binding_layoutHeaderIcon, indexHomeMainLayout, tvStockIndexAssetName, tvToolbarHeader, subtitleText, viewPagerStockIndex, binding_assetGraph, binding_buySellButtons, tabLayoutGlobalStocks, priceText);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message. It
    // runs only after a break, when id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
