// Stand-in for MPAndroidChart (com.github.mikephil.charting.renderer.LineChartRenderer), which no registry
// serves here: draws each line data set as a path (straight, stepped or smoothed), its circles, values
// and icons, and the highlight lines of the highlighted values.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    /** An offscreen bitmap a subclass may draw into, with its canvas and format. */
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected Bitmap.Config mBitmapConfig = Bitmap.Config.ARGB_8888;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // Draws each set straight onto c and never uses mDrawBitmap, unlike MPAndroidChart, whose
        // renderer draws the sets into that offscreen bitmap and then copies the bitmap onto c.
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** How many entries of the set the x animation has revealed. */
    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    private float[] pixel(ILineDataSet set, Entry e) {
        float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        int count = visibleCount(set);
        if (count < 1) {
            return;
        }
        Path path = new Path();
        float[] prev = null;
        float[] first = null;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float[] p = pixel(set, e);
            if (prev == null) {
                path.moveTo(p[0], p[1]);
                first = p;
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(p[0], prev[1]);
                path.lineTo(p[0], p[1]);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                path.lineTo(p[0], p[1]);
            } else {
                float midX = (prev[0] + p[0]) / 2f;
                path.cubicTo(midX, prev[1], midX, p[1], p[0], p[1]);
            }
            prev = p;
        }
        if (prev == null) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always reaches the content bottom in this stub, unlike MPAndroidChart,
            // which fills down to the line position given by the set's fill formatter.
            float bottom = mViewPortHandler.contentBottom();
            fill.lineTo(prev[0], bottom);
            fill.lineTo(first[0], bottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setPathEffect(set.getDashPathEffect());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // Ignores zoom here, unlike MPAndroidChart, which allows values while the entry count is
        // below the max visible count times the viewport's x scale.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !(set.isDrawValuesEnabled() || set.isDrawIconsEnabled())) {
                continue;
            }
            MPPointF iconsOffset = set.getIconsOffset();
            for (int i = 0; i < visibleCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) {
                    continue;
                }
                float[] p = pixel(set, e);
                if (set.isDrawValuesEnabled()) {
                    // Always puts the text 1.75 circle radii above the point, unlike
                    // MPAndroidChart, which halves that offset when the set draws no circles.
                    c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), p[0], p[1] - set.getCircleRadius() * 1.75f, mValuePaint);
                }
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int saveId = c.save();
                    c.translate(p[0] + iconsOffset.x, p[1] + iconsOffset.y);
                    icon.draw(c);
                    c.restoreToCount(saveId);
                }
            }
        }
    }

    /** Draws the circles of the sets that show them. */
    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) {
                continue;
            }
            for (int i = 0; i < visibleCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) {
                    continue;
                }
                float[] p = pixel(set, e);
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(p[0], p[1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white and half the circle radius here, unlike
                    // MPAndroidChart, which uses the set's circle hole color and circle hole
                    // radius.
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(p[0], p[1], set.getCircleRadius() / 2f, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            if (h == null) {
                continue;
            }
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX(), h.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            float[] p = pixel(set, e);
            h.setDraw(p[0], p[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mHighlightPaint);
            }
        }
    }

    /** Whether the entry is one of the set's entries that the x animation has revealed. */
    protected boolean isInBoundsX(Entry e, ILineDataSet set) {
        if (e == null) {
            return false;
        }
        int index = set.getEntryIndex(e);
        return index >= 0 && index < visibleCount(set);
    }
}
