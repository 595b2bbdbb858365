/*
 * Drives the dragging of a SwipeLayout through ViewDragHelper. It picks which children may be
 * grabbed and clamps each drag step so the surface and the current bottom view stay within
 * dragDistance of the padded edge. It moves the two views together and, on release, chooses
 * between open() and close(). The helper calls in order: tryCaptureView, then the clamp methods
 * and onViewPositionChanged for each move, then onViewReleased. The captureFromClosed flag set at
 * capture is read at release, and the layout's rectMap is refreshed after every move.
 */
package com.pellator.Pluang.utils.customviews.swipe

import android.graphics.Rect
import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout.DragEdge
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout.ShowMode
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout.Status

class SwipeLayoutDragHelperCallback(private val swipeLayout: SwipeLayout) : ViewDragHelper.Callback() {
    /**
     * Records whether the current drag began with the layout closed; it is set on each successful
     * capture and read on release to choose between thresholdFromClosed and thresholdFromOpen.
     */
    private var captureFromClosed = true

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Only the surface or one of the bottom views can be grabbed; for any other child this
        // returns false and leaves captureFromClosed as it was.
        val isCapture = child === swipeLayout.surfaceView || swipeLayout.bottomViews.contains(child)
        if (isCapture) {
            captureFromClosed = swipeLayout.openStatus == Status.Close
        }
        return isCapture
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        val surfaceView = swipeLayout.surfaceView

        if (child === surfaceView) {
            // For a vertical edge the surface is pinned to paddingLeft so it only moves up or
            // down. For Left it stays in [paddingLeft, paddingLeft + dragDistance], and for Right
            // in [paddingLeft - dragDistance, paddingLeft]. Example: paddingLeft 0, dragDistance
            // 200, Left edge, proposed left 250 returns 200.
            when (swipeLayout.dragEdge) {
                DragEdge.Top, DragEdge.Bottom -> {
                    return swipeLayout.paddingLeft
                }

                DragEdge.Left -> {
                    if (left < swipeLayout.paddingLeft) return swipeLayout.paddingLeft
                    if (left > swipeLayout.paddingLeft + swipeLayout.dragDistance) return swipeLayout.paddingLeft + swipeLayout.dragDistance
                }

                DragEdge.Right -> {
                    if (left > swipeLayout.paddingLeft) return swipeLayout.paddingLeft
                    if (left < swipeLayout.paddingLeft - swipeLayout.dragDistance) return swipeLayout.paddingLeft - swipeLayout.dragDistance
                }

                else -> {
                }
            }
        } else if (swipeLayout.currentBottomView === child) {
            // Only the current bottom view is limited here; other bottom views keep the proposed
            // left. In PullOut mode a Left-edge bottom view may not go right of paddingLeft, and a
            // Right-edge one may not go left of measuredWidth - dragDistance; in other modes it is
            // unbounded horizontally.
            if (swipeLayout.dragEdge == DragEdge.Top || swipeLayout.dragEdge == DragEdge.Bottom) {
                return swipeLayout.paddingLeft
            } else {
                if (swipeLayout.dragEdge == DragEdge.Left && swipeLayout.mShowMode == ShowMode.PullOut) {
                    if (left > swipeLayout.paddingLeft) return swipeLayout.paddingLeft
                } else if (swipeLayout.dragEdge == DragEdge.Right && swipeLayout.mShowMode == ShowMode.PullOut) {
                    if (left < swipeLayout.measuredWidth - swipeLayout.dragDistance) return swipeLayout.measuredWidth - swipeLayout.dragDistance
                }
            }
        }
        return left
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        val surfaceView = swipeLayout.surfaceView

