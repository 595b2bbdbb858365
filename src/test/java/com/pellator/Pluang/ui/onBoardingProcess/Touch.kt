package com.pellator.Pluang.ui.onBoardingProcess

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AutoCompleteTextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import java.time.Duration

/**
 * A finger on the screen, as a user works a screen by touch: a view is reached only when, after the user's own
 * drags, it lies in sight inside its window with a size, and is tapped at its centre through its window's root, whose
 * DecorView hands the events to the activity's (or the dialog's) dispatchTouchEvent.
 */
object Touch {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(root: View, action: Int, down: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Where the view's centre lies in its window, or null when it has no size or its centre is not in sight: outside
     * the window, or cut off by a scrolling parent (behind what lies beyond the scroll view's edge).
     */
    fun centre(view: View): Pair<Float, Float>? {
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val seen = Rect()
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(seen)) return null
        return if (seen.contains(x.toInt(), y.toInt())) x to y else null
    }

    /** Taps the view at its centre; fails when a user could not see it there. */
    fun tap(view: View) {
        val (x, y) = checkNotNull(centre(view)) { "not on screen: " + if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id) }
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        send(root, MotionEvent.ACTION_DOWN, down, x, y)
        send(root, MotionEvent.ACTION_UP, down, x, y)
        idle()
    }

    /** Drags a finger up the middle of the window by dy px (down for a negative dy), scrolling what lies under it. */
    fun drag(root: View, dy: Float) {
        val x = root.width / 2f
        val from = root.height / 2f + dy / 2
        val down = SystemClock.uptimeMillis()
        send(root, MotionEvent.ACTION_DOWN, down, x, from)
        for (step in 1..10) {
            SystemClock.sleep(10)
            send(root, MotionEvent.ACTION_MOVE, down, x, from - dy * step / 10)
        }
        // The finger rests before it lifts, so the page stops where it was dragged to instead of flinging on
        // (a scroll view still flinging takes the next tap to stop itself).
        SystemClock.sleep(250)
        send(root, MotionEvent.ACTION_MOVE, down, x, from - dy)
        send(root, MotionEvent.ACTION_UP, down, x, from - dy)
        // A user taps once what moved has come to rest (a tap on a moving list only stops it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** Drags up (at most 20 times) until the view lies inside its window, then taps it. */
    fun scrollToAndTap(view: View) {
        repeat(20) { if (centre(view) == null) drag(view.rootView, view.rootView.height / 3f) }
        tap(view)
    }

    /**
     * Opens a drop-down by a tap on its field, once it is dragged wholly into view (not under a bar or button beside
     * its scroll view), and taps the row at [position] of the list it shows (dragged to it).
     */
    fun pick(field: AutoCompleteTextView, position: Int) {
        val root = field.rootView
        val shown = Rect()
        repeat(20) {
            if (!field.getGlobalVisibleRect(shown) || shown.height() < field.height) {
                val top = IntArray(2).also { field.getLocationInWindow(it) }[1]
                drag(root, if (top < root.height / 2) -root.height / 3f else root.height / 3f)
            }
        }
        tap(field)
        val list = checkNotNull(ShadowListPopupWindow.getLatestListPopupWindow()?.takeIf { it.isShowing }?.listView) { "no list opened" }
        val row = { list.getChildAt(position - list.firstVisiblePosition) }
        repeat(20) { if (row()?.let(::centre) == null) drag(list.rootView, list.height / 3f) }
        tap(checkNotNull(row()) { "no row $position in the list" })
        // A list hands on a tap once its row has shown pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1L))
    }
}
