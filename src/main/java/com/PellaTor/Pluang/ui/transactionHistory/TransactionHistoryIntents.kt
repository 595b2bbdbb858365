package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.content.Intent

/**
 * The intents of the detail screens that a history row opens and that are not in the build yet, so
 * that the history compiles without them. Each screen is named, not referenced; the extras are those
 * that the screen's own intent factory (or the history's own call) puts and the screen reads.
 */
object TransactionHistoryIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity?, className: String): Intent =
        Intent().setClassName(activity!!, className)

    /** A top-up's or cash-out's status screen; the history puts its extras, or those of its createIntent. */
    fun cashOutWithStateTransition(activity: Activity): Intent =
        screen(activity, UI + "wallet.cashOut.CashOutWithStateTransitionActivity")

    fun cashOutWithStateTransition(
        activity: Activity, id: String?, type: String?, vendorChannel: String?, bcaTopUpId: Long,
        bcaTopUpStatus: String?, isFromTopUpActivity: Boolean
    ): Intent = cashOutWithStateTransition(activity).apply {
        putExtra("id", id)
        putExtra("type", type)
        putExtra("vendorChannel", vendorChannel)
        putExtra("bcaTopUpId", bcaTopUpId)
        putExtra("isFromTopUpActivity", isFromTopUpActivity)
        putExtra("bcaTopUpStatus", bcaTopUpStatus)
    }
}
