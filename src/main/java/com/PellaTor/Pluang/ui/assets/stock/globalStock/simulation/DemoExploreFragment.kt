/*
 * Shows the demo explore step: a list of demo stocks from the DemoTradingResponse in the
 * arguments, with banner text from the same response. onViewCreated injects dependencies, reads
 * the arguments, builds the view model and the adapter, and attaches observers to the view model's
 * socket state, error and data streams. onResume rebuilds the tracked lists from the adapter, and
 * it asks the view model for socket data when any item has a subscription ID. onPause sends the
 * collected IDs through the socket use case and resets that state. Tapping a row opens
 * DemoGlobalStockHomeFragment with a buy order for that stock.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDemoExploreBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.explore.ExploreViewModel
import com.pellator.Pluang.ui.explore.helpers.ExploreSocketPricingHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.DemoSubAssetInfo
import com.pellator.domain.model.assets.stock.globalStock.DemoSubAssetItem
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import javax.inject.Inject
import app.demo.trade.DemoExploreObserver

class DemoExploreFragment : BaseAndroidFragment(), DemoExploreAssetAdapter.ClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses work only while the
     * view exists.
     */
    private var binding: ActivityDemoExploreBinding? = null
    private var demoTradingResponse: DemoTradingResponse? = null
    /**
     * Demo balance read from the arguments, 0.0 when absent, and passed unchanged to the next
     * screen.
     */
    private var stockBalance: Double = 0.0
    lateinit var exploreViewModel: ExploreViewModel
    lateinit var exploreAssetAdapter: DemoExploreAssetAdapter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Makes sure fetchSocketResponse runs at most once between an onResume and the next onPause.
     */
    private var isSubscribed = false
    /**
     * Rebuilt on each onResume. visibleItems copies the adapter's items, positionedItems holds the
     * same items after each one gets its index, and subscriptionIds collects their non-empty
     * subscription IDs.
     */
    private val visibleItems = arrayListOf<DemoSubAssetItem>()
    val positionedItems = arrayListOf<DemoSubAssetItem>()
    val subscriptionIds = arrayListOf<String>()

    @JvmName("exploreViewModelOf") fun getExploreViewModel() = exploreViewModel
    val exploreSocketPricingHelper by lazy { ExploreSocketPricingHelper(context, null) }
    private fun observeViewModel() {
        // Each stream gets its own DemoExploreObserver tied to this fragment and told apart by the
        // int 0, 1 or 2. Because viewLifecycleOwner is used, the observers are removed when the
        // view is destroyed.
        getExploreViewModel().socketState.observe(viewLifecycleOwner, DemoExploreObserver(this, 0))
        getExploreViewModel().errors.observe(viewLifecycleOwner, DemoExploreObserver(this, 1))
        getExploreViewModel().socketData.observe(
            viewLifecycleOwner,
            DemoExploreObserver(this, 2)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            ActivityDemoExploreBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The IDs are sent before the lists are cleared, since there would be nothing left to send
     * afterwards. isSubscribed is reset so that the next onResume can fetch again.
     */
    override fun onPause() {
        super.onPause()
        if (subscriptionIds.isNotEmpty()) {
            getExploreViewModel().socketUseCase.sendSocketList(subscriptionIds)
        }
        positionedItems.clear()
        visibleItems.clear()
        subscriptionIds.clear()
        isSubscribed = false
    }

    override fun onResume() {
        super.onResume()

        positionedItems.clear()
        visibleItems.clear()
        subscriptionIds.clear()

        // exploreAssetAdapter is assigned in onViewCreated, which runs before onResume.
        if (exploreAssetAdapter.assetList.isNotEmpty()) {
            for (item in exploreAssetAdapter.assetList) {
                item.let {
                    visibleItems.add(it)
                }
            }
        }

        val size: Int = visibleItems.size
        // Example: with three assets, they get positions 0, 1 and 2 in list order.
        for (i in 0 until size) {
            visibleItems[i].position = i
            positionedItems.add(visibleItems[i])
        }
        for (item in positionedItems) {
            // Items whose info or subscriptionId is null or empty are skipped, so subscriptionIds
            // can be shorter than positionedItems.
            if (!item.info?.subscriptionId.isNullOrEmpty()) {
                val subId = item.info?.subscriptionId
                subscriptionIds.add(item.info?.subscriptionId.toString())
            }
        }
        // Nothing is fetched when no item has a subscription ID.
        if (subscriptionIds.size > 0 && !isSubscribed) {
            getExploreViewModel().fetchSocketResponse()
            isSubscribed = true
        }


    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early only when the fragment is both not added and without an activity.
        if (!isAdded && activity == null) {
            return
        }

        (activity?.applicationContext as? MainApplication)?.component?.injectDemoExploreFragment(this)
        demoTradingResponse =
            arguments?.getSerializable("demoTradingResponse") as? DemoTradingResponse
        stockBalance = arguments?.getDouble("stockBalance", 0.0) ?: 0.0

        // viewModelFactory is filled by the injection call above, so that call must come first or
        // this lateinit access throws.
        exploreViewModel = ViewModelProvider(this, viewModelFactory)[ExploreViewModel::class.java]

        if (isAdded || activity != null) {
            binding!!.rvExplore.showView()

           // Null entries in the response's asset list are dropped, and a missing list gives an
           // empty adapter.
           exploreAssetAdapter =
                DemoExploreAssetAdapter(this, demoTradingResponse?.explorePage?.exploreAssetData?.filterNotNull() ?: emptyList() )
            binding!!.rvExplore.setAdapter(exploreAssetAdapter)

            binding!!.rvExplore.setLayoutManager(
                LinearLayoutManager(
                    requireContext()
                )
            )

            binding!!.tabLayoutExplore.hideView()
            binding!!.etSearch.hideView()
            binding!!.tvDemoTrading.text = demoTradingResponse?.taskOneBanner?.description
        }
        observeViewModel()

    }

    override fun onItemClick(info: DemoSubAssetInfo?) {
        // The same screen-name parameter is passed to the event helper twice, once in a map and
        // once in a bundle.
        eventHelper.trackEventWithParamsAndBundle("demo_continue_clicked", hashMapOf<String, Any>("demo_screen_name" to "demo_explore"), bundleOf(
            "demo_screen_name" to "demo_explore"))
        val symbol = info?.displaySymbol
        val name = info?.name
        // A missing info or id gives stockId 0, and a missing icon falls back to an empty string.
        // Symbol and name may stay null.
        val stockId = info?.id?.toInt() ?: 0
        val stockIcon = info?.icon ?: ""
        val placeOrder = "buy"
        val stockBalance = stockBalance
        val demoTradingResponse = demoTradingResponse

        // The arguments must follow the order of newInstance's parameters. placeOrder is always
        // "buy" from this screen.
        val fragment = DemoGlobalStockHomeFragment.newInstance(symbol, name, stockId, stockIcon, placeOrder, stockBalance, demoTradingResponse)
        // Nothing happens when the fragment has no activity at the time of the tap.
        activity?.let { activityNonNull ->
           activityNonNull.replaceFragment(R.id.activity_kyc_flow_frame, fragment, "DemoGlobalStockHomeFragment", true)
        }
    }



    companion object {
        const val TAG = "DemoExploreFragment"

        /** The explore step of the demo: the stocks of the tutorial, and the demo shares held so far. */
        fun newInstance(stockBalance: Double, demoTradingResponse: DemoTradingResponse?): DemoExploreFragment =
            DemoExploreFragment().apply {
                // These keys must match the ones read in onViewCreated, which reads the response
                // back with getSerializable.
                arguments = bundleOf("stockBalance" to stockBalance, "demoTradingResponse" to demoTradingResponse)
            }


    }
}
