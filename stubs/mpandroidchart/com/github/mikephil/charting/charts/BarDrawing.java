// Part of the MPAndroidChart stand-in (no registry serves the library here): draws the bars of a bar
// data object, stacked parts in their own colours, for BarChart and CombinedChart.
package com.github.mikephil.charting.charts;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;

final class BarDrawing {
    private BarDrawing() {
    }

    static void drawBars(Canvas c, BarData data, BarLineChartBase<?> chart, Paint paint, float phaseY) {
        if (data == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Transformer t = chart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float pos = 0f;
                float neg = 0f;
                for (int k = 0; k < vals.length; k++) {
                    // Only the y phase is applied, so animateX leaves bars unchanged; the library
                    // also reveals bars from left to right with the x phase.
                    float v = vals[k] * phaseY;
                    float from = v >= 0 ? pos : neg;
                    float to = from + v;
                    if (v >= 0) {
                        pos = to;
                    } else {
                        neg = to;
                    }
                    float[] pts = {e.getX() - half, to, e.getX() + half, from};
                    t.pointValuesToPixel(pts);
                    paint.setColor(e.isStacked() ? set.getColor(k) : set.getColor(i));
                    c.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), paint);
                }
            }
        }
    }
}
