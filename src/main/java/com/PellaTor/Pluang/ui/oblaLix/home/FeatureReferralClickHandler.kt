/*
 * Handles a referral banner tap. A SCREEN-type action always logs referral_banner, but opens
 * ReferralActivity only when the target is exactly REFERRAL_SCREEN, matched case-sensitively. Any
 * other action with a non-empty target opens as a URL in the web view.
 */
package com.pellator.Pluang.ui.oblaLix.home

import com.pellator.domain.model.synoRio.ClickAction

internal class FeatureReferralClickHandler( val activity: OblaLixHomeActivity) :
    (ClickAction) -> Unit {
    override fun invoke(clickAction: ClickAction) {
        if (OblaLixHomeActivity.isScreenAction(clickAction)) {
            activity.trackClick("referral_banner")
            if (!clickAction.target.isNullOrEmpty()) {
                if (clickAction.target == "REFERRAL_SCREEN") {
                    activity.startActivity(com.pellator.Pluang.ui.referral.ReferralActivity.createIntent(activity))
                }
            }
        } else if (!clickAction.target.isNullOrEmpty()) {
            activity.openWebView(clickAction.target)
        }

    }

}
