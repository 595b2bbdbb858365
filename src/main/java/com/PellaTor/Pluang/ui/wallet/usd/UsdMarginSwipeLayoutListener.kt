package com.pellator.Pluang.ui.wallet.usd

import android.view.ViewTreeObserver

/**
 * After each layout pass the margin confirmation keeps its page swiped open once it was swiped.
 * The else case (5) of the merged app.listeners4.SwipeLayoutListener (UsdMarginConfirmationActivity),
 * moved here.
 */
class UsdMarginSwipeLayoutListener(val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
                val act = target as UsdMarginConfirmationActivity
                if (act.isSwiped) {
                    act.binding.swipeLayout.open(false)
                }
    }
}
