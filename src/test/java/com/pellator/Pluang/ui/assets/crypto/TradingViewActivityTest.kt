/*
 * Opens the TradingView chart screen with a coin url, name and beta flag. It checks that the
 * header shows the name, that the beta label is visible, and that the web view ends on the url
 * with the session cookies set for it.
 */
package com.pellator.Pluang.ui.assets.crypto

import android.app.Activity
import android.view.View
import android.webkit.CookieManager
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coin's TradingView chart opens its page with the user's session and id set as cookies
 * first, under the coin's name.
 */
@RunWith(RobolectricTestRunner::class)
class TradingViewActivityTest {

    @Test
    fun chartPageLoadsAfterTheSessionCookies() {
        val url = "http://127.0.0.1/tradingview/btc"
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        // The final true goes with the visible beta label checked below.
        val screen = LoginTestSupport.launch<TradingViewActivity>(TradingViewActivity.createIntent(caller, url, "Bitcoin", true))

        assertEquals("Bitcoin", screen.binding.header.tvHeading.text.toString())
        assertEquals(View.VISIBLE, screen.binding.header.tvBetaLabel.visibility)
        // The page load can come after launch, so the test keeps running the looper until the web
        // view's last loaded url is the given one.
        assertTrue(idleUntil { shadowOf(screen.binding.webView).lastLoadedUrl == url })
        val cookies = CookieManager.getInstance().getCookie(url)
        // Only the cookie names are checked; their values come from the signed-in session.
        assertTrue(cookies, cookies.contains("pluangToken=") && cookies.contains("pluangUserId="))
    }
}
