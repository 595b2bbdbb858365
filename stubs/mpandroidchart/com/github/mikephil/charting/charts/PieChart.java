// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart), which no registry serves
// here: draws the slices of its data set as a pie or ring with an optional centre text, and highlights
// the tapped slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;
    private boolean mDrawRoundedSlices = false;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * Only stored: drawChart never draws the translucent ring that the library paints around the
     * hole at this radius.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * Only stored: no entry labels are drawn on the slices here, unlike the library.
     */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /**
     * Only stored: slices are always drawn with flat ends here, whereas the library can round them
     * when this is on.
     */
    public void setDrawRoundedSlices(boolean enabled) {
        mDrawRoundedSlices = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextPaint.setTypeface(typeface);
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * Empty here, whereas the library's pie chart works out every slice's angles at this step;
     * drawChart and getHighlightByTouchPoint instead derive the sweeps from the values on each
     * call.
     */
    @Override
    protected void calcMinMax() {
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    private void prepareBox() {
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float width = getWidth() - left - mExtraRightOffset;
        float height = getHeight() - top - mExtraBottomOffset;
        float diameter = Math.max(1f, Math.min(width, height));
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        mCircleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareBox();
        PieDataSet set = mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float sum = total(set);
        float angle = mRotationAngle;
        float sweepPhase = mAnimator.getPhaseY();
        float radius = mCircleBox.width() / 2f;
        Highlight h = valuesToHighlight() ? mIndicesToHighlight[0] : null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : Math.abs(e.getValue()) / sum * 360f * sweepPhase;
            mSlicePaint.setColor(set.getColor(i));
            float gap = sweep > 0f ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
            RectF box = mCircleBox;
            if (h != null && (int) h.getX() == i) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                float shift = set.getSelectionShift();
                box = new RectF(mCircleBox);
                box.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                h.setDraw(box.centerX() + (float) Math.cos(mid) * radius, box.centerY() + (float) Math.sin(mid) * radius);
            }
            canvas.drawArc(box, angle + gap / 2f, Math.max(0f, sweep - gap), true, mSlicePaint);
            angle += sweep;
        }
        if (mDrawHole) {
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            canvas.drawText(mCenterText.toString(), mCircleBox.centerX(),
                    mCircleBox.centerY() + mCenterTextPaint.getTextSize() / 3f, mCenterTextPaint);
        }
    }

    /** The slice under (x, y): its index as x and its value as y. Null outside the pie or in the hole. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        prepareBox();
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = mCircleBox.width() / 2f;
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        float sum = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (relative >= start && relative < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }
}
