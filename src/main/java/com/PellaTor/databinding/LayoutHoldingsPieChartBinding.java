/*
 * Gives typed access to a logo and a pie chart in a small section. inflate builds the tree from
 * layout_holdings_pie_chart, optionally adds it to a parent, and then hands it to bind, so both
 * entry points go through the same two id checks.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Nothing checks that ivLogo and pieChart sit under rootLayout.
 */
public final class LayoutHoldingsPieChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final PieChart pieChart;

    public LayoutHoldingsPieChartBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView ivLogo, @NonNull PieChart pieChart) {
        this.rootLayout = rootLayout;
        this.ivLogo = ivLogo;
        this.pieChart = pieChart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * parent is marked Nullable, but it must be non-null when attachToParent is true, because
     * addView is called on it.
     */
    @NonNull
    public static LayoutHoldingsPieChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from it
        // without adding the view. The returned root is therefore the inflated layout's own root
        // in both cases.
        View root = inflater.inflate(R.layout.layout_holdings_pie_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws, the view stays attached to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutHoldingsPieChartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.pie_chart;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
            return new LayoutHoldingsPieChartBinding((ConstraintLayout) rootView, ivLogo, pieChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
