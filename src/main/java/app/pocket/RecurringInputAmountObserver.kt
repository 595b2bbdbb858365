/*
 * Observes the recurring input's amount and updates the field prefix, the hint and the continue
 * button. The first constructor value is the fragment and the second its binding. Gold in
 * FILL_BY_QUANTITY mode drops the currency prefix and shows the quantity hint. Every other
 * combination shows the currency symbol and the amount hint. Any amount except null or the exact
 * string "0" clears the error and enables continue; those two values call disableContinueButton.
 */
package app.pocket

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.FragmentRecurringInputBinding
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.toBooleanOrFalse

/**
 * Case 2 of the merged app.crypto.buysell.ViewChangeObserver, the one RecurringInputFragment observes its
 * amount with (first: the fragment, second: its binding).
 */
class RecurringInputAmountObserver(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The constant always selects branch 2, the only branch.
        when (2) {
            2 -> {
                val fragment = first as RecurringInputFragment
                val binding = second as FragmentRecurringInputBinding
                // A value that is not a String, or null, makes this cast throw.
                val amount = value as String?
                if (fragment.assetType?.equals(other = AssetEnumType.GOLD).toBooleanOrFalse() && fragment.fillMode?.equals(other = "FILL_BY_QUANTITY").toBooleanOrFalse()) {
                    binding.tilInvestmentAmount.prefixText = null
                    binding.tvInvestmentAmountHint.text = fragment.getString(R.string.investment_quantity_hint)
                } else {
                    binding.tilInvestmentAmount.prefixText = fragment.currencySymbol
                    binding.tvInvestmentAmountHint.text = fragment.getString(R.string.investment_amount_hint)
                }
                // The comparison is on the exact text, so only the literal "0" counts as zero
                // here.
                if (amount != null && amount != "0") {
                    binding.tilInvestmentAmount.setErrorEnabled(false)
                    binding.tvInvestmentAmountHint.apply {
                        show()
                        // This reads the fragment's own binding, not the one passed in, and
                        // requires it to be non-null.
                        setTextColor(ContextCompat.getColor(fragment.binding!!.root.context, R.color.primaryColor))
                    }
                    // The button is enabled only while the fragment is added.
                    if (fragment.isAdded) {
                        fragment.binding!!.btnContinue.apply {
                            isClickable = true
                            isActivated = true
                            isEnabled = true
                        }
                    }
                } else fragment.disableContinueButton()
            }
        }
    }
}
