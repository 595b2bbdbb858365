package com.pellator.Pluang

import androidx.test.core.app.ApplicationProvider
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.splash.SplashActivity
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.data.utils.NdkData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The app's start: the launcher (SplashActivity) routes by the stored session and the user the
 * backend knows. The README's start command runs these.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start()
    }

    @Test
    fun launcherWithNoSessionReachesLogin() {
        val reached = AppRun.fromLauncher("no-session", LoginActivity::class.java)
        assertEquals(listOf(SplashActivity::class.java, LoginActivity::class.java), reached.map { it.javaClass })
    }

    @Test
    fun sessionOfUserWithoutPinReachesSetPin() {
        server.state.accessToken = "session-without-pin"
        server.state.user.pin = null
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        SharedPreferenceHelper(app, null).samplePreference.sharedPreferences.edit()
            .putString(NdkData.getAccessTokenKey(), server.state.accessToken).commit()

        val reached = AppRun.fromLauncher("session-no-pin", PinActivity::class.java)
        assertEquals(listOf(SplashActivity::class.java, PinActivity::class.java), reached.map { it.javaClass })
        assertEquals("SetPin", reached.last().intent.getStringExtra("mode"))
    }
}
