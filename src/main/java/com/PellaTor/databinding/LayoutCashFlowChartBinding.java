package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Holds the chart, its content container, a shimmer layout and a nested empty-state binding. All
 * fields are final, so another view tree needs a new instance.
 */
public final class LayoutCashFlowChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LayoutFinancialsEmptyStateBinding emptyState;

  public LayoutCashFlowChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chart, @NonNull ConstraintLayout contentLayout,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LayoutFinancialsEmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.chart = chart;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashFlowChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutFinancialsEmptyStateBinding emptyStateBinding = LayoutFinancialsEmptyStateBinding.bind(emptyState);

      return new LayoutCashFlowChartBinding((ConstraintLayout) rootView, chart, contentLayout, shimmerLayout, emptyStateBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
