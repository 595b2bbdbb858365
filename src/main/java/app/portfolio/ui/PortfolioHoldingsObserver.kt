/*
 * Routes the holdings screen's LiveData updates into the fragment, with one observer instance per
 * stream. Tab titles, announcement tiles, announcement details, holdings list states and spread
 * groups arrive here and are applied to fragment fields, dialogs or the list. Kinds 1 and 2 work
 * as a pair: kind 1 stores the tapped tile's fields and requests its announcement, and kind 2
 * reads those same fields when the response arrives to build the full-screen dialog. Both act only
 * while the view lifecycle is RESUMED, so updates that arrive in any other state are dropped.
 */
package app.portfolio.ui

import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoFullScreenAnnouncementDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioSpreadAdapter
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioHoldingsFragment
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.portfolio.PortfolioHoldingsUiData
import com.pellator.domain.model.portfolio.PortfolioSpreadData

// kind selects which of the holdings screen's LiveData streams this observer handles.
class PortfolioHoldingsObserver(
    @JvmField val fragment: PortfolioHoldingsFragment,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null list leaves the current tabs unchanged.
                val tabTitles = value as List<SeeAll>?
                if (tabTitles != null) fragment.updateTabs(tabTitles)
            }
            1 -> {
                val announcement = value as TileInfo?
                if (fragment.viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED && announcement != null) {
                    // Kind 2 reads these four fields back, so they must be set before the
                    // announcement request below.
                    fragment.selectedTab = announcement.symbol
                    fragment.selectedSortKey = announcement.name
                    fragment.pendingTab = announcement.icon
                    fragment.pendingIndex = announcement.assetId
                    val symbol = announcement.symbol
                    if (symbol != null) {
                        val viewModel = fragment.portfolioHomeViewModel
                        viewModel.getAdpStateAnnouncement(symbol)
                    }
                }
            }
            2 -> {
                val uiState = value as UIState<*>?
                if (fragment.viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED) {
                    if (uiState is UIState.Success) {
                        fragment.dismissActivityDialog()
                        // pendingIndex is passed as text, so an assetId of 42 arrives as "42".
                        val value2 = uiState.value
                        if (value2 != null) {
                            CryptoFullScreenAnnouncementDialog.Companion.newInstance(
                                (value2 as CryptoFullScreenAnnouncementResponse),
                                fragment.selectedTab,
                                fragment.selectedSortKey,
                                fragment.pendingIndex.toString(),
                                fragment.pendingTab
                            ).show(fragment.getParentFragmentManager(), "AnnouncementScreen")
                        }
                    } else if (uiState is UIState.Error) {
                        fragment.handleError(uiState.error!!)
                        fragment.dismissActivityDialog()
                    } else if (uiState is UIState.Loading) {
                        fragment.resetActivityState()
                    }
                }
            }
            3 -> {
                val uiState2 = value as UIState<*>?
                if (uiState2 is UIState.Success) {
                    val data = uiState2.value as PortfolioHoldingsUiData?
                    if (data != null) fragment.onHoldingListLiveDataSuccess(data)
                } else if (uiState2 is UIState.Error) {
                    fragment.handleError(uiState2.error!!)
                } else if (uiState2 is UIState.Loading) {
                    // When initialLoad is false or the fragment is detached, a Loading state
                    // changes nothing here.
                    if (fragment.initialLoad && fragment.isAdded()) {
                        val binding = fragment.binding!!
                        // 0 and 8 are View.VISIBLE and View.GONE, so the shimmer placeholders show
                        // while the list and the empty view are hidden.
                        setVisibilityOnViews(
                            0,
                            binding.shimmer as View,
                            binding.shimmerRow as View
                        )
                        binding.shimmer.startShimmer()
                        binding.shimmerRow.startShimmer()
                        setVisibilityOnViews(8, binding.recyclerView, binding.emptyView.root)
                    }
                }
            }
            else -> {
                val mutableList = value as List<*>?
                if (mutableList != null && mutableList.isNotEmpty()) {
                    // A fresh spread adapter replaces the old one for every non-empty list, and an
                    // empty or null list keeps the current adapter.
                    val spreadAdapter = PortfolioSpreadAdapter(
                        mutableList.toMutableList() as List<List<PortfolioSpreadData>>,
                        fragment
                    )
                    fragment.portfolioSpreadAdapter = spreadAdapter
                    // ConcatAdapter puts the spread rows first and the paged holdings after them
                    // in one list.
                    fragment.binding!!.recyclerView.setAdapter(
                        ConcatAdapter(
                            spreadAdapter,
                            fragment.portfolioPagingAdapter
                        )
                    )
                }
            }
        }
    }
}
