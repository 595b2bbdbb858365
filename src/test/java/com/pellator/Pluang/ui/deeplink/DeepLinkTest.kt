package com.pellator.Pluang.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer

/** A deep link opens the screen its key names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val server = BackendServer.start()
    private val tokenBefore = server.state.accessToken
    // the app's remote settings, which the US stock page reads (no beta versions)
    private val settings = System.setProperty("remoteconfig.ANDROID_SETTINGS", "{\"betaVersions\":[]}")
        .also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }

    @After
    fun putBackTheSessionAndSettings() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        server.state.accessToken = tokenBefore
        if (settings == null) System.clearProperty("remoteconfig.ANDROID_SETTINGS")
        else System.setProperty("remoteconfig.ANDROID_SETTINGS", settings)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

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

    /** Opens the link as the system does and starts the screen it opened last; the screens started, latest first. */
    private fun follow(link: String): Pair<List<String>, Activity> {
        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link), app, DeepLinkActivity::class.java)).setup()
        val top = LoginTestSupport.nextStarted()
        val started = mutableListOf(top.component!!.className)
        while (true) started += (shadowOf(app).nextStartedActivity ?: break).component!!.className
        return started to LoginTestSupport.launch(top)
    }

    @Test
    fun oneLinkOfEachPartOpensItsScreenForASignedInUser() {
        LoginTestSupport.signIn(LoginTestSupport.backend())

        val (crypto, coinPage) = follow("exampleapp://crypto_home?symbol=ETH&name=Ethereum&assetId=2")
        assertEquals(listOf(CryptoHomeActivity::class.java.name, HomeActivity::class.java.name), crypto)
        assertEquals("2", (coinPage as CryptoHomeActivity).cryptoId)

        val (stock, stockPage) = follow("exampleapp://global_stocks_home?symbol=AAPL&stockId=5&name=Apple")
        assertEquals(listOf(GlobalStockHomeActivity::class.java.name, HomeActivity::class.java.name), stock)
        assertEquals(5, (stockPage as GlobalStockHomeActivity).stockId)

        val (fund, fundPage) = follow("exampleapp://fund_home?symbol=DNI&name=Dana&currency=IDR")
        assertEquals(listOf(FundsHomeActivity::class.java.name, HomeActivity::class.java.name), fund)
        assertEquals("DNI", (fundPage as FundsHomeActivity).fundCode)

        // History, wallet, the investor profile (KYC) and referral: each screen starts over home and stays up.
        for ((link, screen) in listOf(
            "exampleapp://asset_transaction_history" to NewTransactionActivity::class.java,
            "exampleapp://topup_page" to TopUpActivity::class.java,
            "exampleapp://investor_profile" to BrateRoActivity::class.java,
            "exampleapp://referral_home" to ReferralActivity::class.java)) {
            val (started, page) = follow(link)
            assertEquals(link, listOf(screen.name, HomeActivity::class.java.name), started)
            assertFalse(link, page.isFinishing)
        }
    }

    /** A mission's link opens the mission's details and closes the link screen, so back does not land on a blank page. */
    @Test
    fun aMissionLinkOpensItsDetailsAndClosesTheLinkScreen() {
        LoginTestSupport.signIn(LoginTestSupport.backend())
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://mission-details?id=3"), app, DeepLinkActivity::class.java)).setup().get()
        assertEquals(MissionsDetailsActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        assertTrue(link.isFinishing)
    }
}
