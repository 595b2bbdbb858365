/*
 * Shows an index's top holdings as a full-screen list with a title bar and a back button that
 * dismisses it. The data travels in the fragment arguments under "holdings" and is read back
 * through a getter, so a dialog that the system recreates still finds it. The view binding exists
 * only between onCreateView and onDestroyView. onResume fills the list on every resume, placing
 * two header rows before the companies. show falls back to a commit that allows state loss when
 * the normal show throws.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.DialogTopHoldingsBinding
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.adapter.StickyHeaderItemDecoration
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.adapter.TopHoldingsAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.domain.model.assets.TopHoldingsModel
import com.pellator.domain.model.assets.crypto.AboutHoldingsData
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine

/**
 * A dialog containing current top holdings information with a title in a list.
 */
@Instrumented
class TopHoldingsDialog : DialogFragment(), TraceFieldInterface {

    companion object {
        /** The dialog for an index's top holdings (title and companies). */
        fun newInstance(holdings: AboutHoldingsData?): TopHoldingsDialog =
            TopHoldingsDialog().also { it.arguments = bundleOf("holdings" to holdings) }
    }

    override fun _nr_setTrace(trace: com.newrelic.agent.android.tracing.Trace?) {
    }

    /** Kept in the arguments, so a dialog that the system recreates still has them. */
    val holdings: AboutHoldingsData?
        get() = arguments?.getSerializable("holdings") as AboutHoldingsData?
    var binding: DialogTopHoldingsBinding? = null

    override fun getTheme(): Int {
        // Set the style for the dialog
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The TraceMachine calls bracket the inflation so New Relic records it as a traced method.
        TraceMachine.enterMethod(null, "TopHoldingsDialog#onCreateView", null)
        binding =
            DialogTopHoldingsBinding.inflate(inflater, container, false)
        TraceMachine.exitMethod()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view hierarchy. The !! uses of binding assume they run
        // only between onCreateView and this call.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A detached dialog, or one without holdings, returns early and leaves the list empty.
        if (!isAdded) return
        if (holdings == null) {
            return
        }
        binding!!.header.headerText.text = holdings!!.title
        if (dialog != null) dialog!!.setCancelable(true)
        binding!!.header.backButton.setOnClickListener({ v: View -> dismissAllowingStateLoss() })
        val listOfHoldings: List<TopHoldingsModel>? = holdings!!.companyList
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding!!.rvList.setLayoutManager(linearLayoutManager)
        binding!!.rvList.itemAnimator = DefaultItemAnimator()
        // Two synthetic rows come first, marked 1 and 2 in their last argument. The second carries
        // the Company label, and the actual holdings are appended after them.
        val listOfDataItem= arrayListOf<TopHoldingsModel>(
            TopHoldingsModel(
                null,
                null,
                null,
                0f,
                null,
                1
            ),
            TopHoldingsModel(
                null, activity?.resources?.getString(R.string.company), null,
                0f, null, 2
            ),
        )
        if (listOfHoldings != null) {
            listOfDataItem.addAll(listOfHoldings)
        }
        val topHoldingsAdapter: TopHoldingsAdapter? =
            activity?.let { TopHoldingsAdapter(it, listOfDataItem) }
        // onResume runs on every resume, so the sticky header decoration is added only if none is
        // present yet. Otherwise repeated resumes would stack decorations.
        if (topHoldingsAdapter != null && (0 until binding!!.rvList.itemDecorationCount).none {
                binding!!.rvList.getItemDecorationAt(it) is StickyHeaderItemDecoration
            }) {
            binding!!.rvList.addItemDecoration(StickyHeaderItemDecoration())
        }
        binding!!.rvList.adapter = topHoldingsAdapter
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If super.show throws, for example after state has been saved, the exception is
            // logged and the dialog is added with commitAllowingStateLoss so it still appears.
            super.show(manager, tag)
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
