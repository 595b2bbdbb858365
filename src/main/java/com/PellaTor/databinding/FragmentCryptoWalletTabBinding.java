/*
 * Binds the views of the fragment_crypto_wallet_tab layout, whose top view is a
 * SwipeRefreshLayout, to typed fields. inflate builds the layout unattached, adds it to a parent
 * on request, and passes the root to bind. bind finds each child by id, turns the three includes
 * into their own bindings, and builds the binding. The spot account include is bound once and
 * stored in two fields. The first id not found ends bind with a NullPointerException naming it.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;

import com.PellaTor.R;

/**
 * The crypto wallet tab: the coin balance with its eye toggle, the spot account row (read as
 * clSpotAccount by the tab and as walletItem by its observer), the cuan banner in its two forms and
 * the no-crypto state, under a pull-to-refresh.
 */
public final class FragmentCryptoWalletTabBinding implements ViewBinding {
  /**
   * The outer refresh layout; bind casts the view it receives to SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * bannerLayout and cryptoCuanLayoutActive are both CustomBannerLayout, passed second and
   * eighteenth, so swapping them compiles.
   */
  @NonNull
  public final CustomBannerLayout bannerLayout;

  @NonNull
  public final ShimmerFrameLayout cryptoWalletDetailsShimmer;

  /**
   * A second SwipeRefreshLayout found under inner_refresh_layout inside the root; it and rootView
   * share a type, so the constructor cannot tell them apart.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefreshLayout;

  @NonNull
  public final NestedScrollView nsvCryptoTab;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  @NonNull
  public final AppCompatImageView ivQuantityDots;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final AppCompatImageView ivTotalDots;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final ItemWalletViewBinding clSpotAccount;

  /**
   * The same ItemWalletViewBinding object as clSpotAccount, since bind passes that one binding for
   * both.
   */
  @NonNull
  public final ItemWalletViewBinding walletItem;

  /**
   * A binding of the include under crypto_cuan_layout, while cryptoCuanLayoutActive is a
   * CustomBannerLayout view of its own under crypto_cuan_layout_active.
   */
  @NonNull
  public final LayoutCryptoCuanBinding cryptoCuanLayout;

  @NonNull
  public final CustomBannerLayout cryptoCuanLayoutActive;

  /**
   * Binding of the include under layout_no_crypto; its views are reached through that binding.
   */
  @NonNull
  public final LayoutCryptoTabEmptyStateBinding layoutNoCrypto;

  /**
   * Arguments follow field order. Several neighbours share a type, such as contentLayout and
   * clBalance, balanceText and tvQuantityValue, or clSpotAccount and walletItem, so a swap among
   * them compiles.
   */
  public FragmentCryptoWalletTabBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CustomBannerLayout bannerLayout, @NonNull ShimmerFrameLayout cryptoWalletDetailsShimmer, @NonNull SwipeRefreshLayout innerRefreshLayout, @NonNull NestedScrollView nsvCryptoTab, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout clBalance, @NonNull AppCompatTextView balanceText, @NonNull AppCompatTextView tvQuantityValue, @NonNull AppCompatImageView ivQuantityDots, @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView tvTotalValue, @NonNull AppCompatImageView ivTotalDots, @NonNull AppCompatImageView ivEye, @NonNull ItemWalletViewBinding clSpotAccount, @NonNull ItemWalletViewBinding walletItem, @NonNull LayoutCryptoCuanBinding cryptoCuanLayout, @NonNull CustomBannerLayout cryptoCuanLayoutActive, @NonNull LayoutCryptoTabEmptyStateBinding layoutNoCrypto) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cryptoWalletDetailsShimmer = cryptoWalletDetailsShimmer;
    this.innerRefreshLayout = innerRefreshLayout;
    this.nsvCryptoTab = nsvCryptoTab;
    this.contentLayout = contentLayout;
    this.clBalance = clBalance;
    this.balanceText = balanceText;
    this.tvQuantityValue = tvQuantityValue;
    this.ivQuantityDots = ivQuantityDots;
    this.totalText = totalText;
    this.tvTotalValue = tvTotalValue;
    this.ivTotalDots = ivTotalDots;
    this.ivEye = ivEye;
    this.clSpotAccount = clSpotAccount;
    this.walletItem = walletItem;
    this.cryptoCuanLayout = cryptoCuanLayout;
    this.cryptoCuanLayoutActive = cryptoCuanLayoutActive;
    this.layoutNoCrypto = layoutNoCrypto;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoWalletTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoWalletTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the SwipeRefreshLayout, not the parent, as the view bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_crypto_wallet_tab, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing id throws after the root is already in parent; a true flag
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoWalletTabBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the id that failed.
    int id;
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns the first match or null.
      CustomBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.crypto_wallet_details_shimmer;
      ShimmerFrameLayout cryptoWalletDetailsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cryptoWalletDetailsShimmer == null) {
        break missingId;
      }

      id = R.id.inner_refresh_layout;
      // Since rootView itself is skipped, this finds the inner refresh layout, never the outer
      // one.
      SwipeRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.nsv_crypto_tab;
      NestedScrollView nsvCryptoTab = ViewBindings.findChildViewById(rootView, id);
      if (nsvCryptoTab == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.iv_quantity_dots;
      AppCompatImageView ivQuantityDots = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityDots == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.iv_total_dots;
      AppCompatImageView ivTotalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDots == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.cl_spot_account;
      // The spot account include is found as a plain View and bound just below.
      View clSpotAccountView = ViewBindings.findChildViewById(rootView, id);
      if (clSpotAccountView == null) {
        break missingId;
      }
      // ItemWalletViewBinding.bind checks the include's own views and throws from there if one is
      // missing, before crypto_cuan_layout is looked up.
      ItemWalletViewBinding clSpotAccount = ItemWalletViewBinding.bind(clSpotAccountView);

      id = R.id.crypto_cuan_layout;
      View cryptoCuanLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCuanLayoutView == null) {
        break missingId;
      }
      LayoutCryptoCuanBinding cryptoCuanLayout = LayoutCryptoCuanBinding.bind(cryptoCuanLayoutView);

      id = R.id.crypto_cuan_layout_active;
      // Must be a CustomBannerLayout; another class under crypto_cuan_layout_active throws
      // ClassCastException on assignment.
      CustomBannerLayout cryptoCuanLayoutActive = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCuanLayoutActive == null) {
        break missingId;
      }

      id = R.id.layout_no_crypto;
      View layoutNoCryptoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCryptoView == null) {
        break missingId;
      }
      // Bound only after all other lookups have passed, so it is the last part checked.
      LayoutCryptoTabEmptyStateBinding layoutNoCrypto = LayoutCryptoTabEmptyStateBinding.bind(layoutNoCryptoView);

      // clSpotAccount is passed twice, filling both clSpotAccount and walletItem; the cast
      // requires the layout's top view to be a SwipeRefreshLayout.
      return new FragmentCryptoWalletTabBinding((SwipeRefreshLayout) rootView, bannerLayout, cryptoWalletDetailsShimmer, innerRefreshLayout, nsvCryptoTab, contentLayout, clBalance, balanceText, tvQuantityValue, ivQuantityDots, totalText, tvTotalValue, ivTotalDots, ivEye, clSpotAccount, clSpotAccount, cryptoCuanLayout, cryptoCuanLayoutActive, layoutNoCrypto);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in :id/iv_eye
    // if iv_eye is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
