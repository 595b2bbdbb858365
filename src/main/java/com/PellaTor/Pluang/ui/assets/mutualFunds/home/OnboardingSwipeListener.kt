/*
 * Only a completed swipe does anything: it dismisses the dialog, clears the pager's queued
 * messages and reports the swipe to the activity, while the other callbacks are empty.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.adapters.AutoScrollViewPager
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout

class OnboardingSwipeListener(
    private val dialog: BaseFullScreenDialog,
    private val pager: AutoScrollViewPager,
    private val activity: FundsHomeActivity
) : SwipeLayout.SwipeListener {

    override fun onSwipeStart() {
    }

    override fun onSwipeMove() {
    }

    override fun onSwipeCancel() {
    }

    override fun onSwiped() {
        dialog.dismiss()
        // Drops pending Handler messages with code 0, so none of them run after dismissal.
        pager.handler.removeMessages(0)
        activity.trackUspOpened("product_usp_swiped")
    }

    override fun onClose() {
    }

    override fun onUpdate() {
    }

}
