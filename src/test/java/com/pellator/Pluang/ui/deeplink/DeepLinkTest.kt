package com.pellator.Pluang.ui.deeplink

import android.content.Intent
import android.net.Uri
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J08: a deep link opens the screen its key names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun theGoldHomeLinkOpensTheGoldPage() {
        // The device id the screen reads; Robolectric's device has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://gold_home"), app, DeepLinkActivity::class.java)).setup()
        val started = mutableListOf(LoginTestSupport.nextStarted().component!!.className)
        LoginTestSupport.idleUntil { false.also { shadowOf(app).nextStartedActivity?.let { started += it.component!!.className } } || HomeActivity::class.java.name in started }
        // The home screen goes under the page, as the deep links open it (started screens come back latest first).
        assertEquals(listOf(GoldHomeActivity::class.java.name, HomeActivity::class.java.name), started)
    }
}
