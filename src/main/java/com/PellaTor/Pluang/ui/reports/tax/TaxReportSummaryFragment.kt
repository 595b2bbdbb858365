/*
 * Shows a tax report summary screen filtered by asset class and tax year. On view creation it gets
 * a ReportsViewModel scoped to the activity, requests the filters, and observes three LiveData
 * streams with TaxReportStateObserver. Taps are sent to TaxReportClickListener, tagged by number.
 * Each filter opens a bottom sheet backed by AssetFilterAdapter, and picking an entry stores its
 * index, key text and value in fragment fields. loadTaxReportSummary then sends taxYear and
 * assetClass to the view model, and logTaxReportEvent reports them.
 */
package com.pellator.Pluang.ui.reports.tax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.stock.buysell.BottomSheetClickListener

import com.PellaTor.databinding.BottomDialogFilterSelectionBinding
import com.PellaTor.databinding.FragmentTaxReportSummaryBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.reports.ReportsViewModel
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.report.TaxReportResponse

import taxreport.TaxReportClickListener
import taxreport.TaxReportStateObserver

class TaxReportSummaryFragment : BaseAndroidFragment() {
    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls below are valid
     * only while the view exists.
     */
    var binding: FragmentTaxReportSummaryBinding? = null
    lateinit var taxReportViewModel: ReportsViewModel

    /**
     * Reloads the filter options; onViewCreated also calls it for the first load.
     */
    override fun onDataRefresh() {
        taxReportViewModel.getTaxReportFilters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentTaxReportSummaryBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Using the activity as owner returns the same ReportsViewModel to every fragment of
            // that activity, so filter and summary state are shared.
            taxReportViewModel = ViewModelProvider(it)[ReportsViewModel::class.java]
        }
        // Observers are attached after the request, which works because LiveData gives a new
        // observer its latest value.
        onDataRefresh()
        if (!isAdded) return
        // The number selects which state the observer handles
        taxReportViewModel.taxReportLiveData.observe(
            viewLifecycleOwner,
            TaxReportStateObserver(this, 0),
        )
        taxReportViewModel.taxReportSummaryLiveData.observe(
            viewLifecycleOwner,
            TaxReportStateObserver(this, 1),
        )
        taxReportViewModel.sendTaxReportLiveData.observe(
            viewLifecycleOwner,
            TaxReportStateObserver(this, 2),
        )

