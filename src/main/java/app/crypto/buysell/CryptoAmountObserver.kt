/*
 * Observes a String value and passes it to CryptoBuySellNewFragment.adjustTextSize with one of two
 * view pairs chosen by selector: 0 uses the amount field and rupiah label, and any other value
 * uses the quantity field and crypto symbol label.
 */
package app.crypto.buysell

import androidx.lifecycle.Observer
import com.PellaTor.databinding.FragmentCryptoBuySellNewBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewFragment

class CryptoAmountObserver(
    val fragment: CryptoBuySellNewFragment,
    val binding: FragmentCryptoBuySellNewBinding,
    val selector: Int
) :
    Observer<String> {
    override fun onChanged(value: String) {
        when (selector) {
            0 -> CryptoBuySellNewFragment.adjustTextSize(binding.etAmountValue, binding.tvRupiah, value)
            else -> CryptoBuySellNewFragment.adjustTextSize(binding.etQuantityInput, binding.tvCryptoSymbol, value)
        }
    }
}
