package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds the Pnl chart layout views, including a BarChart and a nested empty-state binding. The
 * constructor only stores what it receives.
 */
public final class LayoutPortfolioPnlChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPnlType;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final AppCompatImageView ivPercentageGrey;

  @NonNull
  public final AppCompatImageView ivPercentageSwitch;

  @NonNull
  public final AppCompatImageView ivRupiahGrey;

  @NonNull
  public final AppCompatImageView ivRupiahSwitch;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is a nested binding rather than a view, so its views are reached through its own fields
   * or its getRoot.
   */
  @NonNull
  public final LayoutFinancialsEmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ShimmerFrameLayout portfolioPnlChartShimmerLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  public LayoutPortfolioPnlChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPnlType, @NonNull BarChart barChart,
      @NonNull AppCompatImageView ivPercentageGrey, @NonNull AppCompatImageView ivPercentageSwitch,
      @NonNull AppCompatImageView ivRupiahGrey, @NonNull AppCompatImageView ivRupiahSwitch,
      @NonNull AppCompatImageView ivSwitch, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutFinancialsEmptyStateBinding emptyState, @NonNull ConstraintLayout chartLayout,
      @NonNull ShimmerFrameLayout portfolioPnlChartShimmerLayout, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.tvPnlType = tvPnlType;
    this.barChart = barChart;
    this.ivPercentageGrey = ivPercentageGrey;
    this.ivPercentageSwitch = ivPercentageSwitch;
    this.ivRupiahGrey = ivRupiahGrey;
    this.ivRupiahSwitch = ivRupiahSwitch;
    this.ivSwitch = ivSwitch;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.chartLayout = chartLayout;
    this.portfolioPnlChartShimmerLayout = portfolioPnlChartShimmerLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Returns the outer ConstraintLayout given as rootView, not contentLayout or chartLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortfolioPnlChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pnl_type;
      AppCompatTextView tvPnlType = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlType == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_percentage_grey;
      AppCompatImageView ivPercentageGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivPercentageGrey == null) {
        break missingId;
      }

      id = R.id.iv_percentage_switch;
      AppCompatImageView ivPercentageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPercentageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_rupiah_grey;
      AppCompatImageView ivRupiahGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivRupiahGrey == null) {
        break missingId;
      }

      id = R.id.iv_rupiah_switch;
      AppCompatImageView ivRupiahSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRupiahSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutFinancialsEmptyStateBinding emptyStateBinding = LayoutFinancialsEmptyStateBinding.bind(emptyState);

      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_pnl_chart_shimmer_layout;
      ShimmerFrameLayout portfolioPnlChartShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioPnlChartShimmerLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new LayoutPortfolioPnlChartBinding((ConstraintLayout) rootView, tvPnlType, barChart, ivPercentageGrey, ivPercentageSwitch, ivRupiahGrey, ivRupiahSwitch, ivSwitch, contentLayout, emptyStateBinding, chartLayout, portfolioPnlChartShimmerLayout, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
