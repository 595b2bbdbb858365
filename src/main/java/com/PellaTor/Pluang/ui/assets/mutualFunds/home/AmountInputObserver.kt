/*
 * One Observer class serves two screens, and kind decides how the three untyped constructor slots
 * and the observed value are cast. A mismatched kind and argument set fails with a
 * ClassCastException inside onChanged. In branch 0, each change cancels the fragment's searchJob
 * and launches a coroutine that waits 500 ms, rewrites the field in locale format, then passes the
 * raw text on. The other branch switches the hint, alignment and currency label based on whether
 * the Editable holds a zero-like value.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.text.Editable
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeSimulationBinding
import com.PellaTor.databinding.FragmentPocketAmountBinding
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.pocket.PocketOneTimeResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// kind 0 restarts the simulation input job; any other kind updates the pocket amount hint.
class AmountInputObserver(
    val target: Any,
    val context: Any,
    val payload: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as FundHomeSimulationFragment
                val binding = context as FragmentFundHomeSimulationBinding
                val watcher = payload as AssetDecimalTextWatcher
                val s = value as String
                // Cancelling the earlier job first means only the last change within 500 ms is
                // processed; three digits typed 100 ms apart produce one reformat.
                fragment.searchJob?.cancel()
                fragment.searchJob = fragment.lifecycleScope.launch {
                    delay(500)
                    // The watcher's text is grouped for the locale ("2.000.000"), so it is read as the locale writes it.
                    val result = NumberFormatHelper.parseLocalizedDouble(s).toString()
                    // The watcher is detached during setText so that rewriting the text does not
                    // fire the watcher again.
                    binding.amountInpt.removeTextChangedListener(watcher)
                    binding.amountInpt.setText(NumberFormatHelper.formatAmountForLocale(result))
                    binding.amountInpt.addTextChangedListener(watcher)
                    // After the text is replaced, the cursor is moved to the end of the
                    // reformatted string.
                    binding.amountInpt.setSelection(binding.amountInpt.text.toString().length)
                    // The amount then goes to the simulation (updateAmountInput, which takes this watcher for its reset path).
                    fragment.updateAmountInput(s, binding, watcher)
                }
            }
            else -> {
                val binding = target as FragmentPocketAmountBinding
                val fragment = context as PocketOneTimeInputFragment
                val response = payload as PocketOneTimeResponse
                val it = value as Editable
                // Only these exact spellings count as empty; "00" or "0,000" take the else branch
                // and show the currency label.
                if(it.toString().isEmpty() || it.toString() == "0" || it.toString() == "0,0" || it.toString() == "0,00" || it.toString() == "0.0" || it.toString() == "0.00"){
                    // min_hint is a format string that is filled with the already formatted
                    // minimum buy amount.
                    binding.amountInput.setHint(String.format(fragment.getString(R.string.min_hint), response.minimumBuyAmountFormatted))
                    binding.amountInput.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    binding.tvCurrency.hideView()
                }else{
                    binding.amountInput.setHint("")
                    binding.amountInput.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.tvCurrency.showView()
                }
            }
        }
    }
}
