/*
 * Binds the activity_funds_home layout, rooted at a SwipeRefreshLayout, to typed fields. These
 * include an app bar, containers, two more refresh layouts, tabs, two view pagers, text and image
 * views, and six nested bindings for included layouts. inflate creates the tree without a parent
 * and calls bind. bind checks required ids in order, wraps each included layout in its own binding
 * as soon as it is found, and throws naming the first absent id. The constructor adds one lookup
 * of its own, for return_text.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityFundsHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutAssetBuyPriceWithButtonBinding assetBuyCardLayout;

  /**
   * Here bottom_layout is a ConstraintLayout, and the app bar is bound separately under
   * app_bar_layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LayoutAssetWithdrawInvestButtonBinding buySellLayout;

  @NonNull
  public final LayoutFundsGraphBinding fundsGraphLayout;

  /**
   * Found under secondary_refresh_layout and distinct from the root. rootView, this and
   * swipeRefreshLayout are three separate views, each with its own refreshing state and listener.
   */
  @NonNull
  public final SwipeRefreshLayout secondaryRefreshLayout;

  @NonNull
  public final AppCompatImageView headerIv;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * A nested binding whose views are reached through its own fields; its bind runs during this
   * class's bind.
   */
  @NonNull
  public final LayoutAssetStatusBinding layoutAssetStatus;

  @NonNull
  public final LayoutUnregisteredUserStocksBinding layoutAssetUnregisteredUser;

  @NonNull
  public final LayoutAssetsIconsHeaderBinding layoutHeaderIcon;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The binding does not connect this TabLayout to either ViewPager2; any link between tabs and
   * pages is made by the caller.
   */
  @NonNull
  public final TabLayout chipTabLayout;

  @NonNull
  public final AppCompatTextView tvFundAssetName;

  @NonNull
  public final AppCompatTextView balanceText;

  /** The collapsed header's return label. */
  @NonNull
  public final AppCompatTextView returnText;

  @NonNull
  public final AppCompatTextView tvPriceToolbar;

  /**
   * One of two ViewPager2 fields, with viewPagerGold. Neither has an adapter set here, and they
   * are separate constructor arguments of the same type.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /** The page's one graph, the same binding as fundsGraphLayout: the code calls it by both names. */
  @NonNull
  public final LayoutFundsGraphBinding fundGraphLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvTitleAssetName;

  @NonNull
  public final ViewPager2 viewPagerGold;

  /**
   * Stores its arguments as given. Parameters share types: three SwipeRefreshLayout, two
   * ViewPager2, two LayoutFundsGraphBinding and four AppCompatTextView. Only position ties each to
   * its field.
   */
  public ActivityFundsHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutAssetBuyPriceWithButtonBinding assetBuyCardLayout,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull LayoutAssetWithdrawInvestButtonBinding buySellLayout,
      @NonNull LayoutFundsGraphBinding fundsGraphLayout,
      @NonNull SwipeRefreshLayout secondaryRefreshLayout, @NonNull AppCompatImageView headerIv,
      @NonNull AppCompatImageView infoIcon,
      @NonNull LayoutAssetStatusBinding layoutAssetStatus,
      @NonNull LayoutUnregisteredUserStocksBinding layoutAssetUnregisteredUser,
      @NonNull LayoutAssetsIconsHeaderBinding layoutHeaderIcon,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout chipTabLayout,
      @NonNull AppCompatTextView tvFundAssetName, @NonNull AppCompatTextView balanceText,
      @NonNull AppCompatTextView tvPriceToolbar, @NonNull ViewPager2 viewPager,
      @NonNull LayoutFundsGraphBinding fundGraphLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvTitleAssetName,
      @NonNull ViewPager2 viewPagerGold) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.assetBuyCardLayout = assetBuyCardLayout;
    this.bottomLayout = bottomLayout;
    this.buySellLayout = buySellLayout;
    this.fundsGraphLayout = fundsGraphLayout;
    this.secondaryRefreshLayout = secondaryRefreshLayout;
    this.headerIv = headerIv;
    this.infoIcon = infoIcon;
    this.layoutAssetStatus = layoutAssetStatus;
    this.layoutAssetUnregisteredUser = layoutAssetUnregisteredUser;
    this.layoutHeaderIcon = layoutHeaderIcon;
    this.scrollView = scrollView;
    this.chipTabLayout = chipTabLayout;
    this.tvFundAssetName = tvFundAssetName;
    this.balanceText = balanceText;
    // Found with findViewById on the root while constructing and not checked in bind, so a layout
    // without return_text does not make bind throw. The root's children must already exist when
    // the constructor runs.
    this.returnText = rootView.findViewById(R.id.return_text);
    this.tvPriceToolbar = tvPriceToolbar;
    this.viewPager = viewPager;
    this.fundGraphLayout = fundGraphLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitleAssetName = tvTitleAssetName;
    this.viewPagerGold = viewPagerGold;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: nothing is attached and the root's own layout parameters are not
    // applied, so the caller adds getRoot() to the screen.
    View root = inflater.inflate(R.layout.activity_funds_home, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityFundsHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break names the failing view. For example, with all
    // views but chip_tab_layout present, the message names chip_tab_layout after twelve earlier
    // checks passed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.asset_buy_card_layout;
      // Included layouts are fetched as plain View and typed by the nested binding's bind, which
      // runs before the next id is looked up.
      View assetBuyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetBuyCardLayout == null) {
        break missingId;
      }
      LayoutAssetBuyPriceWithButtonBinding binding_assetBuyCardLayout = LayoutAssetBuyPriceWithButtonBinding.bind(assetBuyCardLayout);

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buy_sell_layout;
      View buySellLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySellLayout == null) {
        break missingId;
      }
      LayoutAssetWithdrawInvestButtonBinding binding_buySellLayout = LayoutAssetWithdrawInvestButtonBinding.bind(buySellLayout);

      id = R.id.funds_graph_layout;
      View fundsGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundsGraphLayout == null) {
        break missingId;
      }
      LayoutFundsGraphBinding binding_fundsGraphLayout = LayoutFundsGraphBinding.bind(fundsGraphLayout);

      id = R.id.secondary_refresh_layout;
      // Looked up among the root's children, so it cannot resolve to the root even though both are
      // SwipeRefreshLayout.
      SwipeRefreshLayout secondaryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.header_iv;
      AppCompatImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.layout_asset_status;
      View layoutAssetStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetStatus == null) {
        break missingId;
      }
      LayoutAssetStatusBinding binding_layoutAssetStatus = LayoutAssetStatusBinding.bind(layoutAssetStatus);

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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.chip_tab_layout;
      TabLayout chipTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fund_asset_name;
      AppCompatTextView tvFundAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAssetName == null) {
        break missingId;
      }

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_price_toolbar;
      AppCompatTextView tvPriceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_asset_name;
      AppCompatTextView tvTitleAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssetName == null) {
        break missingId;
      }

      id = R.id.view_pager_gold;
      ViewPager2 viewPagerGold = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGold == null) {
        break missingId;
      }
      // Argument order follows the constructor, not the lookup order. The root is cast to
      // SwipeRefreshLayout, which throws ClassCastException if the tree has another root type.
      return new ActivityFundsHomeBinding((SwipeRefreshLayout) rootView, appBarLayout, binding_assetBuyCardLayout, bottomLayout, binding_buySellLayout, binding_fundsGraphLayout, secondaryRefreshLayout, headerIv, infoIcon, binding_layoutAssetStatus, binding_layoutAssetUnregisteredUser, binding_layoutHeaderIcon, scrollView, chipTabLayout, tvFundAssetName, balanceText, tvPriceToolbar, viewPager, binding_fundsGraphLayout, swipeRefreshLayout, tvTitleAssetName, viewPagerGold);
    }
    // getResourceName gives the package:id/entry form, so the message ends in id/view_pager_gold
    // when that last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
