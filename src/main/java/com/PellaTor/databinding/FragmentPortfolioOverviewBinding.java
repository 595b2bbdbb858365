package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds every view of the portfolio overview screen. Five fields are nested bindings rather than
 * Views: pnlChartLayout, yourPositionLayout, banner, assetUserPosition and positionGraphLayout.
 */
public final class FragmentPortfolioOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activationTitle;

  /**
   * assetPnlPositionShimmerLayout and portfolioAllocationShimmer are separate, so each section can show its loading
   * state on its own.
   */
  @NonNull
  public final ShimmerFrameLayout assetPnlPositionShimmerLayout;

  @NonNull
  public final RecyclerView assetPositionRv;

  @NonNull
  public final LayoutPortfolioPnlChartBinding pnlChartLayout;

  @NonNull
  public final LayoutYourPositionPortfolioBinding yourPositionLayout;

  @NonNull
  public final LayoutPortfolioBannerBinding assetUserPnl;

  /**
   * Uses the MPAndroidChart PieChart. Its data and styling are set through that library's API.
   */
  @NonNull
  public final PieChart allocationChart;

  @NonNull
  public final LayoutEmptyViewPortfolioBinding assetUserPosition;

  @NonNull
  public final AppCompatImageView ivAllocationInfo;

  @NonNull
  public final ConstraintLayout pieChartCl;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView pnlDescTv;

  @NonNull
  public final ShimmerFrameLayout portfolioAllocationShimmer;

  @NonNull
  public final ConstraintLayout portfolioViewLayout;

  /**
   * SwipeRefreshLayout keeps its spinner showing until setRefreshing(false) is called. Every
   * refresh path has to end with that call.
   */
  @NonNull
  public final SwipeRefreshLayout portfolioFragmentSwipeRefreshLayout;

  @NonNull
  public final AppCompatTextView totalAmount;

  /**
   * Despite the tv prefix, this is a binding object, not a TextView.
   */
  @NonNull
  public final AssetGraphLayoutPortfolioBinding positionGraphLayout;

  @NonNull
  public final RecyclerView rvPortfolioPnl;

  /**
   * rvPortfolioPnl and positionList are both RecyclerViews. Each needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView positionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView usdYieldBanner;

  @NonNull
  public final AppCompatTextView tvSellAmount;

  @NonNull
  public final AppCompatTextView txtStartInvestDesc;

  @NonNull
  public final LinearLayoutCompat bannerLayout;

  @NonNull
  public final AssetGraphLayoutBinding assetGraphLayout;

  @NonNull
  public final View chartOne;

  @NonNull
  public final LineChart pieChart;

  @NonNull
  public final RecyclerView rvLegend;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * Takes 25 arguments, with several runs of the same type: RecyclerViews, shimmers, and the buy
   * and sell text views. Swapping two of them compiles but binds the wrong view.
   */
  public FragmentPortfolioOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activationTitle, @NonNull ShimmerFrameLayout assetPnlPositionShimmerLayout,
      @NonNull RecyclerView assetPositionRv, @NonNull LayoutPortfolioPnlChartBinding pnlChartLayout,
      @NonNull LayoutYourPositionPortfolioBinding yourPositionLayout,
      @NonNull LayoutPortfolioBannerBinding assetUserPnl, @NonNull PieChart allocationChart,
      @NonNull LayoutEmptyViewPortfolioBinding assetUserPosition,
      @NonNull AppCompatImageView ivAllocationInfo,
      @NonNull ConstraintLayout pieChartCl,
      @NonNull View divider, @NonNull AppCompatTextView pnlDescTv,
      @NonNull ShimmerFrameLayout portfolioAllocationShimmer,
      @NonNull ConstraintLayout portfolioViewLayout, @NonNull SwipeRefreshLayout portfolioFragmentSwipeRefreshLayout,
      @NonNull AppCompatTextView totalAmount,
      @NonNull AssetGraphLayoutPortfolioBinding positionGraphLayout,
      @NonNull RecyclerView rvPortfolioPnl, @NonNull RecyclerView positionList,
      @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView usdYieldBanner, @NonNull AppCompatTextView tvSellAmount,
      @NonNull AppCompatTextView txtStartInvestDesc, @NonNull LinearLayoutCompat bannerLayout,
      @NonNull AssetGraphLayoutBinding assetGraphLayout,
      @NonNull View chartOne,
      @NonNull LineChart pieChart,
      @NonNull RecyclerView rvLegend,
      @NonNull RecyclerView thirdList) {
    this.rootView = rootView;
    this.activationTitle = activationTitle;
    this.assetPnlPositionShimmerLayout = assetPnlPositionShimmerLayout;
    this.assetPositionRv = assetPositionRv;
    this.pnlChartLayout = pnlChartLayout;
    this.yourPositionLayout = yourPositionLayout;
    this.assetUserPnl = assetUserPnl;
    this.allocationChart = allocationChart;
    this.assetUserPosition = assetUserPosition;
    this.ivAllocationInfo = ivAllocationInfo;
    this.pieChartCl = pieChartCl;
    this.divider = divider;
    this.pnlDescTv = pnlDescTv;
    this.portfolioAllocationShimmer = portfolioAllocationShimmer;
    this.portfolioViewLayout = portfolioViewLayout;
    this.portfolioFragmentSwipeRefreshLayout = portfolioFragmentSwipeRefreshLayout;
    this.totalAmount = totalAmount;
    this.positionGraphLayout = positionGraphLayout;
    this.rvPortfolioPnl = rvPortfolioPnl;
    this.positionList = positionList;
    this.scrollView = scrollView;
    this.usdYieldBanner = usdYieldBanner;
    this.tvSellAmount = tvSellAmount;
    this.txtStartInvestDesc = txtStartInvestDesc;
    this.bannerLayout = bannerLayout;
    this.assetGraphLayout = assetGraphLayout;
    this.chartOne = chartOne;
    this.pieChart = pieChart;
    this.rvLegend = rvLegend;
    this.thirdList = thirdList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portfolio_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activation_title;
      AppCompatTextView activationTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationTitle == null) {
        break missingId;
      }

      id = R.id.asset_pnl_position_shimmer_layout;
      ShimmerFrameLayout assetPnlPositionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetPnlPositionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.asset_position_rv;
      RecyclerView assetPositionRv = ViewBindings.findChildViewById(rootView, id);
      if (assetPositionRv == null) {
        break missingId;
      }

      id = R.id.pnl_chart_layout;
      View pnlChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartLayout == null) {
        break missingId;
      }
      LayoutPortfolioPnlChartBinding binding_pnlChartLayout = LayoutPortfolioPnlChartBinding.bind(pnlChartLayout);

      id = R.id.your_position_layout;
      View yourPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourPositionLayout == null) {
        break missingId;
      }
      LayoutYourPositionPortfolioBinding binding_yourPositionLayout = LayoutYourPositionPortfolioBinding.bind(yourPositionLayout);

      id = R.id.asset_user_pnl;
      View assetUserPnl = ViewBindings.findChildViewById(rootView, id);
      if (assetUserPnl == null) {
        break missingId;
      }
      LayoutPortfolioBannerBinding binding_assetUserPnl = LayoutPortfolioBannerBinding.bind(assetUserPnl);

      id = R.id.allocation_chart;
      PieChart allocationChart = ViewBindings.findChildViewById(rootView, id);
      if (allocationChart == null) {
        break missingId;
      }

      id = R.id.asset_user_position;
      View assetUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (assetUserPosition == null) {
        break missingId;
      }
      LayoutEmptyViewPortfolioBinding binding_assetUserPosition = LayoutEmptyViewPortfolioBinding.bind(assetUserPosition);

      id = R.id.iv_allocation_info;
      AppCompatImageView ivAllocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAllocationInfo == null) {
        break missingId;
      }

      id = R.id.pie_chart_cl;
      ConstraintLayout pieChartCl = ViewBindings.findChildViewById(rootView, id);
      if (pieChartCl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pnl_desc_tv;
      AppCompatTextView pnlDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescTv == null) {
        break missingId;
      }

      id = R.id.portfolio_allocation_shimmer;
      ShimmerFrameLayout portfolioAllocationShimmer = ViewBindings.findChildViewById(rootView, id);
      if (portfolioAllocationShimmer == null) {
        break missingId;
      }

      id = R.id.portfolio_view_layout;
      ConstraintLayout portfolioViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioViewLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_fragment_swipe_refresh_layout;
      SwipeRefreshLayout portfolioFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_amount;
      AppCompatTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.position_graph_layout;
      View positionGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionGraphLayout == null) {
        break missingId;
      }
      AssetGraphLayoutPortfolioBinding binding_positionGraphLayout = AssetGraphLayoutPortfolioBinding.bind(positionGraphLayout);

      id = R.id.rv_portfolio_pnl;
      RecyclerView rvPortfolioPnl = ViewBindings.findChildViewById(rootView, id);
      if (rvPortfolioPnl == null) {
        break missingId;
      }

      id = R.id.position_list;
      RecyclerView positionList = ViewBindings.findChildViewById(rootView, id);
      if (positionList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.usd_yield_banner;
      AppCompatTextView usdYieldBanner = ViewBindings.findChildViewById(rootView, id);
      if (usdYieldBanner == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      AppCompatTextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      id = R.id.txt_start_invest_desc;
      AppCompatTextView txtStartInvestDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStartInvestDesc == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayoutCompat bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.asset_graph_layout;
      View assetGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetGraphLayout == null) {
        break missingId;
      }
      AssetGraphLayoutBinding binding_assetGraphLayout = AssetGraphLayoutBinding.bind(assetGraphLayout);

      id = R.id.chart_one;
      View chartOne = ViewBindings.findChildViewById(rootView, id);
      if (chartOne == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      LineChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_legend;
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      id = R.id.third_list;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }
      return new FragmentPortfolioOverviewBinding((ConstraintLayout) rootView, activationTitle, assetPnlPositionShimmerLayout, assetPositionRv, binding_pnlChartLayout, binding_yourPositionLayout, binding_assetUserPnl, allocationChart, binding_assetUserPosition, ivAllocationInfo, pieChartCl, divider, pnlDescTv, portfolioAllocationShimmer, portfolioViewLayout, portfolioFragmentSwipeRefreshLayout, totalAmount, binding_positionGraphLayout, rvPortfolioPnl, positionList, scrollView, usdYieldBanner, tvSellAmount, txtStartInvestDesc, bannerLayout, binding_assetGraphLayout, chartOne, pieChart, rvLegend, thirdList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
