/*
 * Fills two fixed rows of the time-in-force sheet from the options that newInstance stores as
 * JSON, one option per row, and hides a row whose option is missing. Each row's pair of icons
 * shows whether its tag equals the view model's current pick. A tap anywhere on a row records that
 * option and closes the sheet.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.TimeInForceResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Bottom sheet of the exit strategy screen that picks the order's time in force from the first two
 * options of the order type. The pick goes into the screen's GlobalStockBuySellViewModel
 * (selectedOrderType = tag, selectedTransactionId = displayValue) and back to the host as the
 * fragment result REQUEST_KEY.
 */
class TimeInForceDropDownFragment : BottomSheetDialogFragment() {
    /**
     * Stays empty when no options argument exists, which hides both rows.
     */
    var options: List<TimeInForceResponse> = emptyList()

    companion object {
        const val REQUEST_KEY = "time_in_force_drop_down"
        const val KEY_TAG = "tag"
        private const val ARG_OPTIONS = "timeInForceOptions"

        fun newInstance(options: List<TimeInForceResponse>) = TimeInForceDropDownFragment().apply {
            // The list travels as a JSON string, so TimeInForceResponse needs no Parcelable
            // support.
            arguments = bundleOf(ARG_OPTIONS to Gson().toJson(options))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_time_in_force, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(ARG_OPTIONS)?.let {
            // The TypeToken keeps the element type, so the entries come back as
            // TimeInForceResponse objects rather than maps.
            options = Gson().fromJson(it, object : TypeToken<List<TimeInForceResponse>>() {}.type)
        }
        val viewModel = ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)
        // The title is fixed here; the info block, disclaimer and learn-more link are all hidden.
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = "Time in force"
        view.findViewById<View>(R.id.cl_info).hideView()
        view.findViewById<View>(R.id.tv_desclaimer).hideView()
        view.findViewById<View>(R.id.tv_learn_more).hideView()
        // Row one is the first option, row two the second; a missing option hides its row.
        val rows = listOf(
            listOf(R.id.cl_till_tommorrow, R.id.tv_till_tommorrow_title, R.id.tv_till_tommorrow, R.id.iv_day, R.id.iv_day_off),
            listOf(R.id.cl_till_cancel, R.id.tv_till_cancel_title, R.id.tv_till_cancel, R.id.iv_monthly, R.id.iv_monthly_off)
        )
        // Each id list is ordered as container, title, description, selected icon and unselected
        // icon, and the casts below depend on that order. With one option, row two is hidden.
        rows.forEachIndexed { index, ids ->
            val rowViews = ids.map { view.findViewById<View>(it) }
            val option = options.getOrNull(index)
            if (option == null) {
                rowViews.forEach { it.hideView() }
                return@forEachIndexed
            }
            (rowViews[1] as AppCompatTextView).text = option.displayValue
            (rowViews[2] as AppCompatTextView).text = option.description
            // Exactly one icon of the pair is visible: the selected icon on a match, the
            // unselected icon otherwise.
            val selected = option.tag == viewModel.selectedOrderType
            if (selected) rowViews[3].showView() else rowViews[3].hideView()
            if (selected) rowViews[4].hideView() else rowViews[4].showView()
            // One listener serves all five views of the row, so a tap anywhere on the row selects
            // it. The view model is written before the result is posted, so a result listener
            // reading it sees the new pick.
            val select = View.OnClickListener {
                viewModel.selectedOrderType = option.tag
                viewModel.selectedTransactionId = option.displayValue
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_TAG to option.tag))
                dismiss()
            }
            rowViews.take(3).forEach { it.setOnClickListener(select) }
            (rowViews[3] as AppCompatImageView).setOnClickListener(select)
            rowViews[4].setOnClickListener(select)
        }
    }
}
