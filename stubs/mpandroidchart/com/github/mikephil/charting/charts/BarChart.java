// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.BarChart), which no registry serves
// here: a chart that draws bar data sets as plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
        mRenderer = new BarRenderer();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarRenderer();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarRenderer();
    }

    /**
     * This renderer draws no value labels and no highlight, unlike the library's, which writes bar
     * values and paints the highlighted bar.
     */
    private final class BarRenderer extends DataRenderer {
        BarRenderer() {
            super(BarChart.this.mAnimator, BarChart.this.mViewPortHandler);
        }

        @Override
        public void drawData(Canvas c) {
            BarDrawing.drawBars(c, mData, BarChart.this, mRenderPaint, mAnimator.getPhaseY());
        }

        @Override
        public void drawValues(Canvas c) {
        }

        @Override
        public void drawExtras(Canvas c) {
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
        }
    }
}
