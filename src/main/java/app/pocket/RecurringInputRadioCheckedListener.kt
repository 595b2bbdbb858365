/*
 * Switches the recurring input between entering a money amount and a gram quantity when the choice
 * radio group changes. The first value is the fragment's binding and the second the fragment. The
 * rb_frequency button selects amount mode, and any other id selects quantity mode. Each mode
 * clears the field, sets a numeric keyboard with a length cap, and sets the fragment's
 * decimalPlaces, the amountTextWatcher's decimals and suffix, and fillMode.
 * RecurringInputAmountObserver reads fillMode to pick its prefix and hint.
 */
package app.pocket

import android.text.InputFilter
import android.text.InputType
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentRecurringInputBinding
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import java.math.BigDecimal

/**
 * Case 4 of the merged app.mutualfunds.home.RadioCheckedListener, the one RecurringInputFragment registers on
 * its amount/quantity choice (first: the fragment's binding, second: the fragment).
 */
class RecurringInputRadioCheckedListener(val first: Any, val second: Any) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The constant always selects branch 4, the only branch.
        when (4) {
            4 -> {
                //recurring
                val recurringBinding = first as FragmentRecurringInputBinding
                val recurringFragment = second as RecurringInputFragment
                // This re-checks the id the group has just reported as checked.
                group?.check(checkedId)
                recurringBinding.tilInvestmentAmount.isErrorEnabled = false
                recurringBinding.tvInvestmentAmountHint.showView()
                // Requires the fragment's binding to be non-null; the error reset and hint colour
                // apply even when the fragment is not added.
                recurringBinding.tvInvestmentAmountHint.setTextColor(ContextCompat.getColor(recurringFragment.binding!!.root.context,R.color.primaryColor))
                // rb_frequency is amount mode; every other id falls to quantity mode.
                if(checkedId == R.id.rb_frequency) {
                    // While the fragment is not added, only the error reset and hint colour above
                    // take effect.
                    if(recurringFragment.isAdded) {
                        val fragmentBinding = recurringFragment.binding!!
                        fragmentBinding.etInvestmentAmount.text?.clear()
                        // Amount mode allows up to 15 characters, against 9 in quantity mode.
                        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                        fragmentBinding.etInvestmentAmount.inputType = InputType.TYPE_CLASS_NUMBER
                        fragmentBinding.etInvestmentAmount.filters = filterArray

                        //Set Decimals to AmountTextWatcher
                        recurringFragment.decimalPlaces = if(recurringFragment.currency == "USD") 2 else 0
                        // Mirrors the fragment's decimals into the watcher: currency "USD" gives
                        // 2, and any other currency gives 0.
                        recurringFragment.amountTextWatcher?.decimalPlaces = recurringFragment.decimalPlaces
                        // The empty suffix removes the gram sign that quantity mode sets.
                        recurringFragment.amountTextWatcher?.suffix = ""
                        recurringFragment.amountTextWatcher?.editText?.text?.clear()
                        // fillMode is what the amount observer compares against
                        // "FILL_BY_QUANTITY".
                        recurringFragment.fillMode = "FILL_BY_AMOUNT"
                        // The field was just cleared, so unless clearing refills it the prefix
                        // ends null here; the amount observer sets it again on the next value.
                        if(fragmentBinding.etInvestmentAmount.text.isNullOrEmpty()){
                            fragmentBinding.tilInvestmentAmount.prefixText = null
                        }
                        else{
                            fragmentBinding.tilInvestmentAmount.prefixText = recurringFragment.currencySymbol
                        }
                        fragmentBinding.tvInvestmentAmountHint.text = recurringFragment.getString(R.string.investment_amount_hint)
                        // The minimum goes through BigDecimal.toPlainString so large doubles lose
                        // their exponent. For example, 1.0E7 becomes "10000000" before locale
                        // formatting, placed after the symbol-filled min_hint text.
                        fragmentBinding.etInvestmentAmount.hint = recurringFragment.getString(R.string.min_hint,recurringFragment.currencySymbol)+ NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(toDoubleOrZero(recurringFragment.assetResponse?.amountRange?.minimum)).toPlainString())
                    }

                }else {
                    if(recurringFragment.isAdded){
                        val fragmentBinding = recurringFragment.binding!!
                        fragmentBinding.etInvestmentAmount.text?.clear()
                        // Quantity mode caps input at 9 characters.
                        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                        fragmentBinding.etInvestmentAmount.inputType = InputType.TYPE_CLASS_NUMBER
                        fragmentBinding.etInvestmentAmount.filters = filterArray

                        //Set Decimals to AmountTextWatcher
                        recurringFragment.decimalPlaces = 2
                        // Grams always use 2 decimals, whatever the currency.
                        recurringFragment.amountTextWatcher?.decimalPlaces = 2
                        // The watcher appends the gram sign as its suffix.
                        recurringFragment.amountTextWatcher?.suffix = recurringFragment.getString(R.string.gram_sign)
                        recurringFragment.amountTextWatcher?.editText?.text?.clear()
                        recurringFragment.fillMode = "FILL_BY_QUANTITY"

                        // The prefix is always null in quantity mode, the same rule the amount
                        // observer applies for gold quantity.
                        fragmentBinding.tilInvestmentAmount.prefixText = null
                        fragmentBinding.tvInvestmentAmountHint.text = recurringFragment.getString(R.string.investment_quantity_hint)
                        // Unlike amount mode, min_hint gets the formatted number itself, and the
                        // gram sign is appended after it.
                        fragmentBinding.etInvestmentAmount.hint = recurringFragment.getString(R.string.min_hint,NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(toDoubleOrZero(recurringFragment.assetResponse?.quantityRange?.minimum)).
                        toPlainString()))+recurringFragment.getString(R.string.gram_sign)
                    }

                }
            }
        }
    }
}
