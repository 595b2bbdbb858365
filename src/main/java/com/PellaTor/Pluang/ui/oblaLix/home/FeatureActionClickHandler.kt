/*
 * Routes a feature section's ClickAction from the home activity either to a listing screen or to a
 * web view. Actions whose type is SCREEN, in any case, are matched on their target against the two
 * screen names, tracked, and then open OblaLixListingActivity with that name in the "screen"
 * extra. Any other action with a non-empty target opens that target as a URL through the
 * activity's openWebView.
 */
package com.pellator.Pluang.ui.oblaLix.home

import android.content.Intent
import com.pellator.Pluang.ui.oblaLix.OblaLixListing.OblaLixListingActivity
import com.pellator.domain.model.synoRio.ClickAction

internal class FeatureActionClickHandler( val activity: OblaLixHomeActivity) :
    (ClickAction) -> Unit {

    companion object {
        private const val INSPIRE_SCREEN = "INSPIRE_SCREEN"
        private const val HEADLINES_SCREEN = "HEADLINES_SCREEN"
    }

    override fun invoke(clickAction: ClickAction) {
        if (OblaLixHomeActivity.isScreenAction(clickAction)) {
            if (!clickAction.target.isNullOrEmpty()) {
                // A SCREEN action with any other target, such as REFERRAL_SCREEN, is ignored, and
                // nothing is tracked or opened.
                when (clickAction.target) {
                    INSPIRE_SCREEN -> {
                        activity.trackClick("see_all_inspire")
                        activity.startActivity(
                            Intent(
                                activity,
                                OblaLixListingActivity::class.java
                            ).apply {
                                putExtra("screen", INSPIRE_SCREEN)
                            })
                    }
                    HEADLINES_SCREEN -> {
                        activity.trackClick("see_all_headlines")
                        activity.startActivity(
                            Intent(
                                activity,
                                OblaLixListingActivity::class.java
                            ).apply {
                                putExtra("screen", HEADLINES_SCREEN)
                            })
                    }
                }
            }
        } else if (!clickAction.target.isNullOrEmpty()) {
            activity.openWebView(clickAction.target)
        }
    }
}
