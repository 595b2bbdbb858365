/*
 * Keeps the custom number keyboard, highlight colours and suggestion chips in step with focus on
 * the limit order inputs. Each focus change passes the field and its focus state to the keyboard.
 * Gaining focus colours the field and its label with the primary colour and loads a chip set into
 * the fragment; losing focus puts both back to the text colour.
 */
package app.crypto.buysell

import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellLimitBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.Pluang.utils.setEditTextColor
import com.pellator.Pluang.utils.setTextColorRes

/** Focus handling for the quantity input (caseId 0) and the rupiah input (any other caseId). */
class CryptoBuySellLimitFocusListener(
    private val binding: FragmentCryptoBuySellLimitBinding,
    val fragment: CryptoBuySellLimitFragment,
    private val caseId: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            0 -> {
                binding.numberKeyboard.showCustomKeyboard(binding.etQuantityInput, hasFocus)
                if (hasFocus) {
                    // The quantity field uses the fragment's own chips list, while the rupiah
                    // field asks the fragment for limit price chips.
                    fragment.updateChips(fragment.chips)
                    binding.etQuantityInput.setEditTextColor(R.color.primaryColor)
                    binding.tvAmountRupiah.setTextColorRes(R.color.primaryColor)
                } else {
                    binding.etQuantityInput.setEditTextColor(R.color.textColor)
                    binding.tvAmountRupiah.setTextColorRes(R.color.textColor)
                }
            }
            else -> {
                binding.numberKeyboard.showCustomKeyboard(binding.etRupiahValue, hasFocus)
                if (hasFocus) {
                    binding.etRupiahValue.setEditTextColor(R.color.primaryColor)
                    binding.tvRupiah.setTextColorRes(R.color.primaryColor)
                    fragment.updateChips(fragment.getLimitPriceChips())
                } else {
                    binding.etRupiahValue.setEditTextColor(R.color.textColor)
                    binding.tvRupiah.setTextColorRes(R.color.textColor)
                }
            }
        }
    }
}
