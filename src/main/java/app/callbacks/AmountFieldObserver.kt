/*
 * Passes each value this observer receives to CryptoWithdrawalAmountActivity.setAmountTextSize,
 * together with one of two field and label pairs from the binding. The kind value, fixed at
 * construction, picks which pair is used on every change.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.PellaTor.databinding.ActivityCryptoWithdrawalAmountBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWithdrawalAmountActivity

class AmountFieldObserver(
    private val activity: CryptoWithdrawalAmountActivity,
    private val binding: ActivityCryptoWithdrawalAmountBinding,
    private val kind: Int,
) : Observer<Any?> {

    // kind 0 updates the rupiah amount field, any other value the crypto amount field
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null String; null or any other type makes the cast
                // throw.
                activity.setAmountTextSize(
                    binding.etAmountValue,
                    binding.tvRupiah,
                    value as String,
                )
            }
            else -> {
                activity.setAmountTextSize(
                    binding.etAmountSellValue,
                    binding.tvCryptoSymbol,
                    value as String,
                )
            }
        }
    }
}
