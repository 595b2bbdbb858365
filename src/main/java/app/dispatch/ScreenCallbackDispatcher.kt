/*
 * Adapts one object to five callback interfaces (swipe refresh, chip group, RxJava Consumer and
 * Function, and tab configuration), so it can be handed to each of those APIs. Each callback then
 * uses the integer d to pick a branch that acts on the screen, adapter or paging source held in e.
 * Both fields are fixed at construction and are the only state the callbacks share. Every branch
 * casts e to the class its code expects, so an instance only works for callbacks whose branch
 * matches its code. Any other pairing of d and e fails at the cast with ClassCastException.
 */
package app.dispatch


import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoNewsActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockHomeFragment
import com.pellator.Pluang.ui.explore.discover.ExploreDiscoverFragment
import com.pellator.Pluang.ui.missions.MissionsActivity
import com.pellator.Pluang.ui.missions.MissionsRewardHistoryActivity
import com.pellator.Pluang.ui.missions.listing.MissionsCompletedFragment
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.paginate.RecurringOrdersPagingSource
import com.pellator.Pluang.ui.referral.listing.ReferralCompletedFragment
import com.pellator.Pluang.ui.referral.listing.ReferralPendingFragment
import com.pellator.Pluang.ui.wallet.crypto.CryptoWalletTabFragment
import com.pellator.Pluang.utils.PluangViewPagerAdapter
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator


import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.HashMap

