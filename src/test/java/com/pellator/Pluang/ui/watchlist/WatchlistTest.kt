package com.pellator.Pluang.ui.watchlist

import com.pellator.Pluang.ui.assets.crypto.CryptoBackend.unused
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.data.network.apiInterfaces.ExploreApiInterface
import com.pellator.data.network.apiInterfaces.SynoRioApiInterface
import com.pellator.data.network.apiInterfaces.WatchlistApiInterface
import com.pellator.data.repository.ExploreRepositoryImpl
import com.pellator.data.repository.SynoRioRepositoryImpl
import com.pellator.data.repository.WatchlistRepositoryImpl
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J15: a watchlist group is created, gets assets and a section, and lists them as tiles; a second
 * group of the same name is refused, and a deleted group leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistTest {

    @Test
    fun groupIsCreatedFilledListedAndDeleted() = runBlocking {
        val server = HomeTestSupport.signedIn()
        server.state.watchlists.clear()
        val thread = PostExecutionThread { AndroidSchedulers.mainThread() }
        val synoRio = SynoRioRepositoryImpl(HomeTestSupport.api(server, SynoRioApiInterface::class.java))
        val viewModel = WatchlistViewModel(
            GetWatchlistUseCase(thread, unused(), WatchlistRepositoryImpl(HomeTestSupport.api(server, WatchlistApiInterface::class.java)), synoRio),
            GetExploreUseCase(thread, ExploreRepositoryImpl(HomeTestSupport.api(server, ExploreApiInterface::class.java))),
            GetSynoRioDataUseCase(thread, synoRio),
            SocketUseCase(thread, unused())
        )

        viewModel.createWatchlist(WatchlistGroupRequest("U+1F4A1", "Tech", emptyList()))
        val id = (viewModel.createWatchlistState.value as NetworkUIState.Success).data.id
        viewModel.createWatchlistWithAsset(id, WatchlistGroupRequest("U+1F4A1", "Tech", listOf("###US", "global_equity.AAPL", "global_equity.TSLA")))
        assertTrue(viewModel.createWatchlistWithAssetState.value is NetworkUIState.Success)
        viewModel.getCustomWatchlistTiles(id)
        val tiles = (viewModel.customWatchlistTilesState.value as NetworkUIState.Success).data
        assertEquals(listOf("section", "asset", "asset"), tiles.tiles!!.map { it.type })

        viewModel.createWatchlist(WatchlistGroupRequest("U+1F4A1", "tech", emptyList()))
        assertTrue(viewModel.createWatchlistState.value is NetworkUIState.Error)

        viewModel.deleteWatchlist(id)
        viewModel.getWatchlistGroup()
        assertEquals(0, (viewModel.watchlistGroupState.value as NetworkUIState.Success).data.watchlists.size)
    }
}
