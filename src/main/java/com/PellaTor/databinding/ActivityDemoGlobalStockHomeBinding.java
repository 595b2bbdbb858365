package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Rooted at a SwipeRefreshLayout, so pull-to-refresh covers the whole screen. Three fields hold
 * nested bindings rather than views; their views are reached through those bindings' own fields.
 */
public final class ActivityDemoGlobalStockHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutStocksBuySellButtonBinding buySellButtonLayout;

  @NonNull
  public final DemoAssetGraphLayoutStocksBinding assetGraphLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AddAssetWatchlistLayoutBinding addWatchlistLayout;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  /**
   * Held apart from rootView. Setting the refreshing state on one leaves the other unchanged
   * unless both fields hold the same view.
   */
  @NonNull
  public final SwipeRefreshLayout stocksRefreshLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final TextView statusText;

  /**
   * Four AppCompatImageView, two ConstraintLayout, two SwipeRefreshLayout and two
   * AppCompatTextView parameters share types. Swapping two of the same type compiles but wires the
   * wrong view to a field.
   */
  public ActivityDemoGlobalStockHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutStocksBuySellButtonBinding buySellButtonLayout,
      @NonNull DemoAssetGraphLayoutStocksBinding assetGraphLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView headerIcon,
      @NonNull AddAssetWatchlistLayoutBinding addWatchlistLayout,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView refreshIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull SwipeRefreshLayout stocksRefreshLayout, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView changeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buySellButtonLayout = buySellButtonLayout;
    this.assetGraphLayout = assetGraphLayout;
    this.contentLayout = contentLayout;
    this.headerIcon = headerIcon;
    this.addWatchlistLayout = addWatchlistLayout;
    this.infoIcon = infoIcon;
    this.refreshIcon = refreshIcon;
    this.closeIcon = closeIcon;
    this.emptyStateLayout = emptyStateLayout;
    this.stocksRefreshLayout = stocksRefreshLayout;
    this.priceText = priceText;
    this.changeText = changeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
