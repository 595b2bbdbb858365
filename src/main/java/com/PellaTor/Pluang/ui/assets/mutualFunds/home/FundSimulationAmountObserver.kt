package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.databinding.FragmentFundHomeSimulationBinding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fund simulation's amount input (case 0 of the merged AmountInputObserver, lines unchanged):
 * restarts the input job, so only a value left unchanged for 500 ms gets reformatted and simulated.
 */
class FundSimulationAmountObserver(
    val target: Any,
    val context: Any,
    val payload: Any,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as FundHomeSimulationFragment
        val binding = context as FragmentFundHomeSimulationBinding
        val watcher = payload as AssetDecimalTextWatcher
        val s = value as String
        // Cancelling the pending job before launching debounces input, so only a value
        // left unchanged for 500 ms gets reformatted.
        fragment.searchJob?.cancel()
        fragment.searchJob = fragment.lifecycleScope.launch {
            delay(500)
            val result = s.toDouble().toString()
            // Detaching the watcher keeps this programmatic setText from re-triggering it.
            binding.amountInpt.removeTextChangedListener(watcher)
            binding.amountInpt.setText(NumberFormatHelper.formatAmountForLocale(result))
            binding.amountInpt.addTextChangedListener(watcher)
            // setText resets the caret, so it is moved back to the end.
            binding.amountInpt.setSelection(binding.amountInpt.text.toString().length)
            // The amount then goes to the simulation (updateAmountInput, which takes this watcher for its reset path).
            fragment.updateAmountInput(s, binding, watcher)
        }
    }
}
