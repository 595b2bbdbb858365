/*
 * Holds direct references to the views of a cash-flow chart layout: the chart, an indicators
 * container, a shimmer placeholder and a nested empty-state binding. bind checks for
 * chart_cash_flow, cl_indicators, layout_chart_shimmer and layout_no_data_graph in that order and
 * wraps the last in LayoutFinancialsEmptyStateBinding. It then builds the binding over the
 * ConstraintLayout root. The first ID not found raises a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.CombinedChart;

public final class LayoutCashFlowChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart chartCashFlow;

  @NonNull
  public final ConstraintLayout clIndicators;

  @NonNull
  public final ShimmerFrameLayout layoutChartShimmer;

  /**
   * This is a nested binding, not a view, so the children of the empty-state layout are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutFinancialsEmptyStateBinding layoutNoDataGraph;

  public LayoutCashFlowChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chartCashFlow, @NonNull ConstraintLayout clIndicators,
      @NonNull ShimmerFrameLayout layoutChartShimmer,
      @NonNull LayoutFinancialsEmptyStateBinding layoutNoDataGraph) {
    this.rootView = rootView;
    this.chartCashFlow = chartCashFlow;
    this.clIndicators = clIndicators;
    this.layoutChartShimmer = layoutChartShimmer;
    this.layoutNoDataGraph = layoutNoDataGraph;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashFlowChartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the failing ID to the throw. If only
    // layout_no_data_graph is missing, the three earlier views are found, then the message names
    // layout_no_data_graph and no binding is built.
    missingId: {
      id = R.id.chart_cash_flow;
      CombinedChart chartCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (chartCashFlow == null) {
        break missingId;
      }

      id = R.id.cl_indicators;
      ConstraintLayout clIndicators = ViewBindings.findChildViewById(rootView, id);
      if (clIndicators == null) {
        break missingId;
      }

      id = R.id.layout_chart_shimmer;
      ShimmerFrameLayout layoutChartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartShimmer == null) {
        break missingId;
      }

      id = R.id.layout_no_data_graph;
      View layoutNoDataGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataGraph == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed a null
      // view.
      LayoutFinancialsEmptyStateBinding layoutNoDataGraphBinding = LayoutFinancialsEmptyStateBinding.bind(layoutNoDataGraph);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new LayoutCashFlowChartBinding((ConstraintLayout) rootView, chartCashFlow, clIndicators, layoutChartShimmer, layoutNoDataGraphBinding);
    }
    // getResourceName gives the package:type/entry form of id, so the message shows which entry,
    // such as cl_indicators, was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
