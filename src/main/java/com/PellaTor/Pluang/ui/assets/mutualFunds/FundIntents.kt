package com.pellator.Pluang.ui.assets.mutualFunds

import android.app.Activity
import android.content.Intent
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse

/**
 * The intents of the fund screens that the fund page opens and that are not in the build yet, so that
 * the page compiles without them. Each screen is named, not referenced; the extras are those that the
 * screen's own intent factory puts and the screen reads.
 */
object FundIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    /** As FundsBuyBankActivity.createIntent: the bank transfer of a buy (its instructions and receipt upload). */
    fun fundsBuyBank(activity: Activity, data: FundBuySellResponse?, fundCode: String?, fromActivity: String?, mode: String?): Intent =
        screen(activity, UI + "assets.mutualFunds.buy.FundsBuyBankActivity").putExtra("fundCode", fundCode)
            .putExtra("fromActivity", fromActivity).putExtra("mode", mode).putExtra("data", data)
}
