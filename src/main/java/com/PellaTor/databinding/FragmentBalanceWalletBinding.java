/*
 * Binds the fragment_balance_wallet layout, whose root must be a ConstraintLayout. inflate
 * inflates without a parent and calls bind, which resolves fourteen IDs in order. Five of them
 * (the bottom banner, both cash wallets, the leverage card and the wallet balance) are wrapped in
 * their own binding classes before the next lookup. The wallet_balance binding is passed twice, so
 * totalBalance and walletBalance refer to one object. A missing ID ends the lookups with a
 * NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentBalanceWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemWalletBottomBannerBinding bottomBanner;

  /**
   * idrWalletView and usdWalletView share the ItemCashWalletViewBinding type but are separate
   * instances, so updating one leaves the other unchanged.
   */
  @NonNull
  public final ItemCashWalletViewBinding idrWalletView;

  @NonNull
  public final LayoutWalletLeverageBalanceCardBinding leverageBalanceCardLayout;

  /**
   * scrollView and swipeRefreshLayout are separate views found by their own IDs; neither is the
   * root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvKeyHeader;

  @NonNull
  public final ItemCashWalletViewBinding usdWalletView;

  /** The tab's one total balance card, the same binding as walletBalance. */
  @NonNull
  public final ItemWalletTotalBalanceBinding totalBalance;

  @NonNull
  public final AppCompatImageView ivKeyInfo;

  /**
   * topBanner is a plain View, unlike bottomBanner, which is wrapped in
   * ItemWalletBottomBannerBinding. This binding gives no typed access to the top banner's
   * children.
   */
  @NonNull
  public final View topBanner;

  @NonNull
  public final AppCompatTextView tvFailedTopUp;

  @NonNull
  public final AppCompatTextView tvKeySubheader;

  @NonNull
  public final AppCompatTextView tvKeyValue;

  @NonNull
  public final ItemWalletTotalBalanceBinding walletBalance;

  /**
   * idrWalletView and usdWalletView have the same type, so swapping these two arguments compiles but
   * binds each wallet to the other's views.
   */
  public FragmentBalanceWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemWalletBottomBannerBinding bottomBanner,
      @NonNull ItemCashWalletViewBinding idrWalletView,
      @NonNull LayoutWalletLeverageBalanceCardBinding leverageBalanceCardLayout,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatTextView tvKeyHeader,
      @NonNull ItemCashWalletViewBinding usdWalletView,
      @NonNull ItemWalletTotalBalanceBinding totalBalance,
      @NonNull AppCompatImageView ivKeyInfo,
      @NonNull View topBanner,
      @NonNull AppCompatTextView tvFailedTopUp,
      @NonNull AppCompatTextView tvKeySubheader,
      @NonNull AppCompatTextView tvKeyValue,
      @NonNull ItemWalletTotalBalanceBinding walletBalance) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.idrWalletView = idrWalletView;
    this.leverageBalanceCardLayout = leverageBalanceCardLayout;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.linearLayout = linearLayout;
    this.tvKeyHeader = tvKeyHeader;
    this.usdWalletView = usdWalletView;
    // totalBalance receives whatever bind passes in this position, which is the wallet_balance
    // binding also stored in walletBalance below.
    this.totalBalance = totalBalance;
    this.ivKeyInfo = ivKeyInfo;
    this.topBanner = topBanner;
    this.tvFailedTopUp = tvFailedTopUp;
    this.tvKeySubheader = tvKeySubheader;
    this.tvKeyValue = tvKeyValue;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its XML layout
    // attributes are not applied. The caller attaches the view and supplies params.
    View root = inflater.inflate(R.layout.fragment_balance_wallet, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the ID that was not found.
    missingId: {
      id = R.id.bottom_banner;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found. An exception from
      // ItemWalletBottomBannerBinding.bind therefore propagates before idr_wallet_view is even
      // looked up.
      ItemWalletBottomBannerBinding binding_bottomBanner = ItemWalletBottomBannerBinding.bind(bottomBanner);

      id = R.id.idr_wallet_view;
      View idrWalletView = ViewBindings.findChildViewById(rootView, id);
      if (idrWalletView == null) {
        break missingId;
      }
      ItemCashWalletViewBinding binding_idrWalletView = ItemCashWalletViewBinding.bind(idrWalletView);

      id = R.id.leverage_balance_card_layout;
      View leverageBalanceCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageBalanceCardLayout == null) {
        break missingId;
      }
      LayoutWalletLeverageBalanceCardBinding binding_leverageBalanceCardLayout = LayoutWalletLeverageBalanceCardBinding.bind(leverageBalanceCardLayout);

      // scroll_view, swipe_refresh_layout and linear_layout are each searched beneath the root, so
      // how they nest inside one another does not affect bind.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_key_header;
      AppCompatTextView tvKeyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyHeader == null) {
        break missingId;
      }

      id = R.id.usd_wallet_view;
      View usdWalletView = ViewBindings.findChildViewById(rootView, id);
      if (usdWalletView == null) {
        break missingId;
      }
      ItemCashWalletViewBinding binding_usdWalletView = ItemCashWalletViewBinding.bind(usdWalletView);

      // wallet_balance is fetched and bound once, and that one binding fills both totalBalance and
      // walletBalance.
      id = R.id.wallet_balance;
      View walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }
      ItemWalletTotalBalanceBinding binding_walletBalance = ItemWalletTotalBalanceBinding.bind(walletBalance);

      id = R.id.iv_key_info;
      AppCompatImageView ivKeyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyInfo == null) {
        break missingId;
      }

      id = R.id.top_banner;
      // top_banner is kept as a plain View, so any view type at this ID satisfies the lookup.
      View topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_failed_top_up;
      AppCompatTextView tvFailedTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTopUp == null) {
        break missingId;
      }

      id = R.id.tv_key_subheader;
      AppCompatTextView tvKeySubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySubheader == null) {
        break missingId;
      }

      id = R.id.tv_key_value;
      AppCompatTextView tvKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyValue == null) {
        break missingId;
      }
      // binding_walletBalance sits in the totalBalance slot (the tenth argument) and the
      // walletBalance slot (the last). The root cast to ConstraintLayout happens only after every
      // lookup has succeeded.
      return new FragmentBalanceWalletBinding((ConstraintLayout) rootView, binding_bottomBanner, binding_idrWalletView, binding_leverageBalanceCardLayout, scrollView, swipeRefreshLayout, linearLayout, tvKeyHeader, binding_usdWalletView, binding_walletBalance, ivKeyInfo, topBanner, tvFailedTopUp, tvKeySubheader, tvKeyValue, binding_walletBalance);
    }
    // getResourceName expands the failed id into its package:type/entry name, for example one
    // ending in id/tv_key_value, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
