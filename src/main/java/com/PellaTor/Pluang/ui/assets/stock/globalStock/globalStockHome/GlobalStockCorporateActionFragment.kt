/*
 * Shows a global stock's corporate actions. onCreate reads the stock id and symbol from the
 * arguments, onCreateView inflates the binding, and onViewCreated takes the activity-scoped
 * GlobalStockHomeViewModel, wires two click listeners and two LiveData observers, then requests
 * data for the stock id. renderState switches the screen between the loading shimmer, the empty
 * container and the cards. The binding is non-null only from onCreateView until onDestroyView, and
 * the methods that use it dereference it with !!, so they must run inside that window. onResume
 * logs a tab event for analytics.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.FragmentGlobalCorporateActionBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionResponse
import app.stock.home.CorporateActionObserver
import app.stock.home.FragmentClickListener

class GlobalStockCorporateActionFragment : BaseAndroidFragment() {
    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
    /**
     * Stays 0 without arguments, and getInt also returns 0 when the key is absent; onDataRefresh
     * passes it on unchecked.
     */
    private var stockId: Int = 0
    private var stockSymbol: String? = null
    var binding: FragmentGlobalCorporateActionBinding? = null
    var corporateActionResponse : GlobalStockCorporateActionResponse?=null

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded && activity != null) {
            globalStockHomeViewModel =
                ViewModelProvider(requireActivity())[GlobalStockHomeViewModel::class.java]
            binding!!.let {
                it.tvFacilitatedBy.setOnClickListener(FragmentClickListener(this, 0))
                it.clDividendDetailsBanner.setOnClickListener(FragmentClickListener(this, 1))
            }
            globalStockHomeViewModel.corporateActions.observe(
                viewLifecycleOwner, CorporateActionObserver(this, 0)
            )
            globalStockHomeViewModel.pairLiveData.observe(
                viewLifecycleOwner, CorporateActionObserver(this, 1)
            )
            // Runs after both observers are registered, so results the fetch posts reach them.
            onDataRefresh()
        }
    }

    override fun onDataRefresh() {
        globalStockHomeViewModel.getGlobalStockCorporateActionData(stockId)
    }

    /**
     * SHOW shows only the shimmer, STOP only the empty container and HIDE only the cards,
     * so exactly one of the three is visible.
     */
    fun renderState(shimmerState: ShimmerState) {
        val leftContainer = binding!!.clEmpty
        val rightContainer = binding!!.llCards
        val shimmerFrameLayout = binding!!.shimmerCorporateAction
        when (shimmerState) {
            ShimmerState.SHOW -> {
                //service is in progress
                setVisibilityOnViews(View.GONE, rightContainer)
                shimmerFrameLayout.startShimmer()
                shimmerFrameLayout.showView()
                leftContainer.hideView()
            }

            ShimmerState.STOP -> {
                setVisibilityOnViews(View.GONE, rightContainer)
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.hideView()
                leftContainer.showView()
            }

            ShimmerState.HIDE -> {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.hideView()
                leftContainer.hideView()
                setVisibilityOnViews(View.VISIBLE, rightContainer)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys must match the ones used by whoever builds this fragment's arguments.
            stockId = it.getInt("stockId")
            stockSymbol = it.getString("stockSymbol")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGlobalCorporateActionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference once the view is gone; any later binding!! access
        // here will throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()
        // The same values go into a map and a Bundle, but they differ: the map holds guest_user as
        // a Boolean and omits product_symbol when it is null. The Bundle stores guest_user as the
        // string "true" or "false" and always puts product_symbol, even null.
        val map = HashMap<String, Any>()
        stockSymbol?.let {
            map["product_symbol"] = it
        }
        map["guest_user"] = !hasUserSession()

        val bundle = Bundle()
        bundle.putString("product_symbol", stockSymbol)
        bundle.putString("guest_user", (!hasUserSession()).toString())
        map["tab"] = "Corporate Action"
        bundle.putString("tab", "Corporate Action")
        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked", map, bundle)
    }


}
