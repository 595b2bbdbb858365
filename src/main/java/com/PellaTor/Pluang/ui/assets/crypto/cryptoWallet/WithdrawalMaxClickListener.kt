/*
 * Fills the crypto withdrawal amount field with the user's whole crypto balance, rounded to the
 * activity's decimal scale and formatted for the locale. It then refreshes the amount labels and
 * tracks a "max" interaction. The target and argument are cast to the withdrawal activity and its
 * binding, so a listener built with other types throws ClassCastException on click.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.View
import com.PellaTor.databinding.ActivityCryptoWithdrawalAmountBinding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

/**
 * The withdrawal amount's max button: the whole crypto balance as the amount. Case 15 of the
 * merged app.dialogs.ClickDispatcher2, whose other cases stay there.
 */
class WithdrawalMaxClickListener(
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
                val activity = target as CryptoWithdrawalAmountActivity
                val binding = argument as ActivityCryptoWithdrawalAmountBinding
                // Without withdrawal data the tap does nothing, and nothing is tracked either.
                if (activity.withdrawalData != null) {
                    val amountInput = binding.etAmountSellValue
                    val decimalPrecision = activity.decimalScale
                    amountInput.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(activity.getCryptoBalance(), decimalPrecision)
                        )
                    )
                    activity.updateAmountLabels()
                    activity.trackInteraction("crypto_wallet_send_interaction", "max", activity.getCryptoBalance(), null)
                }
    }
}
