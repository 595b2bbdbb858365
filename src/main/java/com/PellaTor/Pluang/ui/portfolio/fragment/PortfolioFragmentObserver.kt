/*
 * Routes values from several LiveData sources to two portfolio screens through one Observer,
 * picking a branch by the integer fixed at construction and casting both the fragment and the
 * value to what that branch expects. Branches 0 to 3 assume a PortfolioPocketFragment and handle
 * its tab list, its sort label, its holdings UI state and its spread list. Any other type assumes
 * a PortfolioFragment and moves its view pager to an emitted index. Branches 2 and 3 both write
 * the fragment's portfolioSpreadAdapter and replace the recycler adapter, so whichever emits last
 * decides what the list shows.
 */
package com.pellator.Pluang.ui.portfolio.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import android.view.View
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioAllTabAdapter
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioSpreadAdapter
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.portfolio.PortfolioHoldingsUiData
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import kotlinx.coroutines.launch

/**
 * Typed as Observer<Any?> so one class can be registered on LiveData of different element types; a
 * fragment or value of the wrong class for the chosen branch fails at its cast with
 * ClassCastException.
 */
class PortfolioFragmentObserver(
    private val fragment: BaseAndroidFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // type selects which of the fragment's LiveData this observer is bound to
        when (type) {
            // A null list skips tab generation, so the existing tabs stay.
            0 -> {
                (fragment as PortfolioPocketFragment)
                (data as List<SeeAll>?)?.let { tabList ->
                    fragment.generateTabs(tabList)
                }
            }
            1 -> {
                (fragment as PortfolioPocketFragment).portfolioPagingAdapter.apply {
                    // The label may be null; only position 0 is rebound after the change, not the
                    // whole list.
                    sortLabel = data as String?
                    notifyItemChanged(0)
                }
            }
            2 -> {
                (fragment as PortfolioPocketFragment)
                if (data is UIState.Success<*>) {
                    if (fragment.isAdded) {
                        with(fragment.binding!!) {
                            shimmer.hideView()
                            shimmerRow.hideView()
                            shimmer.stopShimmer()
                            shimmerRow.stopShimmer()
                            setVisibilityOnViews(View.VISIBLE, recyclerView)
                        }
                    }
                    // Each flag falls back to false when the state carries no value.
                    val hasFirstOrder = (data.value as PortfolioHoldingsUiData?)?.hasFirstOrder ?: false
                    val hasPocketPortfolio = data.value?.hasPocketPortfolio ?: false
                    val hasPortfolio = data.value?.hasPortfolio ?: false
                    // Flag table: neither flag gives showEmptyState(hasPortfolio); first order
                    // without pocket gives showEmptyState(true); both flags build the list; a
                    // pocket without a first order matches no case, so only the tabs below are
                    // refreshed.
                    if (!hasFirstOrder
                        &&
                        !hasPocketPortfolio
                    ) {
                        fragment.showEmptyState(hasPortfolio)
                    } else if (hasFirstOrder && !hasPocketPortfolio) {
                        fragment.showEmptyState(true)
                    } else if (hasFirstOrder && hasPocketPortfolio) {
                        with((data.value as PortfolioHoldingsUiData?)?.holdingList) {
                            this?.let { holdingList ->
                                val size = holdingList.size
                                val recyclerView = fragment.binding!!.recyclerView
                                // With exactly one holding the empty state is shown, yet the
                                // adapters below are still built and attached.
                                if (size == 1) {
                                    fragment.showEmptyState((data.value as PortfolioHoldingsUiData?)?.hasPortfolio)
                                } else {
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        fragment.binding!!.tabLayout,
                                        recyclerView
                                    )
                                    fragment.binding!!.emptyView.root.hideView()
                                }
                                // The method reference is adapted to the listener's function type;
                                // the see-all listener passes on only the pocket category.
                                val assetSelectListener: (TileInfo?, ClickAction?, Boolean) -> Unit = fragment::onItemSelected
                                val seeAllSelectListener = { seeAll: SeeAll -> fragment.onSeeAllSelected(seeAll.pocketCategory) }
                                (data.value as PortfolioHoldingsUiData?)?.footer
                                fragment.portfolioAllTabAdapter =
                                    PortfolioAllTabAdapter(
                                        holdingList,
                                        true,
                                        assetSelectListener,
                                        seeAllSelectListener
                                    )
                                val spreadList = (data.value as PortfolioHoldingsUiData?)?.spreadList
                                // The spread adapter is rebuilt only for a non-empty list;
                                // otherwise whatever adapter the fragment already holds, from an
                                // earlier emission or branch 3, is reused in the concat.
                                if (spreadList.isNullOrEmpty().not()) {
                                    fragment.portfolioSpreadAdapter =
                                        PortfolioSpreadAdapter(
                                            spreadList as List<List<PortfolioSpreadData>>,
                                            fragment
                                        )
                                }
                                val adapter =
                                    ConcatAdapter(
                                        fragment.portfolioSpreadAdapter,
                                        fragment.portfolioAllTabAdapter
                                    )
                                // Assigning a new ConcatAdapter on every Success rebuilds the
                                // whole list rather than updating it in place.
                                recyclerView.adapter = adapter
                            } ?: kotlin.run {
                                fragment.showErrorState()
                            }
                        }
                    }
                    // Tabs are regenerated on every Success, whichever case above ran.
                    with(data.value?.holdingTabList) {
                        this?.let { tabList ->
                            fragment.generateTabs(tabList)
                        }
                    }
                } else if (data is UIState.Error<*>) {
                    if (fragment.isAdded) {
                        val errorModel = ErrorHelper.fromThrowable(data.error)
                        // Code "1166" shows the error state and leaves the shimmer running; any
                        // other code stops the shimmer and hides the list.
                        if (errorModel.errorCode == "1166") {
                            fragment.showErrorState()
                        } else
                            if (fragment.isAdded) {
                                with(fragment.binding!!) {
                                    shimmer.hideView()
                                    shimmerRow.hideView()
                                    shimmer.stopShimmer()
                                    shimmerRow.stopShimmer()
                                    setVisibilityOnViews(View.GONE, recyclerView)
                                }
                            }
                        // A toast is shown only when the status code is non-zero and the fragment
                        // still has an activity.
                        if (errorModel.statusCode != 0)
                            fragment.activity?.let {
                                showCustomToast(
                                    100,
                                    it,
                                    errorModel.getErrorMessage()
                                )
                            }
                    }
                } else if (data is UIState.Loading<*>) {
                    // While loading, both shimmers run and the list and empty view are gone until
                    // a Success or Error arrives.
                    if (fragment.isAdded) {
                        with(fragment.binding!!) {
                            shimmer.showView()
                            shimmerRow.showView()
                            shimmer.startShimmer()
                            shimmerRow.startShimmer()
                            setVisibilityOnViews(View.GONE, recyclerView, emptyView.root)
                        }
                    }
                }
            }

            3 -> {
                (fragment as PortfolioPocketFragment)
                val spreadList = data as List<*>?
                if (spreadList.isNullOrEmpty().not()) {
                    // The list is copied with toList before the unchecked cast to nested spread
                    // data; here the spread rows are paired with the paging adapter, not the
                    // all-tab adapter.
                    fragment.portfolioSpreadAdapter = PortfolioSpreadAdapter(
                        spreadList!!.toList() as List<List<PortfolioSpreadData>>, fragment
                    )
                    val adapter =
                        ConcatAdapter(
                            fragment.portfolioSpreadAdapter,
                            fragment.portfolioPagingAdapter
                        )
                    fragment.binding!!.recyclerView.adapter = adapter
                }
            }
            else -> {
                (fragment as PortfolioFragment)
                // A null index throws NullPointerException here.
                val tabIndex = (data as Int?)!!
                // Emitting the page the pager already shows does nothing; e.g. emitting 2 while on
                // page 0 launches the scroll and logs the event, while emitting 2 on page 2 does
                // neither.
                if (fragment.binding!!.vpPortfolioFragment.currentItem != tabIndex) {
                    // The delayed scroll runs in the fragment's lifecycleScope, so it is cancelled
                    // if that lifecycle is destroyed first.
                    fragment.lifecycleScope.launch {
                        fragment.scrollToPageAfterDelay(
                            tabIndex
                        )
                    }
                    // Only index 2 is tracked, and only while the fragment is added.
                    if (tabIndex == 2 && fragment.isAdded)
                        fragment.eventHelper.trackEvent("portfolio_pockets")
                }
            }
        }
    }

}
