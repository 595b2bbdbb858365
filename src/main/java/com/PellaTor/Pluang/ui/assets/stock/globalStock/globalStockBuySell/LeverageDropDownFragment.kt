/*
 * Builds a two-row leverage picker from the arguments newInstance packs: the second row's leverage
 * is capped by the optional maximum, and a tick marks whichever row equals the previous pick. A
 * tap on either row writes the choice into the activity-scoped GlobalStockBuySellViewModel, posts
 * the fragment result and closes the sheet. Values cross recreation only through the arguments
 * bundle, never through fields.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.LayoutLeverageTypeSelectionDialogBinding
import com.pellator.Pluang.utils.hideView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the exit strategy screen that picks the leverage of the order: the first row
 * trades without leverage (1x), the second with the stock's leverage (capped at maxLeverage when
 * one is given). The pick becomes the leverage the screen's GlobalStockBuySellViewModel sends with
 * the trade info (stopPriceDouble, as LeverageOptionClickListener sets it) and goes back to the
 * host as the fragment result REQUEST_KEY.
 */
class LeverageDropDownFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated relies on that window
     * for its non-null assertion.
     */
    var binding: LayoutLeverageTypeSelectionDialogBinding? = null

    companion object {
        const val REQUEST_KEY = "leverage_drop_down"
        const val KEY_LEVERAGE = "leverage"
        private const val ARG_IS_BUY = "isBuy"
        private const val ARG_LEVERAGE = "leverage"
        private const val ARG_SELECTED = "selectedLeverage"
        private const val ARG_MAX = "maxLeverage"
        private const val ARG_SYMBOL = "symbol"
        private const val ARG_HEADER_TYPE = "headerType"

        fun newInstance(
            isBuy: Boolean,
            leverage: Double,
            selectedLeverage: Double?,
            maxLeverage: Double?,
            symbol: String?,
            headerType: Any?
        ) = LeverageDropDownFragment().apply {
            // The arguments bundle survives recreation of the sheet. A null selectedLeverage is
            // stored as the stock's leverage, so ARG_SELECTED always holds a number.
            arguments = bundleOf(
                ARG_IS_BUY to isBuy,
                ARG_LEVERAGE to leverage,
                ARG_SELECTED to (selectedLeverage ?: leverage),
                ARG_MAX to maxLeverage,
                ARG_SYMBOL to symbol,
                ARG_HEADER_TYPE to headerType?.toString()
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLeverageTypeSelectionDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        // The maximum is read back as a boxed value so that an absent maximum stays null rather
        // than becoming 0.0.
        val maxLeverage = args.getSerializable(ARG_MAX) as? Double
        // For example, a leverage of 5.0 with a maximum of 4.0 shows 4.0. A null or non-positive
        // maximum leaves 5.0 as it is.
        val leverage = args.getDouble(ARG_LEVERAGE).let { if (maxLeverage != null && maxLeverage > 0.0) minOf(it, maxLeverage) else it }
        val selected = args.getDouble(ARG_SELECTED)
        val viewModel = ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)
        binding!!.apply {
            tvTitle.text = listOfNotNull("Choose leverage option", args.getString(ARG_SYMBOL)).joinToString(" - ")
            tvFirstOptionTitle.text = "1x"
            tvFirstOptionDescription.hideView()
            tvSecondOptionTitle.text = "${formatLeverage(leverage)}x"
            // The tick compares the previous pick with the capped value by exact Double equality.
            tvSecondOptionDescription.text = if (selected == leverage) "✓" else ""
            // The first row's description was hidden just above and is shown again only when 1x is
            // the current pick.
            if (selected == 1.0) tvFirstOptionDescription.apply { text = "✓"; visibility = View.VISIBLE }
            clFirstOption.setOnClickListener { select(viewModel, 1.0) }
            clSecondOption.setOnClickListener { select(viewModel, leverage) }
        }
    }

    /**
     * The view model is written before the result is posted, so a result listener that reads the
     * view model already sees the new values. Only a leverage above 1.0 turns leverage on, so the
     * 1x row turns it off.
     */
    private fun select(viewModel: GlobalStockBuySellViewModel, leverage: Double) {
        viewModel.stopPriceDouble = leverage
        viewModel.isLeverageEnabled = leverage > 1.0
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_LEVERAGE to leverage))
        dismiss()
    }

    /**
     * Whole numbers drop the decimal part: 2.0 gives "2", and 2.5 stays "2.5".
     */
    private fun formatLeverage(value: Double) =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}
