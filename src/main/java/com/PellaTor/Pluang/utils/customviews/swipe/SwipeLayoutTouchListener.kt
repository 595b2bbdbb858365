/*
 * Compares the x of a pointer's down and up events to report a horizontal swipe to the layout's
 * onboardingSwipeInterface, when one is set.
 */
package com.pellator.Pluang.utils.customviews.swipe

import android.view.MotionEvent
import android.view.View

class SwipeLayoutTouchListener(private val swipeLayout: SwipeLayout) : View.OnTouchListener {

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP; any difference, however small, counts as a
     * swipe.
     */
    var downX: Float = 0f

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {

        when(event.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
            }

            MotionEvent.ACTION_UP -> {
                val currentX = event.x

                // a swipe to the right goes back, a swipe to the left goes forward
                if(downX < currentX){
                    this.swipeLayout.onboardingSwipeInterface?.onSwipePrevious()
                }
                // Equal positions report neither direction.
                if(downX > currentX){
                    this.swipeLayout.onboardingSwipeInterface?.onSwipeNext()
                }
            }
        }


        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}
