package app.cashout.callbacks

import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCashOutAmountBinding
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.show

/**
 * The typed amount of the cash-out amount screen (case 5 of the merged app.crypto.buysell.ViewChangeObserver,
 * lines unchanged): the minimum hint while empty, the currency label once an amount is typed.
 */
class CashOutAmountInputObserver(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
                val binding = first as ActivityCashOutAmountBinding
                val activity = second as CashOutAmountActivity
                val amount = value as Editable
                // Only "" and "0" show the minimum hint with end alignment and hide the currency
                // label. Any other text, including "00", centres the amount and shows the label.
                if (amount.toString().isEmpty() || amount.toString() == "0") {
                    val hintFormat = activity.getString(R.string.min_hint)
                    binding.amountInput.hint = String.format(hintFormat, activity.minCashOutText)
                    binding.amountInput.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    binding.tvCurrency.hide()
                } else {
                    binding.amountInput.hint = ""
                    binding.amountInput.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.tvCurrency.show()
                }
    }
}
