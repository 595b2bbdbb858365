/*
 * Extends the seek bar so that, on every draw, it works out a horizontal position for a floating
 * indicator and reports it together with the progress to an OnIndicatorSeekBarChangeListener. The
 * constructor sizes the indicator in dp and installs an internal framework listener that passes
 * only the touch start and stop events through. The host sets the indicator listener through the
 * overload that takes the nested interface.
 */
package com.pellator.Pluang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.PellaTor.R;

public class IndicatorSeekBar extends AppCompatSeekBar {
    public OnIndicatorSeekBarChangeListener indicatorChangeListener;
    public TextPaint textPaint;
    /**
     * Indicator width and offset are fixed pixel values from the screen density, for example 100
     * px and -80 px at density 2.0.
     */
    public final int indicatorWidth;
    public final int indicatorOffset;
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.seekBarStyle);
        Rect textBounds = new Rect();
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50.0F,
                getResources().getDisplayMetrics());
        indicatorOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                -40.0F,
                getResources().getDisplayMetrics());

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#00574B"));
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);

        // This framework listener is what forwards touches; calling the framework setter with a
        // plain OnSeekBarChangeListener would replace it and stop the forwarding.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar,
                                                int progress,
                                                boolean fromUser) {
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float percent;
        float left;
        // Progress as a fraction of max, for example 50 of 100 gives 0.5; with max 0 the float
        // division yields NaN or infinity, and so does left.
        percent = (float) getProgress() / (float) getMax();
        if (indicatorChangeListener != null) {
            // (indicatorOffset - indicatorWidth) / 2 is integer math: (-80 - 100) / 2 = -90, so
            // with width 1000 and percent 0.5, left = 500 + 90 - 50 = 540.
            left = getWidth() * percent - (indicatorOffset - indicatorWidth) / 2 - indicatorWidth * percent;
            indicatorChangeListener.onIndicatorProgressChanged(this, getProgress(), left);
        }
    }

    /**
     * Takes the indicator interface rather than the framework type, so it stores the callback
     * without replacing the internal touch listener.
     */
    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        this.indicatorChangeListener = listener;
    }


    // Listener for seek bar touches and the indicator position
    public interface OnIndicatorSeekBarChangeListener {
        // Reports the progress and the indicator's horizontal position
        void onIndicatorProgressChanged(SeekBar seekBar, int progress,
                                        float position);

        /**
         * Passed through from the internal listener when a drag begins; onStopTrackingTouch is
         * likewise passed through when it ends.
         */
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
