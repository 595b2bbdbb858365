/*
 * Shows the report type choice: a header with a back button and two rows, one for the tax report
 * and one for the transaction report. onCreateView inflates the view binding, onViewCreated fills
 * the texts from string resources and attaches click listeners, and onDestroyView drops the
 * binding.
 */
package com.pellator.Pluang.ui.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.PellaTor.databinding.FragmentReportsTypeSelectionBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import app.reports.listeners.ReportsTypeClickListener

class ReportsTypeSelectionFragment : BaseAndroidFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below depend on that.
     */
    private var binding: FragmentReportsTypeSelectionBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            ReportsTypeSelectionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportsTypeSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to keep the old view
        // hierarchy from being held.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded) {
            return
        }

        binding!!.header.headerText.text = getString(R.string.reports_title)
        binding!!.layoutTaxReport.headerText.text = getString(R.string.tax_report_title)
        binding!!.layoutTaxReport.descText.text = getString(R.string.tax_report_desc)
        binding!!.layoutTransactionReport.headerText.text =
            getString(R.string.transaction_report_title)
        binding!!.layoutTransactionReport.descText.text = getString(R.string.transaction_report_desc)

        if (!isAdded) {
            return
        }
        // Each view gets a ReportsTypeClickListener with this fragment and its own code: 0 for the
        // back button, 1 for the tax report row, 2 for the transaction report row.
        binding!!.run {
            header.backButton.setOnClickListener(
                ReportsTypeClickListener(
                    this@ReportsTypeSelectionFragment,
                    0
                )
            )
            layoutTaxReport.root.setOnClickListener(
                ReportsTypeClickListener(
                    this@ReportsTypeSelectionFragment,
                    1
                )
            )

            layoutTransactionReport.root.setOnClickListener(
                ReportsTypeClickListener(
                    this@ReportsTypeSelectionFragment,
                    2
                )
            )
        }
    }

}
