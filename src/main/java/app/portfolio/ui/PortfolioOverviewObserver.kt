/*
 * Routes LiveData updates for the portfolio overview screen to one rendering path, picked by the
 * integer given at construction. Types 0, 1 and 2 take UIState values and drive the summary, the
 * position graph and the profit-and-loss chart. Each of these swaps shimmer placeholders and
 * content views for loading, success and error. Every other type takes a Boolean and only calls
 * showPositionCoachmark. All work goes through the fragment's binding and fields, which are
 * dereferenced with !!, so the binding must be non-null whenever one of these paths reaches it.
 */
package app.portfolio.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.domain.model.portfolio.PortfolioGraphData
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import com.pellator.domain.model.portfolio.PortfolioPNLResponse
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse

/**
 * The type fixes both the branch taken in onChanged and the class that value must have; a value of
 * the wrong class makes the cast throw ClassCastException.
 */
class PortfolioOverviewObserver(val fragment: PortfolioOverViewFragment, val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Each branch ends in an explicit return, so exactly one branch runs per value.
        when (type) {
            0 -> {
                val state = value as UIState<*>
                val companion = PortfolioOverViewFragment.Companion
                // Values that arrive while the view lifecycle is in any state other than RESUMED,
                // including STARTED, are dropped without rendering anything.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (state is UIState.Loading<*>) {
                        // Both flags must hold; otherwise the loading state leaves the current
                        // views untouched.
                        if (fragment.isActive && fragment.isAdded) {
                            val binding = fragment.binding!!
                            val userPosition = binding.assetUserPosition
                            val shimmer = userPosition.assetUserPositionShimmerLayout
                            // Loading shows and starts three shimmer placeholders, then hides ten
                            // content views so only the placeholders remain visible.
                            val views = arrayOfNulls<View>(3)
                            views[0] = shimmer
                            val loading = binding.assetPnlPositionShimmerLayout
                            views[1] = loading
                            val secondLoading = binding.portfolioAllocationShimmer
                            views[2] = secondLoading
                            // requireNoNulls turns the Array<View?> into Array<View> for the
                            // vararg spread and would throw if any slot were left unset; all three
                            // slots are filled above.
                            com.pellator.Pluang.utils.setVisibilityOnViews(android.view.View.VISIBLE, *views.requireNoNulls())
                            shimmer.startShimmer()
                            loading.startShimmer()
                            secondLoading.startShimmer()
                            // Ten slots, indices 0 to 9, are all filled before the array is spread
                            // below.
                            val contentViews = arrayOfNulls<View>(10)
                            val chart = binding.chartOne
                            contentViews[0] = chart
                            val list = binding.rvLegend
                            contentViews[1] = list
                            val allocation = binding.tvAllocation
                            contentViews[2] = allocation
                            val icon = binding.ivAllocationInfo
                            contentViews[3] = icon
                            val banner = binding.bannerLayout.root
                            contentViews[4] = banner
                            val yourPosition = binding.positionGraphLayout.yourPositionTv
                            contentViews[5] = yourPosition
                            val userPositionContent = userPosition.clUserPosition
                            contentViews[6] = userPositionContent
                            val pnlList = binding.rvPortfolioPnl
                            contentViews[7] = pnlList
                            val positionDesc = binding.positionDescTv
                            contentViews[8] = positionDesc
                            val allocationDesc = binding.assetAllocationDescTv
                            contentViews[9] = allocationDesc
                            com.pellator.Pluang.utils.setVisibilityOnViews(android.view.View.GONE, *contentViews.requireNoNulls())
                        }
                    } else if (state is UIState.Success<*>) {
                        // A null summary leaves the screen as it was, shimmers included.
                        val summary = state.value as PortfolioSummaryResponse?
                        if (summary != null) {
                            fragment.showLoadingState()
                            if (fragment.isAdded && fragment.activity != null) {
                                val binding = fragment.binding!!
                                binding.summaryLayout.setVisibility(android.view.View.VISIBLE)
                                // Both flags are copied onto the fragment before branching, so
                                // they are set even when the empty view is shown.
                                fragment.isSummaryLoaded = summary.showOverview
                                fragment.isPnlFilterReady = summary.showPerformance
                                // Exactly one of the three branches runs. Overview false shows the
                                // empty view whatever the performance flag is. Overview true with
                                // performance false calls bindSummaryResponse(summary, false).
                                // Both true calls bindSummaryResponse(summary, true).
                                if (!summary.showOverview) {
                                    if (fragment.isAdded) {
                                        val currentBinding = fragment.binding!!
                                        currentBinding.summaryLayout.setVisibility(android.view.View.GONE)
                                        currentBinding.emptyView.root.setVisibility(android.view.View.VISIBLE)
                                        currentBinding.thirdValueText.setVisibility(android.view.View.GONE)
                                    }
                                } else if (summary.showOverview && !summary.showPerformance) {
                                    fragment.portfolioHomeViewModel.setEmptyState(false)
                                    fragment.bindSummaryResponse(summary, false)
                                } else if (summary.showOverview && summary.showPerformance) {
                                    fragment.portfolioHomeViewModel.setEmptyState(false)
                                    fragment.bindSummaryResponse(summary, true)
                                }
                            }
                        }
                    } else if (state is UIState.Error<*>) {
                        // An error state with a null error is ignored, which leaves the loading
                        // visuals in place.
                        if (state.error != null) {
                            fragment.showLoadingState()
                            fragment.showErrorToast(state.error)
                            fragment.hideContentViews()
                        }
                    }
                }
                return
            }
            1 -> {
                val state = value as UIState<*>
                val companion = PortfolioOverViewFragment.Companion
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (state is UIState.Loading<*>) {
                        // This path checks only isActive, not isAdded, before using the binding.
                        if (fragment.isActive) {
                            val binding = fragment.binding!!
                            val positionGraph = binding.positionGraphLayout
                            val shimmer = positionGraph.portfolioGraphShimmerLayout
                            com.pellator.Pluang.utils.showView(shimmer)
                            shimmer.startShimmer()
                            com.pellator.Pluang.utils.hideView(positionGraph.graphLayout)
                            com.pellator.Pluang.utils.hideView(positionGraph.assetRadioGroup)
                        }
                    } else if (state is UIState.Success<*>) {
                        val graphResponse = state.value as PortfolioGraphResponse?
                        if (graphResponse != null) {
                            if (fragment.isAdded) {
                                // The response is stored on the fragment first, and its history
                                // list is then changed in place through that field.
                                fragment.graphResponse = graphResponse
                                // The latest graph point is appended to whatever history came back
                                if (graphResponse.portfolioHistory == null) {
                                    // With no history, a new list is made holding only
                                    // latestGraphData, or an empty list if that is null.
                                    val list = ArrayList<PortfolioGraphData>()
                                    val data = fragment.latestGraphData
                                    if (data != null) {
                                        list.add(data)
                                    }
                                    val response = fragment.graphResponse
                                    if (response != null) {
                                        response.portfolioHistory = list
                                    }
                                } else {
                                    val response = fragment.graphResponse
                                    val portfolioHistory = response?.portfolioHistory
                                    // The empty-history and non-empty-history branches both append
                                    // latestGraphData when it is non-null. For example, 30
                                    // returned points become 31, with the latest point last.
                                    if (response != null && portfolioHistory != null && portfolioHistory.isEmpty()) {
                                        val data = fragment.latestGraphData
                                        if (data != null) {
                                            val currentResponse = fragment.graphResponse
                                            if (currentResponse != null) {
                                                val currentHistory = currentResponse.portfolioHistory
                                                if (currentHistory != null) {
                                                    currentHistory.add(data)
                                                }
                                            }
                                        }
                                    } else {
                                        val currentResponse = fragment.graphResponse
                                        val currentHistory = currentResponse?.portfolioHistory
                                        if (currentHistory != null && currentHistory.isNotEmpty()) {
                                            val data = fragment.latestGraphData
                                            if (data != null) {
                                                val updatedResponse = fragment.graphResponse
                                                if (updatedResponse != null) {
                                                    val updatedHistory = updatedResponse.portfolioHistory
                                                    if (updatedHistory != null) {
                                                        updatedHistory.add(data)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                val binding = fragment.binding!!
                                val positionGraph = binding.positionGraphLayout
                                // RadioGroup.check returns early when the id is already checked,
                                // so clearing first makes selecting the default button register as
                                // a change even if it was already selected.
                                positionGraph.assetRadioGroup.clearCheck()
                                positionGraph.assetRadioGroup.check(positionGraph.defaultRadioButton.id)
                            }
                            // The shimmer is stopped before it is hidden, and the graph and its
                            // radio group are then shown.
                            if (fragment.isAdded) {
                                val binding = fragment.binding!!
                                val positionGraph = binding.positionGraphLayout
                                positionGraph.portfolioGraphShimmerLayout.stopShimmer()
                                com.pellator.Pluang.utils.hideView(positionGraph.portfolioGraphShimmerLayout)
                                com.pellator.Pluang.utils.showView(positionGraph.graphLayout)
                                com.pellator.Pluang.utils.showView(positionGraph.assetRadioGroup)
                            }
                            // postValue is used so the flag can be set from any thread; the
                            // observers of isGraphLoaded see true.
                            fragment.portfolioHomeViewModel.isGraphLoaded.postValue(true)
                        } else {
                            // A success state carrying no graph falls back to a generic toast,
                            // which is skipped when the fragment has no context.
                            val context = fragment.context
                            if (context != null) {
                                com.pellator.Pluang.utils.showToast(context, 0, fragment.getString(R.string.oops_message))
                            }
                        }
                    } else if (state is UIState.Error<*>) {
                        // Unlike type 0, a null error here throws at the !! instead of being
                        // skipped, and so does a null binding, before any toast is shown.
                        fragment.binding!!
                        fragment.showErrorToast(state.error!!)
                        val binding = fragment.binding!!
                        val positionGraph = binding.positionGraphLayout
                        positionGraph.portfolioGraphShimmerLayout.stopShimmer()
                        // All three views are hidden, the shimmer included, so the graph area
                        // stays empty after an error.
                        val views = arrayOfNulls<View>(3)
                        views[0] = positionGraph.portfolioGraphShimmerLayout
                        views[1] = positionGraph.graphLayout
                        views[2] = positionGraph.assetRadioGroup
                        com.pellator.Pluang.utils.setVisibilityOnViews(android.view.View.GONE, *views.requireNoNulls())
                    }
                }
                return
            }
            2 -> {
                val state = value as UIState<*>
                val companion = PortfolioOverViewFragment.Companion
                // This path checks neither lifecycle state nor isAdded, and it reads the binding
                // with !! before looking at the state, so every value needs a live binding.
                var binding = fragment.binding!!
                val isLoading = state is UIState.Loading<*>
                val pnlChart = binding.assetUserPnl
                if (isLoading) {
                    if (fragment.isActive) {
                        val shimmer = pnlChart.portfolioPnlChartShimmerLayout
                        com.pellator.Pluang.utils.showView(shimmer)
                        shimmer.startShimmer()
                        com.pellator.Pluang.utils.hideView(pnlChart.pnlCl)
                    }
                } else if (state is UIState.Success<*>) {
                    // The pair carries the response first and its cache key second.
                    val pnlPair = state.value as Pair<*, *>?
                    if (pnlPair != null) {
                        fragment.hidePnlChartShimmer()
                        com.pellator.Pluang.utils.showView(pnlChart.pnlCl)
                        val map = fragment.pnlResponseCache
                        val key = pnlPair.second
                        val response = pnlPair.first
                        // The response is cached under its key and then rendered. For example,
                        // Pair(r, "k") stores r under "k", then passes r to renderPnlChart.
                        map.put(key as String, response as PortfolioPNLResponse)
                        fragment.renderPnlChart(response)
                        // isPnlLoaded is posted only after a non-null pair has been cached and
                        // rendered.
                        fragment.portfolioHomeViewModel.isPnlLoaded.postValue(true)
                    }
                } else if (state is UIState.Error<*>) {
                    // A null error throws here before the shimmer is hidden.
                    fragment.showErrorToast(state.error!!)
                    fragment.hidePnlChartShimmer()
                    val currentBinding = fragment.binding!!
                    val content = currentBinding.assetUserPnl.pnlCl
                    com.pellator.Pluang.utils.hideView(content)
                }
                return
            }
            3 -> {
                // The value must be a Boolean or the cast throws; showPositionCoachmark is called
                // for true and false alike.
                val isLoaded = value as Boolean
                val companion = PortfolioOverViewFragment.Companion
                fragment.showPositionCoachmark()
                return
            }
            4 -> {
                // Same behaviour as type 3: a Boolean cast, then showPositionCoachmark.
                val isLoaded = value as Boolean
                val companion = PortfolioOverViewFragment.Companion
                fragment.showPositionCoachmark()
                return
            }
            5 -> {
                // Same behaviour as type 3, for the type 5 source.
                val isLoaded = value as Boolean
                val companion = PortfolioOverViewFragment.Companion
                fragment.showPositionCoachmark()
                return
            }
            else -> {
                // Any type outside 0 to 5, including negative ones, is treated like the coachmark
                // types and must supply a Boolean.
                val isLoaded = value as Boolean
                val companion = PortfolioOverViewFragment.Companion
                fragment.showPositionCoachmark()
                return
            }
        }
    }
}
