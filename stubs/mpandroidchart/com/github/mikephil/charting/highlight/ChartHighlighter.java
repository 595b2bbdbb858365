// Stand-in for MPAndroidChart (com.github.mikephil.charting.highlight.ChartHighlighter), which no registry
// serves here: finds the value nearest a touch point.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class ChartHighlighter {
    protected final BarLineChartBase<?> mChart;

    public ChartHighlighter(BarLineChartBase<?> chart) {
        mChart = chart;
    }

    /**
     * The entry nearest to the touch: among the visible, highlightable data sets, the entry at the
     * touched x whose drawn position is closest to (x, y). Null without data.
     */
    public Highlight getHighlight(float x, float y) {
        ChartData<?> data = mChart.getData();
        if (data == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float xValue = mChart.getTransformer(set.getAxisDependency()).pixelToValueX(x);
            Entry e = set.getEntryForXValue(xValue, Float.NaN);
            if (e == null) {
                continue;
            }
            float[] pts = {e.getX(), e.getY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            float distance = (float) Math.hypot(pts[0] - x, pts[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), pts[0], pts[1], i, set.getAxisDependency());
            }
        }
        return best;
    }
}
