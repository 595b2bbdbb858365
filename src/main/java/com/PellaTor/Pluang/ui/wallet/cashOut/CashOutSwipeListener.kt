/*
 * Listens to the confirmation screen's swipe layout and reacts only to a finished swipe, since
 * every other callback does nothing. On completion it disables the swipe, logs it through
 * trackSwipe with the bank name or the gopay string, and opens the PIN screen with request code 2.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import com.PellaTor.R
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout

class CashOutSwipeListener(private val layout: SwipeLayout, private val activity: CashOutConfirmationActivity) : SwipeLayout.SwipeListener {

    override fun onSwipeStart() {}
    override fun onUpdate() {}
    override fun onSwipeMove() {}
    override fun onSwipeReset() {}
    override fun onClose() {}

    override fun onSwipeComplete() {
        // Acts only when the layout reports itself complete, so a callback before the swipe
        // reaches its end does nothing.
        if (layout.isComplete) {
            layout.setSwipeEnabled(false)
            if (activity.isBankAccountMode() == true) {
                // In bank mode, nothing is logged if the account or its bank name is null, but the
                // PIN screen still opens.
                activity.userBank?.bank?.name?.let { CashOutConfirmationActivity.trackSwipe(activity, it) }
            } else {
                CashOutConfirmationActivity.trackSwipe(activity, activity.getString(R.string.gopay))
            }

            activity.startActivityForResult(PinActivity.createIntent(activity, "ValidatePin"), 2)
        }
    }
}
