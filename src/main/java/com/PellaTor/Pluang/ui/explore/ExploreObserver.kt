/*
 * Runs as a single LiveData observer whose constructor caseIndex picks the handler, and owner is
 * cast to ExploreCategoryDetailsActivity for cases 0 to 4 and to MasterExploreFragment for any
 * other index. The cases cover applying filter choices, forwarding live price messages,
 * subscribing once the socket connects, filling the bucket header, and switching the time frame.
 * The last case fills the recent-search list. The filter and time-frame cases both call
 * loadAssetData, and the filter case also resets the socket subscription so later price updates
 * can be subscribed again.
 */
package com.pellator.Pluang.ui.explore

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchHistoryAdapter
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper
import com.pellator.Pluang.ui.explore.helpers.bindTimeRangeLabel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.BucketDetails
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse

// Observer shared by the explore screens; caseIndex selects which handler runs.
class ExploreObserver(private val owner: Any, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val activity = owner as ExploreCategoryDetailsActivity
                val state = value as ExploreDialogHelper.FilterStates
                // Null fields in the filter state keep the activity's current values, so a partial
                // state changes only the keys it carries.
                activity.sortKey = state.viewBy ?: activity.sortKey
                activity.marketCapKey = state.sortBy ?: activity.marketCapKey
                activity.buttonState = state.buttonState ?: activity.buttonState
                val finalState = state.finalState
                // A reload happens only once the adapter exists and a final state is present;
                // finalState then overrides marketCapKey and is passed as the first loadAssetData
                // argument.
                if (activity.adapter != null && finalState != null) {
                    activity.marketCapKey = finalState
                    activity.loadAssetData(finalState, activity.sortKey)
                }
                // These two steps run whether or not a reload happened, so the current socket
                // subscription is always dropped after a filter change.
                activity.socketSubscribed = false
                activity.unsubscribeAndClear()
            }

            1 -> {
                val activity = owner as ExploreCategoryDetailsActivity
                val socketResponse = value as SocketDataResponse
                val dataItems = socketResponse.data
                // When the socket delivers an exception in place of data, the handler returns
                // without touching prices.
                if (dataItems is Exception) {
                    val appException = ErrorHelper.fromThrowable(dataItems)
                    appException.toString()
                    return
                }
                // Messages without an event name are dropped before reaching the pricing helper.
                socketResponse.eventName ?: return
                socketResponse.eventName
                socketResponse.data.toString()
                // Only the activity's visibleItems are passed, so price updates apply to rows
                // currently tracked as visible.
                activity.explorePricingHelper.handleSocketResponse(activity.visibleItems, socketResponse)
            }

            2 -> {
                val activity = owner as ExploreCategoryDetailsActivity
                val result = value as UIState<*>

                // Loading is ignored; Error only records an analytics event.
                when (result) {
                    is UIState.Loading -> {}
                    is UIState.Error -> {
                        activity.eventHelper.trackEvent("exception_socket_connection_explore")
                    }

                    is UIState.Success -> {
                        // Subscription requires both a non-null response and isConnected; a null
                        // or empty subscriptionIds list means nothing is subscribed.
                        val socketResponse = result.value as SocketResponse?
                        if (socketResponse != null && socketResponse.isConnected) {
                            val symbolsToSubscribe = activity.subscriptionIds
                            if (!symbolsToSubscribe.isNullOrEmpty()) {
                                activity.viewModel.subscribeSocketData(symbolsToSubscribe)
                            }
                        }
                    }
                }
            }

            3 -> {
                val activity = owner as ExploreCategoryDetailsActivity
                val binding = activity.binding
                // A null value or null bucket details leaves the whole header unchanged.
                val triple = value as Triple<BucketDetails?, String?, Triple<Boolean?, Boolean, String?>>? ?: return
                val details = triple.first ?: return
                binding.tvTitle.text = details.bucketTitle
                val description = details.bucketDescription
                if (description != null) {
                    binding.tvDescription.apply {
                        showView(this)
                        // Descriptions longer than 100 characters go through
                        // setTruncatedDescription, for example 150 characters are truncated while
                        // 80 are shown as is; the click listener is attached in both cases.
                        if (description.length > 100) activity.setTruncatedDescription(
                            this,
                            description
                        )
                        else text = description
                        setOnClickListener(ExploreDescriptionClickListener(binding, activity, description))
                    }
                }
                val category = triple.second
                if (category != null) binding.tvSubtitle.text = category
                ImageHelper.loadImageWithFade(
                    activity,
                    details.bucketIcon?.coloredIcon,
                    binding.ivIcon,
                    R.color.greyF0
                )
                binding.tvBucketName.text = details.bucketTitle
                val percentageChange = details.averagePercentageChange
                binding.tvPercentageChange.apply {
                    text = percentageChange
                    setTextColor(parseHexColor(details.averagePercentageChangeColor))
                }
                val filterTriple = triple.third
                // INVISIBLE, unlike GONE, keeps the filter icon's space in the layout when it is
                // hidden.
                if (filterTriple.second) showView(binding.ivFilter)
                else setInvisible(binding.ivFilter)
                val tvPrice = binding.tvHelperPrice
                val tvCategory = binding.tvCategory
                // The comparison ignores case, so "Funds" or "FUNDS" also hides the helper price
                // and category views.
                val ifFunds = category != null && category.equals("funds", true)
                setVisibilityOnViews(if (ifFunds) View.GONE else View.VISIBLE, tvPrice, tvCategory)
                val helperText = filterTriple.third
                // With null helper text the price view is hidden; with non-null text it is set
                // only when a category is present and not funds.
                if (helperText != null) {
                    if (category != null && !category.equals(
                            "funds",
                            true
                        )
                    ) tvPrice.text = helperText
                } else tvPrice.hideView()
            }

            4 -> {
                val activity = owner as ExploreCategoryDetailsActivity
                val timeFrame = value as String
                // apply() writes the chosen time frame to shared preferences asynchronously under
                // "explore_timeframe".
                activity.sharedPreferenceHelper.samplePreference.sharedPreferences.edit()
                    .putString("explore_timeframe", timeFrame)
                    .apply()
                val tvTimeFrame = activity.binding.timeframe.tvTime
                tvTimeFrame.bindTimeRangeLabel(timeFrame)
                // A plain "market_cap" key becomes "market_cap_desc" before reloading; any other
                // key is reused unchanged with the current sortKey.
                if (activity.marketCapKey == "market_cap") activity.marketCapKey = "market_cap_desc"
                activity.loadAssetData(activity.marketCapKey, activity.sortKey)
            }

            else -> {
                val activity = owner as MasterExploreFragment
                val state = value as UIState<SearchHistoryResponse>

                when (state) {
                    is UIState.Loading -> {}
                    is UIState.Error -> {}
                    is UIState.Success -> {
                        // The isAdded check skips updating views when the fragment is no longer
                        // attached.
                        if (activity.isAdded) {
                            val data = state.value
                            if (data != null) {
                                // A null binding makes the safe call skip the whole update.
                                activity.binding?.apply {
                                    // hasData is false for both a null and an empty category list,
                                    // and either case hides the recent-search header and list.
                                    val hasData =
                                        data.assetCategoryData.isNullOrEmpty().not()

                                    if (hasData) {
                                        // A new adapter and vertical layout manager are built on
                                        // every successful emission with data, replacing the
                                        // previous ones.
                                        val adapterSearch = SearchHistoryAdapter(
                                            data.assetCategoryData,
                                            activity.SearchHistoryItemListener()
                                        )
                                        rvSearchHistory.layoutManager = LinearLayoutManager(
                                            rvSearchHistory.context,
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                        rvSearchHistory.setAdapter(adapterSearch)
                                        showView(tvRecentSearch)
                                        showView(rvSearchHistory)
                                    } else {
                                        tvRecentSearch.hideView()
                                        rvSearchHistory.hideView()
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