        if (!isAdded) return
        // The number selects which click action the listener performs
        binding!!.run {
            header.backButton.setOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    0,
                ),
            )
            tvDescription.setOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    1,
                ),
            )
            btnSendEmail.setOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    2,
                ),
            )
            // The asset field and its end icon get separate numbers, 3 and 4; the year field and
            // icon get 5 and 6.
            actvAsset.setOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    3,
                ),
            )
            tilAsset.setEndIconOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    4,
                ),
            )
            actvYear.setOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    5,
                ),
            )
            tilYear.setEndIconOnClickListener(
                TaxReportClickListener(
                    this@TaxReportSummaryFragment,
                    6,
                ),
            )
        }
    }

    /**
     * Hides the summary and empty-state views before requesting new data. taxYear and assetClass
     * are passed even when they are still null because no filter was picked.
     */
    fun loadTaxReportSummary() {
        if (!isAdded) return
        binding!!.run {
            setVisibilityOnViews(
                View.GONE,
                viewSummaryDivider,
                tvTaxSummary,
                llItems,
                tvSummaryDisclaimer,
                tvEmptyStateTitle,
                tvEmptyStateDescription,
            )
        }
        taxReportViewModel.getTaxReportSummary(taxYear, assetClass)
    }

    fun showFilterBottomSheet(isAssetFilter: Boolean) {
        if (!isAdded) return
        val bottomSheetBinding =
            BottomDialogFilterSelectionBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false,
            )
        // The dialog wraps this binding, so the title, list and Apply button set below appear
        // inside it.
        val baseDialog = BaseBottomSheetDialog(requireContext(), bottomSheetBinding)
        // Each sheet takes its title from its own filter's actionTitle.
        val actionTitle =
            if (isAssetFilter) taxReport?.category?.actionTitle else taxReport?.date?.actionTitle
        bottomSheetBinding.tvTitle.text = actionTitle
        // The Apply listener gets the dialog, this fragment and which filter the sheet is for.
        bottomSheetBinding.btnApply.setOnClickListener(
            BottomSheetClickListener(
                baseDialog,
                this@TaxReportSummaryFragment,
                isAssetFilter,
            ),
        )
        val rvItems = bottomSheetBinding.rvItems
        val layoutManager = LinearLayoutManager(
            bottomSheetBinding.root.context,
            RecyclerView.VERTICAL,
            false,
        )
        rvItems.layoutManager = layoutManager
        if (isAssetFilter) {
            // A new adapter is built each time the sheet opens, seeded with the stored index so
            // the previous choice shows highlighted.
            assetAdapter = AssetFilterAdapter(taxReport?.category?.values, selectedAssetIndex)
            // Picking index 1 sets selectedAssetIndex to 1, writes values[1].key into the asset
            // field and stores values[1].value in assetClass.
            assetAdapter?.onItemSelectedListener = {
                selectedAssetIndex = it
                binding!!.actvAsset.setText(taxReport?.category?.values?.get(it)?.key)
                assetClass = taxReport?.category?.values?.get(it)?.value
            }
            rvItems.adapter = assetAdapter
        } else {
            dateAdapter = AssetFilterAdapter(taxReport?.date?.values, selectedDateIndex)
            // Same as the asset case, but it updates selectedDateIndex, the year field and
            // taxYear.
            dateAdapter?.onItemSelectedListener = {
                selectedDateIndex = it
                binding!!.actvYear.setText(taxReport?.date?.values?.get(it)?.key)
                taxYear = taxReport?.date?.values?.get(it)?.value
            }
            rvItems.adapter = dateAdapter
        }

        baseDialog.show()
    }

    /**
     * Supplies the titles and option lists for both filter sheets.
     */
    var taxReport: TaxReportResponse? = null
    /**
     * These selected values are what loadTaxReportSummary sends and what logTaxReportEvent
     * records.
     */
    var taxYear: String? = null
    var assetClass: String? = null
    var assetAdapter: AssetFilterAdapter? = null
    var dateAdapter: AssetFilterAdapter? = null
    /**
     * Both indices start at 0, which matches the first entry in each sheet.
     */
    var selectedAssetIndex: Int = AssetFilterAdapter.ChooseAssetViewHolder.DEFAULT_INDEX
    var selectedDateIndex: Int = AssetFilterAdapter.ChooseAssetViewHolder.DEFAULT_INDEX
    var clickAction: ClickAction? = null

    fun logTaxReportEvent(
        eventName: String,
        isError: Boolean,
    ) {
        if (!isAdded) return
        // The same parameters go into both a map and a Bundle, and both are handed to the tracker
        // together.
        val firebaseTrackerParams = hashMapOf<String, Any>()
        val form = Bundle()
        // The elvis return skips the event entirely when no asset class is chosen; the year check
        // below works the same way.
        assetClass?.let {
            firebaseTrackerParams[EventTracker.CT_ASSET_CLASS] = it
            form.putString(EventTracker.CT_ASSET_CLASS, it)
        } ?: return
        taxYear?.let {
            firebaseTrackerParams["tax_year"] = it
            form.putString("tax_year", it)
        } ?: return
        firebaseTrackerParams["report_type"] = "tax"
        form.putString("report_type", "tax")
        // The flag is added only on error, so successful events omit the key rather than sending
        // false.
        if (isError) {
            firebaseTrackerParams["request_breached"] = true
            form.putBoolean("request_breached", true)
        }
        eventHelper.trackEventWithParamsAndBundle(
            eventName,
            firebaseTrackerParams,
            form,
        )
    }
}
