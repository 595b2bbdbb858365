/*
 * Starts a fresh BackendServer and launches CryptoNewsActivity directly, passing the coin's id,
 * code and name as extras. It waits until the news list shows rows and checks their titles, and
 * confirms that the news list route was requested. It then taps the first row and checks the URL
 * that the web view intent carries.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * A coin's news, opened as the coin page's overview opens it, lists the backend's articles
 * page by page; a tapped article opens in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoNewsActivityTest {

    /** The screens' last loads answer in this test: a late answer lands in the next one. */
    @After
    fun answered() = LoginTestSupport.idleUntilAnswered()

    @Test
    fun newsListsTheCoinsArticlesAndOpensOne() {
        val server = BackendServer.start()
        // Retrofit is reset so that it is built again for the screen, after the server has
        // started.
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val btc = server.state.market.byId("BTC")
        val screen = LoginTestSupport.launch<CryptoNewsActivity>(Intent(app, CryptoNewsActivity::class.java)
            .putExtra("assetId", btc.id()).putExtra("cryptoCurrency", "BTC").putExtra("cryptoCurrencyName", btc.name))

        val list = screen.binding.rvNews
        // Reads the titles of the rows currently attached to the list, skipping children that have
        // no title view.
        fun titles() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<AppCompatTextView>(R.id.txt_title)?.text?.toString() }
        assertTrue(idleUntil { titles().isNotEmpty() && list.visibility == View.VISIBLE })
        // Only the text before "Rp" is compared, because the rest follows the coin's current
        // price; exactly one row is expected.
        assertEquals(listOf(btc.name + " trades at "), titles().map { it.substringBefore("Rp") })
        assertTrue(server.requests.any { it.contains("news/all-news-list") })

        // Tapping the first row is expected to start the web view, which nextStarted returns
        // below.
        list.getChildAt(0).performClick()
        val article = nextStarted()
        assertEquals("com.pellator.Pluang.ui.profile.WebViewActivity", article.component!!.className)
        assertEquals("http://127.0.0.1/news/btc", article.getStringExtra("url"))
    }
}
