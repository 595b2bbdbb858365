/*
 * Opens GlobalStockNewsActivity with an Intent carrying a stock's id, symbol and name, against a
 * signed-in backend whose globalStockNews map is filled in init and emptied after each test. The
 * tests wait on the activity's RecyclerView and its see-more view until the server's pages arrive,
 * then read the adapter's list. They also check which activity a tapped article starts.
 */
package com.pellator.Pluang.ui.assets.stock

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.assets.stock.StockNews
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A US stock's news, as the stock page's "see all news" opens it: the first page of the stock's
 * news from the server, the next page on "see more", an article opening in the web view; a stock without
 * news shows the empty state and nothing more to load.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockNewsActivityTest {

    private val server = LoginTestSupport.backend()

    init {
        LoginTestSupport.signIn(server)
        // Clearing this after signIn keeps the screen from reusing a Retrofit cached before this
        // session.
        ApiClient.retrofit = null
        Settings.Secure.putString(LoginTestSupport.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Only stock 5 gets news: 12 items whose titles and links end in their number, 1 to 12.
        // Stock 6 gets none.
        server.state.globalStockNews["5"] = (1..12).map {
            StockNews("Apple news $it", "What happened $it", null, "https://news.example/aapl/$it", "Wire", "1h", "n$it", null)
        }.toMutableList()
    }

    @After
    fun restore() {
        // Clearing the map keeps these 12 items from outlasting this test.
        server.state.globalStockNews.clear()
    }

    private fun newsScreen(stockId: Int, symbol: String): GlobalStockNewsActivity {
        val intent = Intent(LoginTestSupport.app, GlobalStockNewsActivity::class.java)
            .putExtra("stockid", stockId.toString()).putExtra("stockSymbol", symbol)
            .putExtra("stockName", symbol).putExtra("isPalnStock", true)
        // setup() takes the activity through create, start and resume, so its first news load can
        // run.
        return Robolectric.buildActivity(GlobalStockNewsActivity::class.java, intent).setup().get()
    }

    @Test
    fun newsPagesInAndAnArticleOpens() {
        val screen = newsScreen(5, "AAPL")
        val list = screen.binding.rvStockNews
        // The first page stops at 10 of the 12 items, so see more stays visible.
        assertTrue(LoginTestSupport.idleUntil { list.adapter?.itemCount == 10 })
        assertEquals("Apple news 1", screen.newsAdapter.newsList!!.first().title)
        assertEquals(View.VISIBLE, screen.binding.tvSeeMore.visibility)

        screen.binding.tvSeeMore.performClick()
        // The second page adds the remaining 2 items, bringing the list to 12.
        assertTrue(LoginTestSupport.idleUntil { screen.newsAdapter.newsList?.size == 12 })
        assertEquals("Apple news 12", screen.newsAdapter.newsList!!.last().title)

        // The list is measured and laid out at 1080 by 1920 so that it creates view holders;
        // without this layout, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 is the second article, so the link it opens ends in /2.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val article = shadowOf(screen).nextStartedActivity
        assertEquals("com.pellator.Pluang.ui.profile.WebViewActivity", article.component!!.className)
        assertEquals("https://news.example/aapl/2", article.getStringExtra("url"))
    }

    @Test
    fun stockWithoutNewsShowsTheEmptyState() {
        val screen = newsScreen(6, "TSLA")
        // Stock 6 has no news, so the test waits for see more to turn GONE and then checks that
        // the item count is 0.
        assertTrue(LoginTestSupport.idleUntil { screen.binding.tvSeeMore.visibility == View.GONE })
        assertEquals(0, screen.binding.rvStockNews.adapter!!.itemCount)
    }
}
