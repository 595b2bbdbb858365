package com.pellator.Pluang.ui.explore

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.pocket.PocketDetailActivity
import com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import standin.server.CryptoArea

/**
 * The home's explore tab: the explore tabs are the backend's asset categories (and the
 * pockets and Discover), the tab a caller names or a user taps lists that category's assets, and typing in the
 * search field lists the matches. A new pocket's entry: the Pockets tab's create button opens a new pocket; a market
 * pocket of the tab opens its page. Discover's bucket tiles open the bucket's page, whose rows open their assets.
 */
@RunWith(RobolectricTestRunner::class)
class MasterExploreFragmentTest {

    private fun openExplore(tab: String?): MasterExploreFragment {
        HomeTestSupport.signedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            HomeActivity.createIntent(LoginTestSupport.app, tab, null)).setup().get()
        return home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterExploreFragment
    }

    @Test
    fun categoryTabListsItsAssetsAndSearchFindsAnAsset() {
        val explore = openExplore("cryptocurrency")
        val tabs = explore.binding!!.tabLayoutExplore
        HomeTestSupport.idleUntil { tabs.tabCount == 7 }
        assertEquals("Crypto", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())

        val listing = explore.childFragmentManager.findFragmentByTag("EXPLORE_FRAGMENT") as ExploreFragment
        HomeTestSupport.idleUntil { listing.exploreAssetAdapter?.snapshot()?.items?.size == 4 }
        val symbols = listing.exploreAssetAdapter!!.snapshot().items
            .filterIsInstance<ExploreAssetModel.AssetResponse>().map { it.subAssetItem.info?.displaySymbol }
        assertEquals(listOf("BTC", "ETH", "DOGE"), symbols)

        explore.binding!!.etSearch.setText("tesla")
        HomeTestSupport.idleUntil { explore.searchAdapter.snapshot().items.any { it is ExploreAssetModel.AssetResponse } }
        val found = explore.searchAdapter.snapshot().items.filterIsInstance<ExploreAssetModel.AssetResponse>()
        assertEquals(listOf("TSLA"), found.map { it.subAssetItem.info?.displaySymbol })
        assertEquals(View.VISIBLE, explore.binding!!.rvSearch.visibility)
    }

    /** A search row opens its asset's page: TSLA's opens the US stock page of TSLA. */
    @Test
    fun searchRowOpensTheAssetPage() {
        val explore = openExplore(null)
        HomeTestSupport.idleUntil { explore.binding!!.tabLayoutExplore.tabCount == 7 }
        explore.binding!!.etSearch.setText("tesla")
        val list = explore.binding!!.rvSearch
        HomeTestSupport.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = LoginTestSupport.nextStarted()
        assertEquals(GlobalStockHomeActivity::class.java.name, page.component!!.className)
        assertEquals("TSLA", page.getStringExtra("globalIndexSymbol"))
    }

    /** A search that finds nothing offers to ask for the asset; the request reaches the backend once and the button says so. */
    @Test
    fun searchWithNoMatchSubmitsARequestForTheAsset() {
        val server = LoginTestSupport.backend()
        server.state.searchSuggestions.clear()
        val explore = openExplore(null)
        HomeTestSupport.idleUntil { explore.binding!!.tabLayoutExplore.tabCount == 7 }

        explore.binding!!.etSearch.setText("zzz")
        val button = explore.binding!!.btnSubmitRequest
        HomeTestSupport.idleUntil { explore.searchQuery == "zzz" && explore.binding!!.rvSearch.visibility == View.GONE &&
            explore.binding!!.exploreShimmerLayout.visibility == View.GONE && button.visibility == View.VISIBLE }
        button.performClick()
        HomeTestSupport.idleUntil { !button.isEnabled }
        assertEquals(1, server.state.searchSuggestions.size)
        assertEquals(LoginTestSupport.app.getString(R.string.submitted), button.text.toString())
    }

    /** Explore, opened by a tap on the home's bottom bar, once its tabs have come. */
    private fun exploreByTouch(): MasterExploreFragment {
        HomeTestSupport.signedIn()
        LoginTestSupport.preferences.appPreference.setBooleanTrue("show_case")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup().get()
        Touch.tap(home.binding.activityHomeBnv.findViewById(R.id.menu_explore))
        val explore = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterExploreFragment
        HomeTestSupport.idleUntil { explore.binding!!.tabLayoutExplore.tabCount == 7 }
        return explore
    }

    private fun tab(explore: MasterExploreFragment, title: String): View {
        val tabs = explore.binding!!.tabLayoutExplore
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == title }.view
    }

    /** A tap on the Gold tab lists the gold assets in place of the crypto ones. */
    @Test
    fun aTapOnACategoryTabListsThatCategory() {
        val explore = exploreByTouch()
        Touch.tap(tab(explore, "Gold"))
        val list = explore.requireView().findViewById<RecyclerView>(R.id.rv_explore)
        fun symbols() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_symbol)?.text?.toString() }
        HomeTestSupport.idleUntil { symbols() == listOf("GOLD") }
    }

    /** Back on the Crypto tab after the Pockets tab, BTC's row still follows its live price. */
    @Test
    fun aListingShownAgainFollowsLivePrices() {
        val explore = exploreByTouch()
        fun btc() = explore.view?.findViewById<RecyclerView>(R.id.rv_explore)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_symbol)?.text == "BTC" } }?.findViewById<TextView>(R.id.tv_price)?.text?.toString()?.filter { it.isDigit() }
        val server = BackendServer.start()
        val feed = server.feed
        val price = server.state.market.byId("BTC").price
        Touch.tap(tab(explore, "Crypto"))
        HomeTestSupport.idleUntil { feed.publish("asset_price:crypto:BTC"); btc() == "105262500000" }
        Touch.tap(tab(explore, "Pockets"))
        Touch.tap(tab(explore, "Crypto"))
        HomeTestSupport.idleUntil { btc() != null }
        CryptoArea.setPrice(server, "BTC", 2_000_000_000.0)
        try { HomeTestSupport.idleUntil { feed.publish("asset_price:crypto:BTC"); btc() == "200500000000" } }
        finally { CryptoArea.setPrice(server, "BTC", price); LoginTestSupport.settleFeed() }
    }

    /** The Pockets tab lists the pockets under "Create your own pocket", whose button opens a new pocket. */
    @Test
    fun thePocketsTabsCreateButtonOpensANewPocket() {
        val explore = exploreByTouch()
        Touch.tap(tab(explore, "Pockets"))
        HomeTestSupport.idleUntil { explore.view?.findViewById<TextView>(R.id.tv_create_pocket)?.text?.isNotEmpty() == true }
        Touch.tap(explore.requireView().findViewById(R.id.tv_create_pocket))
        assertEquals(CreateNewPocketActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    /** A tap on the tab's crypto pocket opens that pocket's page: its name, description and assets. */
    @Test
    fun aMarketPocketOpensItsPage() {
        val explore = exploreByTouch()
        Touch.tap(tab(explore, "Pockets"))
        fun row() = explore.view?.findViewById<RecyclerView>(R.id.rv_pockets)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name) }.firstOrNull { it?.text == "Crypto pocket" } }
        HomeTestSupport.idleUntil { row() != null }
        Touch.tap(row()!!)
        val page = LoginTestSupport.launch<PocketDetailActivity>(LoginTestSupport.nextStarted())
        HomeTestSupport.idleUntil { page.binding.assetListLayout.llAssets.childCount == 3 }
        assertEquals("Crypto pocket", page.binding.descriptionLayout.tvName.text.toString())
        assertEquals("BTC, ETH, DOGE in equal shares", page.binding.descriptionLayout.tvDescription.text.toString())
    }

    /** Discover's Gainers tile opens the bucket's page, which lists the crypto assets that rose; BTC's row opens its page. */
    @Test
    fun discoverOpensABucketAndItsAsset() {
        val explore = exploreByTouch()
        Touch.tap(tab(explore, "Discover"))
        fun tile() = explore.view?.findViewById<RecyclerView>(R.id.rv_category)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == "Gainers" } }
        HomeTestSupport.idleUntil { tile() != null }
        Touch.scrollToAndTap(tile()!!)
        val page = LoginTestSupport.launch<ExploreCategoryDetailsActivity>(LoginTestSupport.nextStarted())
        val list = page.binding.rvAsset
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_symbol) != null }
        HomeTestSupport.idleUntil { rows().size == 2 }
        assertEquals("Gainers", page.binding.tvTitle.text.toString())
        assertEquals(listOf("BTC", "DOGE"), rows().map { it.findViewById<TextView>(R.id.tv_symbol).text.toString() })
        Touch.tap(rows()[0])
        val asset = LoginTestSupport.nextStarted()
        assertEquals(CryptoHomeActivity::class.java.name, asset.component!!.className)
    }
}
