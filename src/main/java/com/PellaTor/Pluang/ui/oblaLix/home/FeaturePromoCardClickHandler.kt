/*
 * Handles a promo card tap by logging a promo-card event, with the rank in the params map and the
 * title in the bundle. It also logs the title as a page click, then opens the link via
 * openWebView, which ignores an empty link.
 */
package com.pellator.Pluang.ui.oblaLix.home

import android.os.Bundle

internal class FeaturePromoCardClickHandler( val activity: OblaLixHomeActivity) :
    Function3<String, String, Int, Unit> {
    override fun invoke(
        link: String,
        title: String,
        rank: Int
    ) {
        activity.eventTracker.trackEventWithParamsAndBundle(
            "priorityplus_promocard_clicks",
            hashMapOf<String, Any?>("card_rank" to rank),
            Bundle().apply { putString("card_title", title) })
        activity.trackClick(title)
        activity.openWebView(link)
    }
}
