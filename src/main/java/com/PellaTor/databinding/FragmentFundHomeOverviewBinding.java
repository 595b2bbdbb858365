/*
 * Binds the views of R.layout.fragment_fund_home_overview to typed fields, so callers never search
 * the view tree themselves. Both inflate overloads build the tree and pass it to bind, which casts
 * the root and runs the private constructor. The constructor finds every child once with
 * findViewById and wraps each included sub-layout in its own binding class. After that, the fields
 * and getRoot are read-only handles into that single inflated tree.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_fund_home_overview.
 */
public final class FragmentFundHomeOverviewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reachable only through getRoot, so it cannot be replaced
   * after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The GoPay link banner (its title, description and icon). */
  @NonNull
  public final InsuranceLayoutBinding goPayBanner;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding layoutAssetRecommendation;

  /**
   * This field and layoutRiskMetrics share the LayoutFundKeyStatsBinding type but wrap two
   * separate copies of that layout, told apart only by their IDs: layout_key_stats and
   * layout_risk_metrics.
   */
  @NonNull
  public final LayoutFundKeyStatsBinding layoutKeyStats;

  @NonNull
  public final LayoutFundReturnsTimelineBinding layoutMfReturnsTimeline;

  @NonNull
  public final LayoutFundKeyStatsBinding layoutRiskMetrics;

  @NonNull
  public final LayoutFundUserPositionBinding userPositionLayout;

  @NonNull
  public final View viewKeyStatsDivider;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewRiskMetricsDivider;

  /** The fund's details card, its allocation, top holdings, documents, news and questions. */
  @NonNull
  public final AssetFundsDetailLayoutBinding fundDetails;

  @NonNull
  public final Group groupAllocation;

  @NonNull
  public final LinearLayout allocationBar;

  @NonNull
  public final LinearLayout allocationLegend;

  @NonNull
  public final Group groupHoldings;

  @NonNull
  public final LinearLayout holdingsContainer;

  @NonNull
  public final AppCompatTextView tvHoldingsViewMore;

  @NonNull
  public final AppCompatTextView tvProspectus;

  @NonNull
  public final AppCompatTextView tvFundFactSheet;

  @NonNull
  public final LayoutAssetStockOverviewNewsBinding newsLayout;

  @NonNull
  public final LayoutStockIndexQuestionAnswerBinding questionsLayout;

  /**
   * Each lookup runs once here, so reading a field later is a plain field access. Included layouts
   * are found by ID as views and then passed to their own bind methods, which resolve the views
   * inside them.
   */
  private FragmentFundHomeOverviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.goPayBanner = InsuranceLayoutBinding.bind(rootView.findViewById(R.id.go_pay_banner));
    this.layoutAssetRecommendation = LayoutCryptoAssetRecommendationBinding.bind(rootView.findViewById(R.id.layout_asset_recommendation));
    this.layoutKeyStats = LayoutFundKeyStatsBinding.bind(rootView.findViewById(R.id.layout_key_stats));
    this.layoutMfReturnsTimeline = LayoutFundReturnsTimelineBinding.bind(rootView.findViewById(R.id.layout_mf_returns_timeline));
    this.layoutRiskMetrics = LayoutFundKeyStatsBinding.bind(rootView.findViewById(R.id.layout_risk_metrics));
    this.userPositionLayout = LayoutFundUserPositionBinding.bind(rootView.findViewById(R.id.user_position_layout));
    this.viewKeyStatsDivider = rootView.findViewById(R.id.view_key_stats_divider);
    this.viewRecommendationDivider = rootView.findViewById(R.id.view_recommendation_divider);
    this.viewRiskMetricsDivider = rootView.findViewById(R.id.view_risk_metrics_divider);
    this.fundDetails = AssetFundsDetailLayoutBinding.bind(rootView.findViewById(R.id.fund_details));
    this.groupAllocation = rootView.findViewById(R.id.group_allocation);
    this.allocationBar = rootView.findViewById(R.id.allocation_bar);
    this.allocationLegend = rootView.findViewById(R.id.allocation_legend);
    this.groupHoldings = rootView.findViewById(R.id.group_holdings);
    this.holdingsContainer = rootView.findViewById(R.id.holdings_container);
    this.tvHoldingsViewMore = rootView.findViewById(R.id.tv_holdings_view_more);
    this.tvProspectus = rootView.findViewById(R.id.tv_prospectus);
    this.tvFundFactSheet = rootView.findViewById(R.id.tv_fund_fact_sheet);
    this.newsLayout = LayoutAssetStockOverviewNewsBinding.bind(rootView.findViewById(R.id.news_layout));
    this.questionsLayout = LayoutStockIndexQuestionAnswerBinding.bind(rootView.findViewById(R.id.questions_layout));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets default layout parameters and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentFundHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is always false here and is done by addView below, so one path serves both cases.
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fund_home_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundHomeOverviewBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other view type throws a ClassCastException before
    // any field is set.
    return new FragmentFundHomeOverviewBinding((ConstraintLayout) rootView);
  }
}
