/*
 * Binds a chart section. bind finds a combined chart, an indicator row, a shimmer and an
 * empty-state include under the given root, in that order. The include is turned into a nested
 * LayoutFinancialsEmptyStateBinding, and everything goes to the constructor with the root cast to
 * ConstraintLayout. A missing id ends the lookups and throws an exception naming that id.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * getRoot gives rootLayout, not clIndicators or the chart, so callers attach or remove the whole
 * section.
 */
public final class LayoutIncomeStatementChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CombinedChart chartIncomeStatement;

    @NonNull
    public final LinearLayout clIndicators;

    @NonNull
    public final ShimmerFrameLayout layoutChartShimmer;

    /**
     * A nested binding, not a view; the empty state's views are reached through its own fields.
     */
    @NonNull
    public final LayoutFinancialsEmptyStateBinding layoutNoDataGraph;

    /**
     * Arguments are stored as given, in the same order that bind passes them.
     */
    public LayoutIncomeStatementChartBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CombinedChart chartIncomeStatement, @NonNull LinearLayout clIndicators,
            @NonNull ShimmerFrameLayout layoutChartShimmer,
            @NonNull LayoutFinancialsEmptyStateBinding layoutNoDataGraph) {
        this.rootLayout = rootLayout;
        this.chartIncomeStatement = chartIncomeStatement;
        this.clIndicators = clIndicators;
        this.layoutChartShimmer = layoutChartShimmer;
        this.layoutNoDataGraph = layoutNoDataGraph;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutIncomeStatementChartBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failing lookup. With the chart and the shimmer both missing,
        // chart_income_statement is reported.
        missingId: {
            id = R.id.chart_income_statement;
            CombinedChart chartIncomeStatement = ViewBindings.findChildViewById(rootView, id);
            if (chartIncomeStatement == null) {
                break missingId;
            }

            id = R.id.cl_indicators;
            LinearLayout clIndicators = ViewBindings.findChildViewById(rootView, id);
            if (clIndicators == null) {
                break missingId;
            }

            id = R.id.layout_chart_shimmer;
            ShimmerFrameLayout layoutChartShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutChartShimmer == null) {
                break missingId;
            }

            // Fetched as a plain View, so any view class with this id passes this check. The view
            // then goes to the nested binding's bind.
            id = R.id.layout_no_data_graph;
            View layoutNoDataGraph = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDataGraph == null) {
                break missingId;
            }
            // A null check is not a break from this block, so anything this nested bind throws
            // propagates unchanged. It never becomes this method's missing-view message.
            LayoutFinancialsEmptyStateBinding layoutNoDataGraphBinding = LayoutFinancialsEmptyStateBinding.bind(layoutNoDataGraph);

            return new LayoutIncomeStatementChartBinding((ConstraintLayout) rootView, chartIncomeStatement, clIndicators, layoutChartShimmer, layoutNoDataGraphBinding);
        }
        // Only a break in this block gets here, so id is always one of the four looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
