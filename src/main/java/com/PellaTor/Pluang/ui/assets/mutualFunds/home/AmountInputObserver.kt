package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.text.Editable
import android.view.View

import androidx.lifecycle.Observer

import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketAmountBinding
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.PocketOneTimeResponse


// Updates the pocket amount hint; the fund simulation's kind 0 stands in FundSimulationAmountObserver.
class AmountInputObserver(
    val target: Any,
    val context: Any,
    val payload: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * The roles of target, context and payload depend on kind. A mismatched construction fails
     * with ClassCastException on the first change.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val binding = target as FragmentPocketAmountBinding
                val fragment = context as PocketOneTimeInputFragment
                val response = payload as PocketOneTimeResponse
                val it = value as Editable
                // Blank or zero, with comma or dot and up to two decimals, shows the
                // minimum-amount hint.
                if(it.toString().isEmpty() || it.toString() == "0" || it.toString() == "0,0" || it.toString() == "0,00" || it.toString() == "0.0" || it.toString() == "0.00"){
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
