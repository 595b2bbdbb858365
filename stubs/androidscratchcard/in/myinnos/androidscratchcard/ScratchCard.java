// Stand-in for AndroidScratchCard (in.myinnos.androidscratchcard.ScratchCard), which no registry serves
// here: a grey cover over what lies beneath it; touching it scratches the cover away around the finger,
// and the listener is told which share (0..1) of the card is scratched.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    /** The card is split into GRID x GRID cells; a cell within the finger's radius is scratched. */
    private static final int GRID = 20;
    private final boolean[][] mScratched = new boolean[GRID][GRID];
    private final Paint mCoverPaint = new Paint();
    private OnScratchListener mListener;

    public ScratchCard(Context context) {
        super(context);
        mCoverPaint.setColor(Color.rgb(192, 192, 192));
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverPaint.setColor(Color.rgb(192, 192, 192));
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCoverPaint.setColor(Color.rgb(192, 192, 192));
    }

    public void setOnScratchListener(OnScratchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                if (!mScratched[i][j]) {
                    canvas.drawRect(i * cellW, j * cellH, (i + 1) * cellW, (j + 1) * cellH, mCoverPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        int scratched = 0;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                float cx = (i + 0.5f) * cellW;
                float cy = (j + 0.5f) * cellH;
                if (Math.hypot(cx - event.getX(), cy - event.getY()) <= radius) {
                    mScratched[i][j] = true;
                }
                if (mScratched[i][j]) {
                    scratched++;
                }
            }
        }
        invalidate();
        if (mListener != null) {
            mListener.onScratch(this, scratched / (float) (GRID * GRID));
        }
        return true;
    }
}
