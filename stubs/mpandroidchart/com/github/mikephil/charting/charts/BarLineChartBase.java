// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.BarLineChartBase), which no registry
// serves here: a chart with an x axis and two y axes; it fits the data's ranges into the view, draws
// grid lines, axis labels, limit lines, the data (through its renderer) and a plain legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final ChartHighlighter mHighlighter = new ChartHighlighter(this);
    protected int mMaxVisibleCount = 100;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        initPaints();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public ChartHighlighter getHighlighter() {
        return mHighlighter;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return mData == null ? null : mHighlighter.getHighlight(x, y);
    }

    /** The entry nearest to the touch point, or null. */
    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getEntryForHighlight(h);
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /**
     * This stub's touch handling never reads the flag: it highlights on every move while per-tap
     * highlighting is on. The library ties drag highlighting to this flag.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * The chart never pans or zooms in this stub because its touches only highlight, so this flag
     * and the scale, pinch-zoom and double-tap flags are only stored; the library uses them to pan
     * and zoom.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        applyTextStyle(axis);
        float width = 0f;
        for (float v : labelValues(axis)) {
            width = Math.max(width, mAxisPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width + axis.getXOffset() * 2f;
    }

    private void applyTextStyle(AxisBase axis) {
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.getTextColor());
    }

    /** Evenly spaced label values over the axis range; at whole steps of the granularity if it is set. */
    private float[] labelValues(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        // The step is the raw range split into count - 1 parts, and labels start at the minimum;
        // the library rounds the step to a tidy value and starts labels at a multiple of it.
        float step = (max - min) / (count - 1);
        if (axis.getGranularity() > 0f && step < axis.getGranularity()) {
            step = axis.getGranularity();
            count = (int) ((max - min) / step) + 1;
        }
        float[] values = new float[Math.max(1, count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = min + step * i;
        }
        return values;
    }

    /** Fits the content rectangle inside the axis labels, legend and extra offsets, and the ranges into it. */
    protected void prepareViewPort() {
        calcMinMax();
        float textHeight = mXAxis.getTextSize() + mXAxis.getYOffset();
        boolean xLabels = mXAxis.isEnabled();
        float bottom = mExtraBottomOffset + (xLabels && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? textHeight : 0f)
                + (mLegend.isEnabled() ? mLegend.getTextSize() * 2f : 0f);
        float top = mExtraTopOffset + (xLabels && (mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) ? textHeight : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(mExtraLeftOffset + labelWidth(mAxisLeft), top,
                mExtraRightOffset + labelWidth(mAxisRight), bottom);
        float xMin = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xMin;
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xRange, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(xMin, xRange, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareViewPort();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        // Axes, and their limit lines with them, are drawn before the data, so limit lines always
        // sit behind it; the library draws them over the data unless told to draw them behind.
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            placeHighlights();
            if (valuesToHighlight()) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        }
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawLegend(canvas);
    }

    /** Puts each highlight's drawing position at its entry's pixel position. */
    private void placeHighlights() {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : mData.getEntryForHighlight(h);
            if (e != null) {
                float[] pts = {e.getX(), e.getY()};
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                h.setDraw(pts[0], pts[1]);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        Transformer t = getTransformer(axis.getAxisDependency());
        for (float v : labelValues(axis)) {
            float[] pts = {0f, v};
            t.pointValuesToPixel(pts);
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(axis.getGridColor());
                mLinePaint.setStrokeWidth(axis.getGridLineWidth());
                canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLinePaint);
            }
            applyTextStyle(axis);
            mAxisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x, pts[1] + axis.getTextSize() / 3f, mAxisPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            mLinePaint.setStrokeWidth(1f);
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
        }
        if (axis.isDrawZeroLineEnabled()) {
            drawHorizontal(canvas, t, 0f, axis.getAxisLineColor(), 1f, null);
        }
        // Limit lines get no label text here; the library writes a limit line's label beside it.
        for (LimitLine line : axis.getLimitLines()) {
            drawHorizontal(canvas, t, line.getLimit(), line.getLineColor(), line.getLineWidth(), line);
        }
    }

    private void drawHorizontal(Canvas canvas, Transformer t, float value, int color, float width, LimitLine line) {
        float[] pts = {0f, value};
        t.pointValuesToPixel(pts);
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(width);
        mLinePaint.setPathEffect(line == null ? null : line.getDashPathEffect());
        canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLinePaint);
        mLinePaint.setPathEffect(null);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        // Only TOP draws labels above the content; BOTH_SIDED and the inside positions draw below
        // it, whereas the library draws on both sides or inside the content area.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        applyTextStyle(mXAxis);
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : labelValues(mXAxis)) {
            float[] pts = {v, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(mXAxis.getGridColor());
                mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
                canvas.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLinePaint);
            }
            float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                    : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.getTextSize();
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), pts[0], y, mAxisPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(1f);
            float y = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
    }

    /** A colour square and the label of each labelled data set, in a row under the chart. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = mLegend.getTextSize();
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - size / 2f;
        mAxisPaint.setTextSize(size);
        mAxisPaint.setTypeface(mLegend.getTypeface());
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mLinePaint);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x + size * 1.5f, y, mAxisPaint);
            x += size * 3f + mAxisPaint.measureText(set.getLabel());
        }
    }
}
