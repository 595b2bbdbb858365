package com.pellator.Pluang.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.PellaTor.R
import com.pellator.Pluang.utils.setHtmlText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The IDR margin conversion's fee sheet, opened by the fee row's info icon: the conversion fee's
 * description (the fee details' info), as HTML.
 */
class IdrMarginConversionFeesBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(description: String) = IdrMarginConversionFeesBottomSheet().apply {
            arguments = Bundle().apply { putString("description", description) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_idr_margin_conversion_fees, container, false).also {
            it.findViewById<TextView>(R.id.tv_description).setHtmlText(arguments?.getString("description"))
        }
}
