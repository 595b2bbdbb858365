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
  public final View layoutAssetRecommendation;

  @NonNull
  public final View layoutKeyStats;

  @NonNull
  public final View layoutMfReturnsTimeline;

  @NonNull
  public final View layoutRiskMetrics;

  @NonNull
  public final ConstraintLayout userPositionLayout;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewRiskMetricsDivider;

  private FragmentFundHomeOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View layoutAssetRecommendation,
      @NonNull View layoutKeyStats,
      @NonNull View layoutMfReturnsTimeline,
      @NonNull View layoutRiskMetrics,
      @NonNull ConstraintLayout userPositionLayout,
      @NonNull View viewRecommendationDivider,
      @NonNull View viewRiskMetricsDivider) {
    this.rootView = rootView;
    this.layoutAssetRecommendation = layoutAssetRecommendation;
    this.layoutKeyStats = layoutKeyStats;
    this.layoutMfReturnsTimeline = layoutMfReturnsTimeline;
    this.layoutRiskMetrics = layoutRiskMetrics;
    this.userPositionLayout = userPositionLayout;
    this.viewRecommendationDivider = viewRecommendationDivider;
    this.viewRiskMetricsDivider = viewRiskMetricsDivider;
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
    int id;
    missingId: {
      id = R.id.layout_asset_recommendation;
      View layoutAssetRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetRecommendation == null) {
        break missingId;
      }

      id = R.id.layout_key_stats;
      View layoutKeyStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyStats == null) {
        break missingId;
      }

      id = R.id.layout_mf_returns_timeline;
      View layoutMfReturnsTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutMfReturnsTimeline == null) {
        break missingId;
      }

      id = R.id.layout_risk_metrics;
      View layoutRiskMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutRiskMetrics == null) {
        break missingId;
      }

      id = R.id.user_position_layout;
      ConstraintLayout userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }

      id = R.id.view_recommendation_divider;
      View viewRecommendationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationDivider == null) {
        break missingId;
      }

      id = R.id.view_risk_metrics_divider;
      View viewRiskMetricsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRiskMetricsDivider == null) {
        break missingId;
      }
      return new FragmentFundHomeOverviewBinding((ConstraintLayout) rootView, layoutAssetRecommendation, layoutKeyStats, layoutMfReturnsTimeline, layoutRiskMetrics, userPositionLayout, viewRecommendationDivider, viewRiskMetricsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
