package com.pellator.Pluang.ui.wallet.topUp

import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout

/**
 * The swipe of the top-up confirmation once its review has arrived (TopUpConfirmationObserver adds it
 * on the review's success): a swipe that settles back closed may be made again. The top-up request itself is sent by the listener the screen adds in onCreate.
 */
class TopUpConfirmationSwipeListener(
    private val layout: SwipeLayout,
    private val activity: TopUpConfirmationActivity
) : SwipeLayout.SwipeListener {

    override fun onClose() {
        layout.setSwipeEnabled(true)
    }
}
