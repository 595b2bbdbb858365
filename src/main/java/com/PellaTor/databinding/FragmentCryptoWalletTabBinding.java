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

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the crypto wallet tab. The root is a SwipeRefreshLayout wrapping a NestedScrollView, with
 * shimmer, empty state, banner and wallet sections.
 */
public final class FragmentCryptoWalletTabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomBannerLayout bannerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutCryptoCuanBinding clSpotAccount;

  @NonNull
  public final ItemWalletViewBinding walletItem;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final AppCompatImageView ivQuantityDots;

  @NonNull
  public final LayoutCryptoTabEmptyStateBinding emptyStateLayout;

  @NonNull
  public final ShimmerFrameLayout cryptoCuanLayout;

  @NonNull
  public final NestedScrollView cryptoCuanLayoutActive;

  @NonNull
  public final AppCompatImageView ivTotalDots;

  /**
   * innerRefreshLayout is a separate field from rootView, though both have the same type. Which of them
   * a caller passes where is set only by argument order.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefreshLayout;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  @NonNull
  public final View layoutNoCrypto;

  /**
   * rootView and innerRefreshLayout share a type, as do the three icons and the two trailing texts
   * (tvTotalValue, then tvQuantityValue). A swap among any of these compiles unnoticed.
   */
  public FragmentCryptoWalletTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ItemWalletViewBinding walletItem,
      @NonNull LayoutCryptoCuanBinding clSpotAccount, @NonNull CustomBannerLayout bannerLayout,
      @NonNull ShimmerFrameLayout cryptoCuanLayout, @NonNull AppCompatImageView ivQuantityDots,
      @NonNull AppCompatImageView ivTotalDots, @NonNull AppCompatImageView ivEye,
      @NonNull LayoutCryptoTabEmptyStateBinding emptyStateLayout,
      @NonNull SwipeRefreshLayout innerRefreshLayout, @NonNull NestedScrollView cryptoCuanLayoutActive,
      @NonNull AppCompatTextView tvTotalValue, @NonNull AppCompatTextView tvQuantityValue,
      @NonNull View layoutNoCrypto) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.clSpotAccount = clSpotAccount;
    this.walletItem = walletItem;
    this.tvTotalValue = tvTotalValue;
    this.ivQuantityDots = ivQuantityDots;
    this.emptyStateLayout = emptyStateLayout;
    this.cryptoCuanLayout = cryptoCuanLayout;
    this.cryptoCuanLayoutActive = cryptoCuanLayoutActive;
    this.ivTotalDots = ivTotalDots;
    this.innerRefreshLayout = innerRefreshLayout;
    this.ivEye = ivEye;
    this.tvQuantityValue = tvQuantityValue;
    this.layoutNoCrypto = layoutNoCrypto;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoWalletTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_wallet_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoWalletTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_layout;
      CustomBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_spot_account;
      View clSpotAccount = ViewBindings.findChildViewById(rootView, id);
      if (clSpotAccount == null) {
        break missingId;
      }
      LayoutCryptoCuanBinding binding_clSpotAccount = LayoutCryptoCuanBinding.bind(clSpotAccount);

      id = R.id.wallet_item;
      View walletItem = ViewBindings.findChildViewById(rootView, id);
      if (walletItem == null) {
        break missingId;
      }
      ItemWalletViewBinding binding_walletItem = ItemWalletViewBinding.bind(walletItem);

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.iv_quantity_dots;
      AppCompatImageView ivQuantityDots = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityDots == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      LayoutCryptoTabEmptyStateBinding binding_emptyStateLayout = LayoutCryptoTabEmptyStateBinding.bind(emptyStateLayout);

      id = R.id.crypto_cuan_layout;
      ShimmerFrameLayout cryptoCuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCuanLayout == null) {
        break missingId;
      }

      id = R.id.crypto_cuan_layout_active;
      NestedScrollView cryptoCuanLayoutActive = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCuanLayoutActive == null) {
        break missingId;
      }

      id = R.id.iv_total_dots;
      AppCompatImageView ivTotalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDots == null) {
        break missingId;
      }

      id = R.id.inner_refresh_layout;
      SwipeRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.layout_no_crypto;
      View layoutNoCrypto = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCrypto == null) {
        break missingId;
      }
      return new FragmentCryptoWalletTabBinding((SwipeRefreshLayout) rootView, contentLayout, binding_walletItem, binding_clSpotAccount, bannerLayout, cryptoCuanLayout, ivQuantityDots, ivTotalDots, ivEye, binding_emptyStateLayout, innerRefreshLayout, cryptoCuanLayoutActive, tvTotalValue, tvQuantityValue, layoutNoCrypto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
