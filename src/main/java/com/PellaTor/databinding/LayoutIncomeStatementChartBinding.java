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
 * getRoot gives rootLayout, not contentLayout or the chart, so callers attach or remove the whole
 * section.
 */
public final class LayoutIncomeStatementChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CombinedChart combinedChart;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A nested binding. Its root is expected under rootLayout, but only the caller of the
     * constructor ensures that.
     */
    @NonNull
    public final LayoutFinancialsEmptyStateBinding emptyStateBinding;

    public LayoutIncomeStatementChartBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CombinedChart combinedChart, @NonNull LinearLayout contentLayout,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull LayoutFinancialsEmptyStateBinding emptyStateBinding) {
        this.rootLayout = rootLayout;
        this.combinedChart = combinedChart;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.emptyStateBinding = emptyStateBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutIncomeStatementChartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.combined_chart;
            CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
            if (combinedChart == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.empty_state_binding;
            View emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateBinding == null) {
                break missingId;
            }
            LayoutFinancialsEmptyStateBinding emptyStateBindingBinding = LayoutFinancialsEmptyStateBinding.bind(emptyStateBinding);

            return new LayoutIncomeStatementChartBinding((ConstraintLayout) rootView, combinedChart, contentLayout, shimmerLayout, emptyStateBindingBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
