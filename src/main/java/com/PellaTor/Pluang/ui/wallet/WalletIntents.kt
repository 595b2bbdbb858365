package com.pellator.Pluang.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The intents of the screens that the wallet screens open and that are not in the build yet, so
 * that the wallet screens compile without them. Each screen is named, not referenced; the extras
 * are those that the screen's own intent factory puts and the screen reads.
 */
object WalletIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    fun topUp(activity: Activity): Intent = screen(activity, UI + "wallet.topUp.TopUpActivity").putExtra("mode", "CASH_BALANCE")

    fun walletCash(activity: Activity): Intent = screen(activity, UI + "wallet.WalletCashActivity")

    /** The add or edit bank account screen, with the extras of AddBankAccountActivity.newIntent. */
    fun addBankAccount(
        activity: Activity, mode: String, bundle: Bundle?, ojkStatus: String?, userName: String?, accountName: String?,
        currency: String?
    ): Intent = screen(activity, UI + "bank.addBankAccount.AddBankAccountActivity").apply {
        putExtra("mode", mode)
        putExtra("bundle", bundle)
        putExtra("ojkStatus", ojkStatus)
        putExtra("userName", userName)
        putExtra("currency", currency)
        putExtra("accountName", accountName)
    }

    fun cashOutAmount(activity: Activity): Intent = screen(activity, UI + "wallet.cashOut.CashOutAmountActivity")

    /** The e-wallet top-up's confirmation, with the extras of TopUpConfirmationActivity.createIntent. */
    fun topUpConfirmation(activity: Activity, topUpAmount: String?, topUpMethod: String?): Intent =
        screen(activity, UI + "wallet.topUp.TopUpConfirmationActivity")
            .putExtra("top_up_amount", topUpAmount)
            .putExtra("top_up_method", topUpMethod)

    /** The BCA transfer receipt upload, with the extras of BcaTopUpPaymentConfirmationActivity.createIntent. */
    fun bcaTopUpPaymentConfirmation(
        activity: Activity, topUpId: Long?, amount: Long?, createdAt: java.sql.Timestamp?, validTill: Long?,
        refundEnabled: Boolean, isFromTopUpActivity: Boolean
    ): Intent = screen(activity, UI + "wallet.topUp.BcaTopUpPaymentConfirmationActivity").apply {
        putExtra("topUpId", topUpId)
        putExtra("amount", amount)
        putExtra("createdAt", createdAt)
        putExtra("validTill", validTill)
        putExtra("refundEnabled", refundEnabled)
        putExtra("isFromTopUpActivity", isFromTopUpActivity)
    }

    /** The margin transfer's completion screen; the caller puts its "data" and "conversionFromIdr". */
    fun usdMarginCompleted(activity: Activity): Intent = screen(activity, UI + "wallet.usd.UsdMarginCompletedActivity")
}
