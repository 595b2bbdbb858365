// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.CombinedChart), which no registry
// serves here: bars and lines in one chart, drawn in the given order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBarEnabled = false;

    public CombinedChart(Context context) {
        super(context);
        mRenderer = new CombinedRenderer();
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new CombinedRenderer();
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new CombinedRenderer();
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    /**
     * Stored only; no bar shadow or full-bar highlight is drawn here, unlike the library.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    private final class CombinedRenderer extends DataRenderer {
        private final LineChartRenderer mLines = new LineChartRenderer(CombinedChart.this, mAnimator, mViewPortHandler);

        CombinedRenderer() {
            super(CombinedChart.this.mAnimator, CombinedChart.this.mViewPortHandler);
        }

        @Override
        public void drawData(Canvas c) {
            // Only bar and line data are drawn; the library also draws the bubble, candle and
            // scatter entries in the order, which are skipped here.
            for (DrawOrder order : mDrawOrder) {
                if (order == DrawOrder.BAR) {
                    BarDrawing.drawBars(c, mData.getBarData(), CombinedChart.this, mRenderPaint, mAnimator.getPhaseY());
                } else if (order == DrawOrder.LINE) {
                    mLines.drawData(c);
                }
            }
        }

        @Override
        public void drawValues(Canvas c) {
            mLines.drawValues(c);
        }

        @Override
        public void drawExtras(Canvas c) {
            mLines.drawExtras(c);
        }

        /** The marker shows the highlighted value; no highlight lines are drawn. */
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
        }
    }
}
