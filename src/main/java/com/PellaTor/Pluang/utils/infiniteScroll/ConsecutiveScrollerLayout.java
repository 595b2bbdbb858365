package com.pellator.Pluang.utils.infiniteScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of children that scrolls as one page: each child is laid out at its full
 * height, one under the other, and a vertical drag anywhere scrolls the whole stack. A child
 * marked sticky stays pinned to the top once it would scroll past it.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    /** Children in the order they are drawn: first to last, with the pinned sticky view on top. */
    public final List<View> drawingOrderViews = new ArrayList<>();
    /** Whether several sticky children may stay pinned at once; this layout pins one. */
    public boolean multipleSticky;
    public View currentStickyView;
    public final List<View> currentStickyViews = new ArrayList<>();

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setChildrenDrawingOrderEnabled(true);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** True when the view's layout params mark it sticky. */
    public static boolean isStickyView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LayoutParams && ((LayoutParams) params).isSticky;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get all the height they ask for; the layout itself keeps the height it is given.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, Math.min(getScrollY(), getScrollRange()));
        updateSticky();
    }

    private int getContentHeight() {
        int bottom = getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                return child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin + bottom;
            }
        }
        return getPaddingTop() + bottom;
    }

    private int getScrollRange() {
        return Math.max(0, getContentHeight() - getHeight());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getScrollRange();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, getScrollRange())));
        updateSticky();
    }

    /** Pins the last sticky child whose top has scrolled past the top edge, if any. */
    private void updateSticky() {
        View sticky = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(0f);
            if (child.getVisibility() != GONE && isStickyView(child) && child.getTop() <= getScrollY()) {
                sticky = child;
            }
        }
        if (sticky != null) {
            sticky.setTranslationY(getScrollY() - sticky.getTop());
        }
        currentStickyView = sticky;
        currentStickyViews.clear();
        if (sticky != null) currentStickyViews.add(sticky);
        drawingOrderViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != sticky) drawingOrderViews.add(getChildAt(i));
        }
        if (sticky != null) drawingOrderViews.add(sticky);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (drawingOrderViews.size() != childCount) return drawingPosition;
        return indexOfChild(drawingOrderViews.get(drawingPosition));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - lastY) > touchSlop && getScrollRange() > 0) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                scroller.abortAnimation();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) -velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, getScrollRange());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Per-child settings: whether it scrolls with the stack, sticks, and which view scrolls it. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public boolean scrollEnabled = true;
        public boolean isSticky;
        /** Whether touching the pinned sticky view still scrolls the stack. */
        public boolean triggerScroll;
        /** Id of the descendant that does the scrolling for this child, or NO_ID for the child. */
        public int scrollTargetId = View.NO_ID;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
