package com.appsflyer.internal;

import androidx.fragment.app.FragmentActivity;

import com.PellaTor.databinding.LayoutStockAssetPerformanceBinding;
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockGraphHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;

import app.clicklisteners.SeekbarMarkerTextRunnable;

/**
 * One Runnable for several deferred chart and seekbar updates. The kind picks the update, and e, i
 * and j are cast to what that update expects, so a mismatched set fails with ClassCastException
 * when run.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d implements Runnable {
    public final Object e;
    public final Object i;
    public final Object j;
    public final int kind;

    public d(Object o, Object o1, Object o2, int kind) {
        e = o;
        i = o1;
        j = o2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                // Gold performance: the price goes into the seekbar marker, which then follows
                // the thumb.
                new SeekbarMarkerTextRunnable((LayoutStockAssetPerformanceBinding) e,
                        (FragmentActivity) i, (String) j, 1).run();
                return;
            // Kind 11 and any other kind: a long press on the demo chart shows the buy data sets.
            default: {
                DemoGlobalStockGraphHelper helper = (DemoGlobalStockGraphHelper) e;
                LineChart chart = (LineChart) j;
                LineData data = new LineData((ArrayList) i);
                helper.setLineData(data);
                chart.setData(data);
                // Stops the parent from intercepting touch gestures meant for the chart.
                chart.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
