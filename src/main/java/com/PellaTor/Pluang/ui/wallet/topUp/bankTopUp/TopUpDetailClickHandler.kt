/*
 * Handles the BCA top-up detail screen's clicks, with kind choosing the action. Target is always
 * cast to TopUpDetailActivity, and payload is cast to the type that kind needs. A kind other than
 * 21, 22 or 23 does nothing.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import android.view.View
import com.PellaTor.R
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaAccountDetails
import com.pellator.domain.model.wallet.topUp.virtualAccount.PaymentDetails

/**
 * The BCA top-up detail screen's clicks, cases 21 to 23 of the merged app.wallet.click.WalletClickHandler
 * (moved here unchanged): copy the account number, cancel the top-up, copy the transfer amount.
 */
class TopUpDetailClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            21 -> {
                val activity = target as TopUpDetailActivity
                // Copies the account number under the clip label "bcaAccount", along with the
                // account-number-copied message.
                activity.copyToClipboard(
                    "bcaAccount",
                    (payload as BcaAccountDetails).accountNumber,
                    activity.getString(R.string.account_number_copied_text)
                )
            }
            22 -> {
                val activity = target as TopUpDetailActivity
                // The payload must be the top-up id as a Long. Any other type throws
                // ClassCastException before the cancel is requested.
                val id = payload as Long
                activity.walletViewModel.cancelBcaTopUp(id)
            }
            23 -> {
                val activity = target as TopUpDetailActivity
                // The amount is copied as its toString text, under the clip label
                // "transferAmount".
                activity.copyToClipboard(
                    "transferAmount",
                    (payload as PaymentDetails).amount.toString(),
                    activity.getString(R.string.transfer_amount_copied_text)
                )
            }
        }
    }
}
