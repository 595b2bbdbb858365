package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds every view of the portfolio overview screen. Five fields are nested bindings rather than
 * Views: pnlChart, bottomLayout, banner, emptyView and tvAssetAllocation.
 */
public final class FragmentPortfolioOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activationTitle;

  /**
   * allocationShimmer and portfolioShimmer are separate, so each section can show its loading
   * state on its own.
   */
  @NonNull
  public final ShimmerFrameLayout allocationShimmer;

  @NonNull
  public final RecyclerView aprilPocketList;

  @NonNull
  public final LayoutPortfolioPnlChartBinding pnlChart;

  @NonNull
  public final LayoutYourPositionPortfolioBinding bottomLayout;

  @NonNull
  public final LayoutPortfolioBannerBinding banner;

  /**
   * Uses the MPAndroidChart PieChart. Its data and styling are set through that library's API.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final LayoutEmptyViewPortfolioBinding emptyView;

  @NonNull
  public final AppCompatImageView editAllocation;

  @NonNull
  public final ConstraintLayout gettingStartedLayout;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View lineBlue;

  @NonNull
  public final AppCompatTextView poorAllocationDescription;

  @NonNull
  public final ShimmerFrameLayout portfolioShimmer;

  @NonNull
  public final ConstraintLayout portfolioViewLayout;

  /**
   * SwipeRefreshLayout keeps its spinner showing until setRefreshing(false) is called. Every
   * refresh path has to end with that call.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView totalAmount;

  /**
   * Despite the tv prefix, this is a binding object, not a TextView.
   */
  @NonNull
  public final AssetGraphLayoutPortfolioBinding tvAssetAllocation;

  @NonNull
  public final RecyclerView allocationList;

  /**
   * allocationList and assetList are both RecyclerViews. Each needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView assetList;

  @NonNull
  public final NestedScrollView wrap;

  @NonNull
  public final AppCompatTextView tvBuyAmount;

  @NonNull
  public final AppCompatTextView tvSellAmount;

  @NonNull
  public final AppCompatTextView txtStartInvestDesc;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Takes 25 arguments, with several runs of the same type: RecyclerViews, shimmers, and the buy
   * and sell text views. Swapping two of them compiles but binds the wrong view.
   */
  public FragmentPortfolioOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activationTitle, @NonNull ShimmerFrameLayout allocationShimmer,
      @NonNull RecyclerView aprilPocketList, @NonNull LayoutPortfolioPnlChartBinding pnlChart,
      @NonNull LayoutYourPositionPortfolioBinding bottomLayout,
      @NonNull LayoutPortfolioBannerBinding banner, @NonNull PieChart chart,
      @NonNull LayoutEmptyViewPortfolioBinding emptyView,
      @NonNull AppCompatImageView editAllocation,
      @NonNull ConstraintLayout gettingStartedLayout,
      @NonNull View lineBlue, @NonNull AppCompatTextView poorAllocationDescription,
      @NonNull ShimmerFrameLayout portfolioShimmer,
      @NonNull ConstraintLayout portfolioViewLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView totalAmount,
      @NonNull AssetGraphLayoutPortfolioBinding tvAssetAllocation,
      @NonNull RecyclerView allocationList, @NonNull RecyclerView assetList,
      @NonNull NestedScrollView wrap,
      @NonNull AppCompatTextView tvBuyAmount, @NonNull AppCompatTextView tvSellAmount,
      @NonNull AppCompatTextView txtStartInvestDesc, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.activationTitle = activationTitle;
    this.allocationShimmer = allocationShimmer;
    this.aprilPocketList = aprilPocketList;
    this.pnlChart = pnlChart;
    this.bottomLayout = bottomLayout;
    this.banner = banner;
    this.chart = chart;
    this.emptyView = emptyView;
    this.editAllocation = editAllocation;
    this.gettingStartedLayout = gettingStartedLayout;
    this.lineBlue = lineBlue;
    this.poorAllocationDescription = poorAllocationDescription;
    this.portfolioShimmer = portfolioShimmer;
    this.portfolioViewLayout = portfolioViewLayout;
    this.refreshLayout = refreshLayout;
    this.totalAmount = totalAmount;
    this.tvAssetAllocation = tvAssetAllocation;
    this.allocationList = allocationList;
    this.assetList = assetList;
    this.wrap = wrap;
    this.tvBuyAmount = tvBuyAmount;
    this.tvSellAmount = tvSellAmount;
    this.txtStartInvestDesc = txtStartInvestDesc;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
