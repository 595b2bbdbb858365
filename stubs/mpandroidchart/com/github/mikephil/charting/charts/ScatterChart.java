// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.ScatterChart), which no registry serves
// here: a chart that draws each entry as a square or circle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    /**
     * Only two shapes here, whereas the library's enum also offers triangle, cross, X and chevron
     * shapes.
     */
    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
        mRenderer = new ScatterRenderer();
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new ScatterRenderer();
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new ScatterRenderer();
    }

    private final class ScatterRenderer extends DataRenderer {
        ScatterRenderer() {
            super(ScatterChart.this.mAnimator, ScatterChart.this.mViewPortHandler);
        }

        @Override
        public void drawData(Canvas c) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (IScatterDataSet set : mData.getDataSets()) {
                if (!set.isVisible()) {
                    continue;
                }
                float half = set.getScatterShapeSize() / 2f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                    getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                    mRenderPaint.setColor(set.getColor(i));
                    if (set.getScatterShape() == ScatterShape.CIRCLE) {
                        c.drawCircle(pts[0], pts[1], half, mRenderPaint);
                    } else {
                        c.drawRect(pts[0] - half, pts[1] - half, pts[0] + half, pts[1] + half, mRenderPaint);
                    }
                }
            }
        }

        /**
         * Empty here, as is drawHighlighted: no value labels or highlight lines are drawn, unlike
         * the library's scatter renderer.
         */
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