// d selects which of the wrapped callbacks runs; e is the object that callback acts on.
class ScreenCallbackDispatcher(@JvmField val e: Any, @JvmField val d: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    ChipGroup.OnCheckedChangeListener, Consumer<Any>,
    TabLayoutMediator.TabConfigurationStrategy, Function<Any, Any> {
    /**
     * Takes each emitted PagingData and submits it to the matching screen's paging adapter, bound
     * to that screen's lifecycle. The unchecked casts are needed because both the emitted value
     * and the adapter field are typed loosely.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        if (d == 8) {
            val activity = e as CryptoNewsActivity
            // Only this code also stops a pull-to-refresh spinner, ending the indicator as soon as
            // the new page stream is handed over.
            activity.binding.swipeRefreshLayout.setRefreshing(false)
            (activity.newsAdapter as PagingDataAdapter<Any, *>).submitData(activity.lifecycle, o as PagingData<Any>)
        } else if (d == 17) {
            val activity = e as MissionsRewardHistoryActivity
            (activity.missionsRewardHistoryAdapter as PagingDataAdapter<Any, *>).submitData(activity.lifecycle, o as PagingData<Any>)
        } else if (d == 18) {
            val fragment = e as MissionsCompletedFragment
            (fragment.missionsAdapter as PagingDataAdapter<Any, *>).submitData(fragment.lifecycle, o as PagingData<Any>)
        } else if (d == 19) {
            val fragment = e as NotificationCenterFragment
            (fragment.notificationAdapter as PagingDataAdapter<Any, *>).submitData(fragment.lifecycle, o as PagingData<Any>)
        } else if (d == 23) {
            val fragment = e as ReferralCompletedFragment
            (fragment.referralAdapter as PagingDataAdapter<Any, *>).submitData(fragment.lifecycle, o as PagingData<Any>)
        } else {
            // Any code other than 8, 17, 18, 19 or 23 falls through to here, so e must be a
            // ReferralPendingFragment for every other code that reaches accept.
            val fragment = e as ReferralPendingFragment
            (fragment.referralAdapter as PagingDataAdapter<Any, *>).submitData(fragment.lifecycle, o as PagingData<Any>)
        }
    }

    /**
     * Never reads d. It maps a load failure of the recurring-orders paging source to two outputs:
     * a UIState.Error pushed to that source's LiveData, and a LoadResult.Error returned to the
     * paging library.
     */
    override fun apply(o: Any): Any {
        val pagingSource = e as RecurringOrdersPagingSource
        val throwable = o as Throwable
        pagingSource.recurringOrdersLiveData.setValue(UIState.Error(throwable))
        return PagingSource.LoadResult.Error<Any, Any>(throwable)
    }

    /**
     * i is the id of the chip now checked. Code 7 handles crypto overview; every other code is
     * treated as the stock overview.
     */
    override fun onCheckedChanged(chipGroup: ChipGroup, i: Int) {
        if (d == 7) {
            val cryptoAssetOverviewFragment = e as CryptoAssetOverviewFragment
            // If i matches neither chip id, the flag keeps its previous value, and the request
            // below reloads the range that was already selected.
            if (i == com.PellaTor.R.id.chip_all_time) {
                cryptoAssetOverviewFragment.overviewViewModel.usePastYearRange = false
                cryptoAssetOverviewFragment.trackPerformanceFilter("alltime")
            }
            if (i == com.PellaTor.R.id.chip_past_year) {
                cryptoAssetOverviewFragment.overviewViewModel.usePastYearRange = true
                cryptoAssetOverviewFragment.trackPerformanceFilter("1y")
            }
            // Worked case: checking the past-year chip sets the flag to true, logs "1y" and
            // requests "PAST_YEAR". The all-time chip logs "alltime" and requests "ALL_TIME".
            if (cryptoAssetOverviewFragment.overviewViewModel.usePastYearRange) {
                cryptoAssetOverviewFragment.overviewViewModel.getPerformanceData("PAST_YEAR")
            } else {
                cryptoAssetOverviewFragment.overviewViewModel.getPerformanceData("ALL_TIME")
            }
        } else {
            val stockOverviewFragment = e as StockOverviewFragment
            if (i == com.PellaTor.R.id.chip_all_time) {
                stockOverviewFragment.viewModel.isPastYearSelected = false
            }
            if (i == com.PellaTor.R.id.chip_past_year) {
                stockOverviewFragment.viewModel.isPastYearSelected = true
            }
            // Past year reads assetPerformance and all time reads cachedPerformance. When the
            // chosen value is null, a fetch is only requested and nothing is bound yet. Otherwise
            // the held value is bound at once with no fetch.
            if (stockOverviewFragment.viewModel.isPastYearSelected) {
                val performance = stockOverviewFragment.assetPerformance
                if (performance == null) {
                    stockOverviewFragment.viewModel.fetchPerformance(
                        stockOverviewFragment.stockId,
                        "ONE_YEAR"
                    )
                } else {
                    stockOverviewFragment.bindPerformance(performance)
                }
            } else {
                val performance = stockOverviewFragment.cachedPerformance
                if (performance == null) {
                    // On this path the all-time chip requests the "FIVE_YEAR" period, not an
                    // all-time one.
                    stockOverviewFragment.viewModel.fetchPerformance(
                        stockOverviewFragment.stockId,
                        "FIVE_YEAR"
                    )
                } else {
                    stockOverviewFragment.bindPerformance(performance)
                }
            }
        }
    }

    /**
     * Code 6 refreshes the detail screen; 10 rebuilds the funds screen; 11, 13 and 15 delegate to
     * one method each. Any other code treats e as a CryptoWalletTabFragment.
     */
    override fun onRefresh() {
        if (d == 6) {
            val weldaFenDetailActivity = e as WeldaFenDetailActivity
            // The refresh event carries the user's joined flag under "joined_user" and is tracked
            // before the data reload starts.
            val hashMap = HashMap<String, Any?>()
            hashMap["joined_user"] =
                weldaFenDetailActivity.preferences.userPreference.joinedUser()
            weldaFenDetailActivity.analytics.trackEvent("pc_detail_page_refreshed", hashMap)
            weldaFenDetailActivity.refreshData()
        } else if (d == 10) {
            // The screen is reset and its detail, range, holding and performance values are
            // cleared before any refetch is issued.
            val fundsHomeActivity = e as FundsHomeActivity
            fundsHomeActivity.resetScreen()
            fundsHomeActivity.fundDetail = null
            fundsHomeActivity.selectedRange = ""
            fundsHomeActivity.fundHolding = null
            fundsHomeActivity.fundPerformance = null
            // A missing fund code falls back to "DNI", so the fetches below still run when no code
            // was set.
            if (fundsHomeActivity.fundCode == null) {
                fundsHomeActivity.fundCode = "DNI"
            }
            val viewModel = fundsHomeActivity.viewModel
            val fundCode = fundsHomeActivity.fundCode
            if (fundCode != null) {
                val graphType = fundsHomeActivity.graphType
                val isLoggedIn = fundsHomeActivity.isLoggedIn()
                val hasHoldings = fundsHomeActivity.hasHoldings()
                viewModel.fetchFundDetail(fundCode, isLoggedIn)
                viewModel.fetchGraph(fundCode, graphType)
                // With holdings, portfolio data is refetched only if portfolioKey is non-empty.
                // Without holdings, order data is refetched only if orderKey is non-empty. An
                // empty key skips that fetch.
                if (hasHoldings) {
                    if (viewModel.portfolioKey.length > 0) {
                        viewModel.fetchPortfolioData(fundCode, viewModel.portfolioKey, true)
                    }
                } else if (viewModel.orderKey.length > 0) {
                    viewModel.fetchOrderData(fundCode, viewModel.orderKey, true)
                }
                // The spinner is stopped as soon as the requests are issued, not when they
                // complete.
                fundsHomeActivity.binding.swipeRefreshLayout.setRefreshing(false)
                // The overview, facts, documents and manager fetches run only while the first
                // pager page is showing. The user's holding is fetched only when isLoggedIn is
                // true.
                if (fundsHomeActivity.binding.viewPager.currentItem == 0) {
                    val overviewViewModel = fundsHomeActivity.viewModel
                    val currentFundCode = fundsHomeActivity.fundCode
                    if (currentFundCode != null) {
                        val loggedIn = fundsHomeActivity.isLoggedIn()
                        overviewViewModel.fetchFundOverview(currentFundCode)
                        overviewViewModel.fetchFundFacts(currentFundCode)
                        overviewViewModel.fetchFundDocuments(currentFundCode)
                        overviewViewModel.fetchFundManager(currentFundCode)
                        if (loggedIn) {
                            overviewViewModel.fetchUserHolding(currentFundCode)
                        }
                    }
                }
            }
        } else if (d == 11) {
            (e as StockOrderDetailActivity).refreshTransaction()
        } else if (d == 13) {
            (e as DemoGlobalStockHomeFragment).loadGlobalStockData()
        } else if (d == 15) {
            (e as ExploreDiscoverFragment).onDataRefresh()
        } else {
            (e as CryptoWalletTabFragment).onDataRefresh()
        }
    }

    /**
     * Sets the title of the tab at position i.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        if (d == 16) {
            // Code 16 takes titles from the activity adapter's items. A null adapter or item list
            // leaves the text null through the safe calls.
            tab.text = (e as MissionsActivity).adapter?.items?.get(i)
        } else {
            // Each entry in fragments is a pair whose second value is the tab title. An index
            // outside the list throws.
            tab.text = (e as PluangViewPagerAdapter).fragments[i].second
        }
    }

}
