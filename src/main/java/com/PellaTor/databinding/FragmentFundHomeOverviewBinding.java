package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_fund_home_overview.
 */
public final class FragmentFundHomeOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding layoutAssetRecommendation;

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

  private FragmentFundHomeOverviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.layoutAssetRecommendation = LayoutCryptoAssetRecommendationBinding.bind(rootView.findViewById(R.id.layout_asset_recommendation));
    this.layoutKeyStats = LayoutFundKeyStatsBinding.bind(rootView.findViewById(R.id.layout_key_stats));
    this.layoutMfReturnsTimeline = LayoutFundReturnsTimelineBinding.bind(rootView.findViewById(R.id.layout_mf_returns_timeline));
    this.layoutRiskMetrics = LayoutFundKeyStatsBinding.bind(rootView.findViewById(R.id.layout_risk_metrics));
    this.userPositionLayout = LayoutFundUserPositionBinding.bind(rootView.findViewById(R.id.user_position_layout));
    this.viewKeyStatsDivider = rootView.findViewById(R.id.view_key_stats_divider);
    this.viewRecommendationDivider = rootView.findViewById(R.id.view_recommendation_divider);
    this.viewRiskMetricsDivider = rootView.findViewById(R.id.view_risk_metrics_divider);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fund_home_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundHomeOverviewBinding bind(@NonNull View rootView) {
    return new FragmentFundHomeOverviewBinding((ConstraintLayout) rootView);
  }
}
