/*
 * Starts a fresh backend without signing in, opens the earn onboarding for ETH and waits for its
 * pager adapter. It checks two cards, the swipe label and both card titles, and that the
 * onboarding-cards endpoint was requested. It then moves to page 1 and fires each swipe listener's
 * completion by hand. The earn detail page for ETH must start, and the onboarding must finish.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.app.Activity
import android.provider.Settings
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The crypto earn onboarding, opened by its intent, pages through the backend's cards, and the
 * swipe to join opens the earn page of the same coin.
 */
@RunWith(RobolectricTestRunner::class)
class WeldaFenOnboardingActivityTest {

    @Test
    fun onboardingShowsTheBackendsCardsAndTheSwipeOpensTheEarnPage() {
        val server = BackendServer.start()
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<WeldaFenOnboardingActivity>(WeldaFenOnboardingActivity.createIntent(caller, "ETH"))
        val pager = screen.binding.viewPager
        assert(LoginTestSupport.idleUntil { pager.adapter != null })

        assertEquals(2, pager.adapter!!.count)
        assertEquals("Swipe to join", screen.binding.tvSwipeText.text.toString())
        // Titles come from the pager's attached children; with two pages both are attached, and a
        // set is compared since child order need not follow page order.
        val titles = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<AppCompatTextView>(R.id.tv_title).text.toString() }
        assertEquals(setOf("Earn on your coins", "Withdraw any time"), titles.toSet())
        // Requests are kept as strings and matched by substring.
        assert(server.requests.any { it.contains("pluang-cuan/onboarding-cards") })

        pager.currentItem = 1
        // Setting currentItem must update selectedPage through the screen's page listener.
        assertEquals(1, screen.selectedPage)
        // Calls onSwipeComplete on every listener directly instead of performing a swipe gesture.
        screen.binding.nextSwipeLayout.swipeListeners.forEach { it.onSwipeComplete() }
        val detail = nextStarted()
        assertEquals("com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity", detail.component!!.className)
        assertEquals("ETH", detail.getStringExtra("cryptoCurrency"))
        assert(screen.isFinishing)
    }
}
