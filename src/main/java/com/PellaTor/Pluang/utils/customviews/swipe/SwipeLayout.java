package com.pellator.Pluang.utils.customviews.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.pellator.Pluang.utils.customviews.swipe.interfaces.OnboardingSwipeInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A swipe-to-confirm layout. The last child is the surface the user drags; the children before it
 * are bottom views that the drag reveals. By default the surface is pulled up from the bottom edge
 * by dragDistance (the height of the first bottom view unless set), and a release past half of it
 * opens the layout, which counts as a completed swipe. The drag itself is run by
 * SwipeLayoutDragHelperCallback.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    /** LayDown keeps the bottom view in place under the surface; PullOut moves it with the surface. */
    public enum ShowMode { LayDown, PullOut }

    /** The ordinal is what OnSwipeListener.onSwipeUp receives: 0 closed, 1 between, 2 open. */
    public enum Status { Close, Middle, Open }

    /**
     * Callbacks of a swipe. Listeners override the ones they need; the names in each group below
     * are called together.
     */
    public interface SwipeListener {
        /** A drag of the surface began. */
        default void onSwipeStart() {}
        default void onSwipeStarted() {}

        /** The surface moved. */
        default void onUpdate() {}
        default void onSwipeMove() {}
        default void onSwipeProgress() {}

        /** The finger let go; the layout may still be settling. */
        default void onDragEnd() {}
        default void onSwipeEnd() {}
        default void onSwipeReleased() {}

        /** The layout settled open: the swipe is complete. */
        default void onOpen() {}
        default void onSwipeOpen() {}
        default void onSwipeComplete() {}
        default void onSwipeCompleted() {}
        default void onSwiped() {}
        default void onSwipeConfirmed() {}

        /** The layout settled closed. */
        default void onClose() {}
        default void onSwipeClose() {}
        default void onSwipeReset() {}
        default void onSwipeCancel() {}
        default void onSwipeCancelled() {}
    }

    /** Told when a drag begins and when the layout settles, with the direction of the drag. */
    public interface DiscreteSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onEndSwipe(SwipeLayout swipeLayout, boolean moveToRight);
    }

    /** Drives a "swipe up" hint: shown while closed, hidden while moving, and told each settled state. */
    public abstract static class OnSwipeListener {
        public abstract void hideSwipeUp();

        public abstract void showSwipeUp();

        public abstract void onSwipeUp(int state);
    }

    public final ViewDragHelper dragHelper;
    public DragEdge dragEdge = DragEdge.Bottom;
    public ShowMode mShowMode = ShowMode.LayDown;
    /** How far the surface travels between closed and open, in pixels; 0 means "from the bottom view". */
    public int dragDistance;
    private boolean dragDistanceSet;
    /** Fraction of dragDistance a slow release must pass to open, from closed and from open. */
    public float thresholdFromClosed = 0.5f;
    public float thresholdFromOpen = 0.5f;
    /** Last bounds of the surface and the current bottom view while not closed. */
    public final Map<View, Rect> rectMap = new HashMap<>();
    public final List<SwipeListener> swipeListeners = new ArrayList<>();
    public OnboardingSwipeInterface onboardingSwipeInterface;

    private DiscreteSwipeListener discreteSwipeListener;
    private OnSwipeListener onSwipeListener;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private Status settledStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new SwipeLayoutDragHelperCallback(this));
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public List<View> getBottomViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount() - 1; i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** The edge of the drag under way, or the layout's edge when there is a surface to drag. */
    public DragEdge getCurrentDragEdge() {
        return getSurfaceView() == null ? null : dragEdge;
    }

    public void setDragDistance(int distance) {
        dragDistance = Math.max(0, distance);
        dragDistanceSet = true;
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** A disabled layout ignores drags; open() and close() still work. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null) swipeListeners.add(listener);
    }

    /** Makes listener the only SwipeListener. */
    public void setSwipeListener(SwipeListener listener) {
        swipeListeners.clear();
        addSwipeListener(listener);
    }

    public void setSwipeListener(DiscreteSwipeListener listener) {
        discreteSwipeListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        onSwipeListener = listener;
        if (listener != null && getOpenStatus() == Status.Close) listener.showSwipeUp();
    }

    /** Reports horizontal flicks over the layout to the onboarding pages. */
    public void setSwipeItemManger(OnboardingSwipeInterface swipeInterface) {
        onboardingSwipeInterface = swipeInterface;
        setOnTouchListener(new SwipeLayoutTouchListener(this));
    }

    /** Where the surface stands: closed at its resting place, open at dragDistance from it. */
    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) return Status.Close;
        int dx = surface.getLeft() - getPaddingLeft();
        int dy = surface.getTop() - getPaddingTop();
        if (dx == 0 && dy == 0) return Status.Close;
        int moved = dragEdge == DragEdge.Left || dragEdge == DragEdge.Right ? Math.abs(dx) : Math.abs(dy);
        return moved >= dragDistance ? Status.Open : Status.Middle;
    }

    /** True once the surface has been swiped fully open. */
    public boolean isComplete() {
        return getOpenStatus() == Status.Open;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveSurface(openLeft(), openTop(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveSurface(getPaddingLeft(), getPaddingTop(), smooth);
    }

    /** Puts the surface back at its resting place, as close(smooth) does. */
    public void resetPosition(boolean smooth) {
        close(smooth);
    }

    private int openLeft() {
        switch (dragEdge) {
            case Left: return getPaddingLeft() + dragDistance;
            case Right: return getPaddingLeft() - dragDistance;
            default: return getPaddingLeft();
        }
    }

    private int openTop() {
        switch (dragEdge) {
            case Top: return getPaddingTop() + dragDistance;
            case Bottom: return getPaddingTop() - dragDistance;
            default: return getPaddingTop();
        }
    }

    private void moveSurface(int left, int top, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth && isLaidOut() && dragHelper.smoothSlideViewTo(surface, left, top)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        dragHelper.abort();
        surface.offsetLeftAndRight(left - surface.getLeft());
        surface.offsetTopAndBottom(top - surface.getTop());
        layoutBottomView();
        onSettled();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View bottomView = getCurrentBottomView();
        if (!dragDistanceSet) {
            boolean horizontal = dragEdge == DragEdge.Left || dragEdge == DragEdge.Right;
            dragDistance = bottomView == null ? 0
                    : horizontal ? bottomView.getMeasuredWidth() : bottomView.getMeasuredHeight();
        }
        View surface = getSurfaceView();
        if (surface != null) {
            boolean open = settledStatus == Status.Open;
            int l = open ? openLeft() : getPaddingLeft();
            int t = open ? openTop() : getPaddingTop();
            surface.layout(l, t, l + getMeasuredWidth(), t + getMeasuredHeight());
        }
        layoutBottomView();
    }

    /** Puts the bottom view along the drag edge, under the surface or, in PullOut, next to it. */
    private void layoutBottomView() {
        View bottomView = getCurrentBottomView();
        View surface = getSurfaceView();
        if (bottomView == null || surface == null) return;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int l = getPaddingLeft();
        int t = getPaddingTop();
        Rect rect;
        switch (dragEdge) {
            case Left:
                rect = mShowMode == ShowMode.PullOut
                        ? new Rect(surface.getLeft() - dragDistance, t, surface.getLeft(), t + height)
                        : new Rect(l, t, l + dragDistance, t + height);
                break;
            case Right:
                rect = mShowMode == ShowMode.PullOut
                        ? new Rect(surface.getRight(), t, surface.getRight() + dragDistance, t + height)
                        : new Rect(width - dragDistance, t, width, t + height);
                break;
            case Top:
                rect = mShowMode == ShowMode.PullOut
                        ? new Rect(l, surface.getTop() - dragDistance, l + width, surface.getTop())
                        : new Rect(l, t, l + width, t + dragDistance);
                break;
            default:
                rect = mShowMode == ShowMode.PullOut
                        ? new Rect(l, surface.getBottom(), l + width, surface.getBottom() + dragDistance)
                        : new Rect(l, height - dragDistance, l + width, height);
                break;
        }
        bottomView.layout(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getSurfaceView() == null) return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getSurfaceView() == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        if (!dragging && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            dragging = true;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onSwipeStart();
                listener.onSwipeStarted();
            }
            if (discreteSwipeListener != null) discreteSwipeListener.onBeginSwipe(this, movesToRight());
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) dragging = false;
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && !dragging) {
            onSettled();
        }
    }

    /** Called by the drag callback after the surface moved; tells the listeners. */
    public void onSurfaceMoved(int oldLeft, int oldTop, int oldRight, int oldBottom) {
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onUpdate();
            listener.onSwipeMove();
            listener.onSwipeProgress();
        }
    }

    /** Called by the drag callback after a move; keeps the swipe-up hint in step. */
    public void onBottomViewMoved(int oldLeft, int oldTop, int dx, int dy) {
        if (onSwipeListener == null) return;
        if (getOpenStatus() == Status.Close) {
            onSwipeListener.showSwipeUp();
        } else {
            onSwipeListener.hideSwipeUp();
        }
    }

    /** Announces a newly settled open or closed state once. */
    private void onSettled() {
        Status status = getOpenStatus();
        if (status == Status.Middle || status == settledStatus) return;
        settledStatus = status;
        if (status == Status.Close) rectMap.clear();
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (status == Status.Open) {
                listener.onOpen();
                listener.onSwipeOpen();
                listener.onSwipeComplete();
                listener.onSwipeCompleted();
                listener.onSwiped();
                listener.onSwipeConfirmed();
            } else {
                listener.onClose();
                listener.onSwipeClose();
                listener.onSwipeReset();
                listener.onSwipeCancel();
                listener.onSwipeCancelled();
            }
        }
        if (discreteSwipeListener != null) discreteSwipeListener.onEndSwipe(this, movesToRight());
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeUp(status.ordinal());
            if (status == Status.Close) onSwipeListener.showSwipeUp();
        }
    }

    private boolean movesToRight() {
        return dragEdge == DragEdge.Left;
    }
}
