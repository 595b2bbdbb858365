package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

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
  public final LayoutCryptoCuanBinding cuanSection;

  @NonNull
  public final ItemWalletViewBinding walletItem;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final LayoutCryptoTabEmptyStateBinding emptyStateLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * refreshLayout is a separate field from rootView, though both have the same type. Which of them
   * a caller passes where is set only by argument order.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * rootView and refreshLayout share a type, as do the three icons and the two trailing texts
   * (balanceText, then totalText). A swap among any of these compiles unnoticed.
   */
  public FragmentCryptoWalletTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ItemWalletViewBinding walletItem,
      @NonNull LayoutCryptoCuanBinding cuanSection, @NonNull CustomBannerLayout bannerLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView filterIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView topIcon,
      @NonNull LayoutCryptoTabEmptyStateBinding emptyStateLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView balanceText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.cuanSection = cuanSection;
    this.walletItem = walletItem;
    this.balanceText = balanceText;
    this.filterIcon = filterIcon;
    this.emptyStateLayout = emptyStateLayout;
    this.shimmerLayout = shimmerLayout;
    this.scrollView = scrollView;
    this.searchIcon = searchIcon;
    this.refreshLayout = refreshLayout;
    this.topIcon = topIcon;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
