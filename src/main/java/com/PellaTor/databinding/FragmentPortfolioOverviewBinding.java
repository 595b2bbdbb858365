/*
 * Binds the portfolio overview screen under a ConstraintLayout root. It holds total and
 * descriptive texts, two PieChart views, several RecyclerViews, shimmer placeholders, a
 * swipe-refresh layout and a nested scroll view. Five included layouts come back as nested
 * bindings: assetUserPnl, assetUserPosition, bannerLayout, emptyView and positionGraphLayout. Both
 * inflate overloads build R.layout.fragment_portfolio_overview and end in bind. bind resolves each
 * id in field order and throws a NullPointerException naming the first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds every view of the portfolio overview screen. Five fields are nested bindings rather than
 * Views: pnlChartLayout, yourPositionLayout, banner, assetUserPosition and positionGraphLayout.
 */
public final class FragmentPortfolioOverviewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activationTitle;

  /**
   * One of the shimmer layouts here, alongside portfolioAllocationShimmer; each has its own id and
   * is shown or hidden on its own.
   */
  @NonNull
  public final ShimmerFrameLayout assetPnlPositionShimmerLayout;

  @NonNull
  public final RecyclerView assetPositionRv;

  /**
   * Typed LayoutPortfolioPnlChartBinding; its root is the view found under R.id.asset_user_pnl.
   */
  @NonNull
  public final LayoutPortfolioPnlChartBinding assetUserPnl;

  /**
   * Typed LayoutYourPositionPortfolioBinding; its root is the view under R.id.asset_user_position.
   */
  @NonNull
  public final LayoutYourPositionPortfolioBinding assetUserPosition;

  /**
   * Typed LayoutPortfolioBannerBinding; its root is the view under R.id.banner_layout.
   */
  @NonNull
  public final LayoutPortfolioBannerBinding bannerLayout;

  /**
   * One of two PieChart fields; pieChart, under R.id.pie_chart, is the other, and each must be set
   * up separately.
   */
  @NonNull
  public final PieChart allocationChart;

  /**
   * Typed LayoutEmptyViewPortfolioBinding, the same binding type used for the empty state on the
   * holdings and pockets tabs.
   */
  @NonNull
  public final LayoutEmptyViewPortfolioBinding emptyView;

  @NonNull
  public final AppCompatImageView ivAllocationInfo;

  @NonNull
  public final ConstraintLayout pieChartCl;

  /**
   * Typed as a plain View, so any view class under R.id.divider passes bind; only its absence
   * fails.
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
   * A SwipeRefreshLayout nested inside the ConstraintLayout root; it is not itself the root
   * returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout portfolioFragmentSwipeRefreshLayout;

  @NonNull
  public final AppCompatTextView totalAmount;

  /**
   * Typed AssetGraphLayoutPortfolioBinding; its root is the view under R.id.position_graph_layout.
   */
  @NonNull
  public final AssetGraphLayoutPortfolioBinding positionGraphLayout;

  @NonNull
  public final RecyclerView rvPortfolioPnl;

  @NonNull
  public final RecyclerView positionList;

  /**
   * A NestedScrollView inside the root, distinct from rootView and from the swipe-refresh layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A FrameLayout; bind exposes only the container, not any children it holds.
   */
  @NonNull
  public final FrameLayout usdYieldBanner;

  @NonNull
  public final AppCompatTextView tvSellAmount;

  @NonNull
  public final AppCompatTextView txtStartInvestDesc;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.chart_one.
   */
  @NonNull
  public final View chartOne;

  @NonNull
  public final PieChart pieChart;

  /**
   * rvLegend, rvPortfolioPnl, assetPositionRv, positionList and thirdList are separate
   * RecyclerViews, and each needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvLegend;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final AppCompatTextView tvValueObtain;

  @NonNull
  public final AppCompatTextView tvAllocation;

  @NonNull
  public final AppCompatTextView positionDescTv;

  @NonNull
  public final AppCompatTextView assetAllocationDescTv;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView thirdValueText;

  @NonNull
  public final AppCompatTextView tvUserPositionDes;

  /**
   * Stores every argument unchanged. The five nested bindings must already be built, as bind does
   * before calling this.
   */
  public FragmentPortfolioOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activationTitle,
      @NonNull ShimmerFrameLayout assetPnlPositionShimmerLayout,
      @NonNull RecyclerView assetPositionRv,
      @NonNull LayoutPortfolioPnlChartBinding assetUserPnl,
      @NonNull LayoutYourPositionPortfolioBinding assetUserPosition,
      @NonNull LayoutPortfolioBannerBinding bannerLayout,
      @NonNull PieChart allocationChart,
      @NonNull LayoutEmptyViewPortfolioBinding emptyView,
      @NonNull AppCompatImageView ivAllocationInfo,
      @NonNull ConstraintLayout pieChartCl,
      @NonNull View divider,
      @NonNull AppCompatTextView pnlDescTv,
      @NonNull ShimmerFrameLayout portfolioAllocationShimmer,
      @NonNull ConstraintLayout portfolioViewLayout,
      @NonNull SwipeRefreshLayout portfolioFragmentSwipeRefreshLayout,
      @NonNull AppCompatTextView totalAmount,
      @NonNull AssetGraphLayoutPortfolioBinding positionGraphLayout,
      @NonNull RecyclerView rvPortfolioPnl,
      @NonNull RecyclerView positionList,
      @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout usdYieldBanner,
      @NonNull AppCompatTextView tvSellAmount,
      @NonNull AppCompatTextView txtStartInvestDesc,
      @NonNull View chartOne,
      @NonNull PieChart pieChart,
      @NonNull RecyclerView rvLegend,
      @NonNull RecyclerView thirdList,
      @NonNull AppCompatTextView tvValueObtain,
      @NonNull AppCompatTextView tvAllocation,
      @NonNull AppCompatTextView positionDescTv,
      @NonNull AppCompatTextView assetAllocationDescTv,
      @NonNull ConstraintLayout summaryLayout,
      @NonNull AppCompatTextView thirdValueText,
      @NonNull AppCompatTextView tvUserPositionDes) {
    this.rootView = rootView;
    this.activationTitle = activationTitle;
    this.assetPnlPositionShimmerLayout = assetPnlPositionShimmerLayout;
    this.assetPositionRv = assetPositionRv;
    this.assetUserPnl = assetUserPnl;
    this.assetUserPosition = assetUserPosition;
    this.bannerLayout = bannerLayout;
    this.allocationChart = allocationChart;
    this.emptyView = emptyView;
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
    this.chartOne = chartOne;
    this.pieChart = pieChart;
    this.rvLegend = rvLegend;
    this.thirdList = thirdList;
    this.tvValueObtain = tvValueObtain;
    this.tvAllocation = tvAllocation;
    this.positionDescTv = positionDescTv;
    this.assetAllocationDescTv = assetAllocationDescTv;
    this.summaryLayout = summaryLayout;
    this.thirdValueText = thirdValueText;
    this.tvUserPositionDes = tvUserPositionDes;
  }

  /**
   * Returns the ConstraintLayout given to bind. The method is not marked final, but the final
   * class prevents overriding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root's layout_ attributes are not
   * applied until a parent adds it.
   */
  @NonNull
  public static FragmentPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand only when asked, so bind receives the
   * inflated root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentPortfolioOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portfolio_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in field order, recording each in id before its lookup. Included layouts are
   * found as plain Views and wrapped right away. The first null result breaks out with id naming
   * that view, and a view of the wrong class throws ClassCastException at its assignment.
   */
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

      id = R.id.asset_user_pnl;
      // Kept as a plain View; the next line wraps it and resolves the PnL layout's own ids inside
      // it.
      View assetUserPnl = ViewBindings.findChildViewById(rootView, id);
      if (assetUserPnl == null) {
        break missingId;
      }
      // A nested bind throws its own NullPointerException if the included layout lacks one of its
      // ids, and that exception escapes this method.
      LayoutPortfolioPnlChartBinding binding_assetUserPnl = LayoutPortfolioPnlChartBinding.bind(assetUserPnl);

      id = R.id.asset_user_position;
      View assetUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (assetUserPosition == null) {
        break missingId;
      }
      LayoutYourPositionPortfolioBinding binding_assetUserPosition = LayoutYourPositionPortfolioBinding.bind(assetUserPosition);

      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      LayoutPortfolioBannerBinding binding_bannerLayout = LayoutPortfolioBannerBinding.bind(bannerLayout);

      id = R.id.allocation_chart;
      PieChart allocationChart = ViewBindings.findChildViewById(rootView, id);
      if (allocationChart == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The empty view is checked only after the allocation chart, so its absence is reported only
      // when every earlier view is present.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyViewPortfolioBinding binding_emptyView = LayoutEmptyViewPortfolioBinding.bind(emptyView);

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
      // Any View subclass passes this lookup, so only the absence of the id can fail it.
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
      // The last of the five included layouts, resolved before the remaining lists and texts.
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
      FrameLayout usdYieldBanner = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.chart_one;
      // Like divider, typed as View, so only absence fails this lookup.
      View chartOne = ViewBindings.findChildViewById(rootView, id);
      if (chartOne == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The second PieChart lookup. A view of another class under R.id.pie_chart throws
      // ClassCastException here.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_value_obtain;
      AppCompatTextView tvValueObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvValueObtain == null) {
        break missingId;
      }

      id = R.id.tv_allocation;
      AppCompatTextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.position_desc_tv;
      AppCompatTextView positionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (positionDescTv == null) {
        break missingId;
      }

      id = R.id.asset_allocation_desc_tv;
      AppCompatTextView assetAllocationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (assetAllocationDescTv == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.third_value_text;
      AppCompatTextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = R.id.tv_user_position_des;
      AppCompatTextView tvUserPositionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPositionDes == null) {
        break missingId;
      }

      // Reached only when every lookup passed. Arguments must follow the constructor order,
      // because two swapped views of the same type would still compile but land in the wrong
      // fields.
      return new FragmentPortfolioOverviewBinding((ConstraintLayout) rootView, activationTitle, assetPnlPositionShimmerLayout, assetPositionRv, binding_assetUserPnl, binding_assetUserPosition, binding_bannerLayout, allocationChart, binding_emptyView, ivAllocationInfo, pieChartCl, divider, pnlDescTv, portfolioAllocationShimmer, portfolioViewLayout, portfolioFragmentSwipeRefreshLayout, totalAmount, binding_positionGraphLayout, rvPortfolioPnl, positionList, scrollView, usdYieldBanner, tvSellAmount, txtStartInvestDesc, chartOne, pieChart, rvLegend, thirdList, tvValueObtain, tvAllocation, positionDescTv, assetAllocationDescTv, summaryLayout, thirdValueText, tvUserPositionDes);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
