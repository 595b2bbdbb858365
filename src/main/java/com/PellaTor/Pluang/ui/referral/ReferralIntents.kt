package com.pellator.Pluang.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pellator.domain.model.referral.ReferralRewardResponse

/**
 * The scratch-card screen's intent, by name, so that the referral page and the referred-friends
 * list compile while ReferralCardsActivity is out of the build; the extras are those of its own
 * createIntent.
 */
object ReferralIntents {
    const val CARDS = "com.pellator.Pluang.ui.referral.ReferralCardsActivity"

    fun cards(activity: Activity, response: ReferralRewardResponse?, referrerId: Long): Intent {
        val bundle = Bundle()
        bundle.putSerializable("data", response)
        return Intent().setClassName(activity, CARDS)
            .putExtra("referrerId", referrerId)
            .putExtra("fromListing", true)
            .putExtras(bundle)
    }
}
