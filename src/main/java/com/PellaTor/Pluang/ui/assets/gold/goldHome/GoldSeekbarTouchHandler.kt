package com.pellator.Pluang.ui.assets.gold.goldHome

import android.view.MotionEvent
import android.view.View

/**
 * Kind 3 of the merged app.crypto.overview.ViewTouchHandler (the gold overview's performance
 * seekbar), taken out so that the gold page does not wait for the screens of the handler's other
 * kinds: it swallows every touch, so the user cannot move the marker.
 */
class GoldSeekbarTouchHandler(val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            3 -> return true
        }
        return false
    }
}
