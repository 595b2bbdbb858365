/*
 * Drives WatchlistViewModel through create, fill, list, duplicate-create and delete against the
 * signed-in test backend. It reads each state flow's current value right after the call, so every
 * call must finish its work before it returns inside runBlocking. The group id from the first
 * creation is what the fill, tile and delete calls act on.
 */
package com.pellator.Pluang.ui.watchlist

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A watchlist group is created, gets assets and a section, and lists them as tiles; a second
 * group of the same name is refused, and a deleted group leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistTest {

    @Test
    fun groupIsCreatedFilledListedAndDeleted() = runBlocking {
        val server = HomeTestSupport.signedIn()
        // Emptied first so that the final count of zero covers only the group made here.
        server.state.watchlists.clear()
        val viewModel = HomeTestSupport.viewModel(WatchlistViewModel::class.java)

        viewModel.createWatchlist(WatchlistGroupRequest("U+1F4A1", "Tech", emptyList()))
        val id = (viewModel.createWatchlistState.value as NetworkUIState.Success).data.id
        viewModel.createWatchlistWithAsset(id, WatchlistGroupRequest("U+1F4A1", "Tech", listOf("###US", "global_equity.AAPL", "global_equity.TSLA")))
        assertTrue(viewModel.createWatchlistWithAssetState.value is NetworkUIState.Success)
        viewModel.getCustomWatchlistTiles(id)
        val tiles = (viewModel.customWatchlistTilesState.value as NetworkUIState.Success).data
        // The three ids give one section tile followed by two asset tiles, in the order they were
        // sent.
        assertEquals(listOf("section", "asset", "asset"), tiles.tiles!!.map { it.type })

        // Only the case differs from the first name, and the creation still fails.
        viewModel.createWatchlist(WatchlistGroupRequest("U+1F4A1", "tech", emptyList()))
        assertTrue(viewModel.createWatchlistState.value is NetworkUIState.Error)

        viewModel.deleteWatchlist(id)
        viewModel.getWatchlistGroup()
        assertEquals(0, (viewModel.watchlistGroupState.value as NetworkUIState.Success).data.watchlists.size)
    }
}
