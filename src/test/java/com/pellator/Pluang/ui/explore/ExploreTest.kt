/*
 * Exercises ExploreViewModel against the signed-in backend from HomeTestSupport. Each step starts
 * a load or a submission, then polls with idleUntil until the matching state or server record
 * shows the result, before reading it. The first test checks how top movers are split and in what
 * order recent searches come back; the second checks that a price published on the feed reaches
 * the ViewModel after subscribing.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.explore.SearchHistoryRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explore's top movers of a category split into gainers and losers; an opened search result heads the recent searches. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @Test
    fun topMoversAndRecentSearches() {
        val server = HomeTestSupport.signedIn()
        // Clearing the history lets the waits below count submissions from zero.
        server.state.searchHistory.clear()
        val viewModel = HomeTestSupport.viewModel(ExploreViewModel::class.java)

        viewModel.getTopMovers("cryptocurrency", "1D")
        HomeTestSupport.idleUntil { viewModel.topMoversState.value is UIState.Success<*> }
        val stats = viewModel.topMoversState.value!!.value!!.assetStats!!
        assertEquals(listOf("BTC", "DOGE"), stats["gainers"]!!.map { it.tileInfo!!.symbol })
        assertEquals(listOf("ETH"), stats["losers"]!!.map { it.tileInfo!!.symbol })

        viewModel.submitSearchHistoryRequest(SearchHistoryRequest("cryptocurrency", 3))
        // Each submission is awaited before the next is sent, so the server records them in a
        // fixed order.
        HomeTestSupport.idleUntil { server.state.searchHistory.size == 1 }
        viewModel.submitSearchHistoryRequest(SearchHistoryRequest("global_equity", 5))
        HomeTestSupport.idleUntil { server.state.searchHistory.size == 2 }
        viewModel.getSearchHistory()
        HomeTestSupport.idleUntil { viewModel.searchHistoryState.value is UIState.Success<*> }
        val recent = viewModel.searchHistoryState.value!!.value!!.assetCategoryData!!
        // The later submission, asset 5 of global_equity, is expected first, ahead of the earlier
        // crypto asset 3.
        assertEquals(listOf("AAPL", "DOGE"), recent.map { it.info!!.symbol })
    }

    /** Explore's live prices: a subscribed asset's price from the feed reaches the explore screens. */
    @Test
    fun subscribedPricesArriveFromTheFeed() {
        val server = HomeTestSupport.signedIn()
        val viewModel = HomeTestSupport.viewModel(ExploreViewModel::class.java)
        viewModel.fetchSocketResponse()
        HomeTestSupport.idleUntil { (viewModel.socketState.value as? UIState.Success<*>)?.value != null }

        viewModel.subscribeSocketData(arrayListOf("asset_price:crypto:BTC"))
        // The price is published on every polling round, because a single publish could come
        // before the subscription reaches the feed.
        HomeTestSupport.idleUntil { server.feed.publish("asset_price:crypto:BTC"); viewModel.socketData.value != null }
        assertEquals("asset_price:crypto:BTC", viewModel.socketData.value!!.eventName)
        viewModel.socketUseCase.sendSocketList(arrayListOf("asset_price:crypto:BTC"))
    }
}
