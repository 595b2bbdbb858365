package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Built only through the constructor. Nothing checks that iconImage and pieChart sit under
 * rootLayout.
 */
public final class LayoutHoldingsPieChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final PieChart pieChart;

    public LayoutHoldingsPieChartBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage, @NonNull PieChart pieChart) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.pieChart = pieChart;
    }

    /**
     * Returns rootLayout, not the chart.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
