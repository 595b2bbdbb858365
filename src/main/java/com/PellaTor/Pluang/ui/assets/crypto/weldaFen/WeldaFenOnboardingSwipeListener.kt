/*
 * A completed swipe logs a detail-page-opened event, then replaces the onboarding screen with the
 * detail screen for the same cryptocurrency. All other swipe callbacks do nothing.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout

class WeldaFenOnboardingSwipeListener(private val activity: WeldaFenOnboardingActivity) :
    SwipeLayout.SwipeListener {
    override fun onClose() {}
    override fun onUpdate() {}
    override fun onSwipeStart() {}
    override fun onSwipeCancel() {}
    override fun onSwipeComplete() {
        val properties = HashMap<String, Any?>()
        properties["joined_user"] = activity.sharedPreferenceHelper.samplePreference.isCuanActive()
        val source = activity.selectedPage.toString()
        // The redirection source names the onboarding page the user swiped up from
        when (activity.selectedPage) {
            // Only pages 0 to 2 get a source. Any other page sends the event with joined_user
            // alone.
            0 -> {
                properties["redirection_source"] = "USP 1 Swipe Up"
            }

            1 -> {
                properties["redirection_source"] = "USP 2 Swipe Up"
            }

            2 -> {
                properties["redirection_source"] = "USP 3 Swipe Up"
            }
        }
        activity.eventHelper.trackEventWithParams(
            "pc_detail_page_opened",
            properties
        )

        // After finish() the activity can still serve as the launch context. Because it is
        // finished, Back from the detail screen does not come back to onboarding.
        activity.finish()
        activity.startActivity(
            WeldaFenDetailActivity.createIntent(
                activity,
                activity.cryptoCurrency
            )
        )
    }

    override fun onSwipeReset() {}
}