        if (child === surfaceView) {
            // Mirrors the horizontal clamp: Top keeps the surface in [paddingTop, paddingTop +
            // dragDistance], Bottom keeps it in [paddingTop - dragDistance, paddingTop], and a
            // horizontal edge pins it to paddingTop.
            when (swipeLayout.dragEdge) {
                DragEdge.Left, DragEdge.Right -> {
                    return swipeLayout.paddingTop
                }

                DragEdge.Top -> {
                    if (top < swipeLayout.paddingTop) return swipeLayout.paddingTop
                    if (top > swipeLayout.paddingTop + swipeLayout.dragDistance) return swipeLayout.paddingTop + swipeLayout.dragDistance
                }

                DragEdge.Bottom -> {
                    if (top < swipeLayout.paddingTop - swipeLayout.dragDistance) return swipeLayout.paddingTop - swipeLayout.dragDistance
                    if (top > swipeLayout.paddingTop) return swipeLayout.paddingTop
                }

                else -> {
                }
            }
        } else {
            // For any non-surface child outside PullOut, the limit is tested on where the surface
            // would land (its top plus dy), not on the child's own top. On overshoot the child
            // gets the limit value. Example: paddingTop 0, dragDistance 150, Top edge, surface top
            // 140, dy 20 gives 160 > 150, so 150 is returned.
            val surfaceViewTop = surfaceView?.top ?: 0
            when (swipeLayout.dragEdge) {
                DragEdge.Left, DragEdge.Right -> {
                    return swipeLayout.paddingTop
                }

                DragEdge.Top -> {
                    if (swipeLayout.mShowMode == ShowMode.PullOut) {
                        if (top > swipeLayout.paddingTop) return swipeLayout.paddingTop
                    } else {
                        if (surfaceViewTop + dy < swipeLayout.paddingTop) return swipeLayout.paddingTop
                        if (surfaceViewTop + dy > swipeLayout.paddingTop + swipeLayout.dragDistance) return swipeLayout.paddingTop + swipeLayout.dragDistance
                    }
                }

                DragEdge.Bottom -> {
                    if (swipeLayout.mShowMode == ShowMode.PullOut) {
                        if (top < swipeLayout.measuredHeight - swipeLayout.dragDistance) return swipeLayout.measuredHeight - swipeLayout.dragDistance
                    } else {
                        if (surfaceViewTop + dy >= swipeLayout.paddingTop) return swipeLayout.paddingTop
                        if (surfaceViewTop + dy <= swipeLayout.paddingTop - swipeLayout.dragDistance) return swipeLayout.paddingTop - swipeLayout.dragDistance
                    }
                }
                else -> {
                }
            }
        }
        return top
    }

    /**
     * The helper uses these ranges in its touch-slop checks, so both axes report dragDistance
     * whichever edge is active.
     */
    override fun getViewHorizontalDragRange(child: View): Int {
        return this.swipeLayout.dragDistance
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return this.swipeLayout.dragDistance
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        var changedView = changedView
        val surfaceView = swipeLayout.surfaceView ?: return
        val currentBottomView = swipeLayout.currentBottomView
        // Read before this method offsets or lays out the surface, so when a bottom view was
        // dragged these are the surface bounds from before it follows.
        val evLeft = surfaceView.left
        val evRight = surfaceView.right
        val evTop = surfaceView.top
        val evBottom = surfaceView.bottom
        if (changedView === surfaceView) {
            // Dragging the surface in PullOut mode shifts the current bottom view by the same
            // delta on the drag axis, so the two stay joined.
            if (swipeLayout.mShowMode == ShowMode.PullOut && currentBottomView != null) {
                if (swipeLayout.dragEdge == DragEdge.Left || swipeLayout.dragEdge == DragEdge.Right) {
                    currentBottomView.offsetLeftAndRight(dx)
                } else {
                    currentBottomView.offsetTopAndBottom(dy)
                }
            }
        } else if (swipeLayout.bottomViews.contains(changedView)) {
            // A dragged bottom view in PullOut mode carries the surface with it by both deltas.
            if (swipeLayout.mShowMode == ShowMode.PullOut) {
                surfaceView.offsetLeftAndRight(dx)
                surfaceView.offsetTopAndBottom(dy)
            } else {
                // In other modes the bottom view is laid back into its fixed slot: a
                // dragDistance-wide strip at the left or right, or a dragDistance-tall strip at
                // the top or bottom. The drag delta goes to the surface instead. Example: width
                // 400, Right edge, dragDistance 120 puts the slot at left 280, right 400.
                var newLeft: Int
                var newTop: Int
                newLeft = swipeLayout.paddingLeft
                newTop = swipeLayout.paddingTop
                val rect: Rect
                if (swipeLayout.dragEdge == DragEdge.Right) {
                    newLeft = swipeLayout.measuredWidth - swipeLayout.dragDistance
                } else if (swipeLayout.dragEdge == DragEdge.Bottom) {
                    newTop = swipeLayout.measuredHeight - swipeLayout.dragDistance
                }
                if (swipeLayout.dragEdge == DragEdge.Left || swipeLayout.dragEdge == DragEdge.Right) {
                    rect = Rect(
                        newLeft, newTop, newLeft + swipeLayout.dragDistance,
                        newTop + swipeLayout.measuredHeight
                    )
                } else {
                    rect = Rect(
                        newLeft, newTop, newLeft + swipeLayout.measuredWidth,
                        newTop + swipeLayout.dragDistance
                    )
                }
                currentBottomView?.layout(rect.left, rect.top, rect.right, rect.bottom)
                // The surface follows by the delta but may not cross its closed position on the
                // drag-edge side; only that one bound is checked here.
                var surfaceViewLeft = surfaceView.left + dx
                var surfaceViewTop = surfaceView.top + dy
                if (swipeLayout.dragEdge == DragEdge.Left && surfaceViewLeft < swipeLayout.paddingLeft) {
                    surfaceViewLeft = swipeLayout.paddingLeft
                } else if (swipeLayout.dragEdge == DragEdge.Right && surfaceViewLeft > swipeLayout.paddingLeft) {
                    surfaceViewLeft = swipeLayout.paddingLeft
                } else if (swipeLayout.dragEdge == DragEdge.Top && surfaceViewTop < swipeLayout.paddingTop) {
                    surfaceViewTop = swipeLayout.paddingTop
                } else if (swipeLayout.dragEdge == DragEdge.Bottom && surfaceViewTop > swipeLayout.paddingTop) {
                    surfaceViewTop = swipeLayout.paddingTop
                }
                surfaceView.layout(
                    surfaceViewLeft, surfaceViewTop,
                    surfaceViewLeft + swipeLayout.measuredWidth, surfaceViewTop + swipeLayout.measuredHeight
                )
            }
        }
        // The layout is told about the move using the bounds captured at the top, then a redraw is
        // requested.
        swipeLayout.onSurfaceMoved(evLeft, evTop, evRight, evBottom)
        swipeLayout.onBottomViewMoved(evLeft, evTop, dx, dy)
        swipeLayout.invalidate()
        // The current bottom view's cached rect is dropped while the layout is closed. Otherwise
        // rects for the surface and the bottom view are created if absent and overwritten with
        // their current bounds.
        changedView = swipeLayout.currentBottomView
        if (swipeLayout.openStatus == Status.Close) {
            swipeLayout.rectMap.remove(changedView)
        } else {
            for (view in arrayOf<View?>(swipeLayout.surfaceView, changedView)) {
                var rect = swipeLayout.rectMap[view]
                if (rect == null) {
                    rect = Rect()
                    swipeLayout.rectMap[view] = rect
                }
                if (view != null) {
                    rect.left = view.left
                    rect.top = view.top
                    rect.right = view.right
                    rect.bottom = view.bottom
                }
            }
        }
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        super.onViewReleased(releasedChild, xvel, yvel)
        // A release faster than the helper's minimum velocity decides by direction alone.
        // Otherwise the surface's travel as a fraction of dragDistance is compared with the
        // threshold. Example: Left edge, dragDistance 200, surface left 120, threshold 0.5 gives
        // 0.6 > 0.5, so it opens.
        val velocityThreshold = swipeLayout.dragHelper.minVelocity
        val surfaceView = swipeLayout.surfaceView
        val currentDragEdge = swipeLayout.currentDragEdge
        // With no current drag edge or no surface nothing opens or closes, but onDragEnd still
        // fires for every listener.
        if (currentDragEdge != null && surfaceView != null) {
            // fraction of the drag distance past which a slow release opens the layout
            val openThreshold = if (captureFromClosed) swipeLayout.thresholdFromClosed else swipeLayout.thresholdFromOpen
            when (currentDragEdge) {
                DragEdge.Left -> {
                    if (xvel > velocityThreshold) swipeLayout.open()
                    else if (xvel < -velocityThreshold) swipeLayout.close()
                    else if (surfaceView.left * 1f / swipeLayout.dragDistance > openThreshold) swipeLayout.open()
                    else swipeLayout.close()
                }

                // For Right and Bottom the open direction is negative, so the velocity signs are
                // swapped and the position is negated before comparing.
                DragEdge.Right -> {
                    if (xvel > velocityThreshold) swipeLayout.close()
                    else if (xvel < -velocityThreshold) swipeLayout.open()
                    else if (-surfaceView.left * 1f / swipeLayout.dragDistance > openThreshold) swipeLayout.open()
                    else swipeLayout.close()
                }

                DragEdge.Top -> {
                    if (yvel > velocityThreshold) swipeLayout.open()
                    else if (yvel < -velocityThreshold) swipeLayout.close()
                    else if (surfaceView.top * 1f / swipeLayout.dragDistance > openThreshold) swipeLayout.open()
                    else swipeLayout.close()
                }

                DragEdge.Bottom -> {
                    if (yvel > velocityThreshold) swipeLayout.close()
                    else if (yvel < -velocityThreshold) swipeLayout.open()
                    else if (-surfaceView.top * 1f / swipeLayout.dragDistance > openThreshold) swipeLayout.open()
                    else swipeLayout.close()
                }

                else -> {}
            }
        }

        for (swipeListener in swipeLayout.swipeListeners) {
            swipeListener.onDragEnd()
        }
        swipeLayout.invalidate()
    }
}
