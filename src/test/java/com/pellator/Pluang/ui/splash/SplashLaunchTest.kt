package com.pellator.Pluang.ui.splash

import android.content.Intent
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The app's start: the launcher's intent opens SplashActivity, which routes by the stored session and
 * the user the backend returns for it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {

    // The backend stand-in is shared by all tests: its user gets back the PIN it had.
    private val server = BackendServer.start()
    private val pinBefore = server.state.user.pin

    @After
    fun putBackThePin() {
        server.state.user.pin = pinBefore
    }

    /** Starts the activity the launcher names, as the launcher does; the screen it routes to. */
    private fun launchAndRoute(): Pair<SplashActivity, Intent> {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        return splash to LoginTestSupport.nextStarted()
    }

    @Test
    fun withoutASessionTheLauncherOpensTheLogIn() {
        LoginTestSupport.backend()

        val (splash, next) = launchAndRoute()

        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSessionWhoseUserHasNoPinOpensThePinScreenToSetIt() {
        LoginTestSupport.backend()
        server.state.user.pin = null
        LoginTestSupport.signIn(server)

        // An earlier start of this install has moved the old session store (here, without Android's
        // key store, the old and the new store are one file, and the move would drop the session).
        val appPreference = LoginTestSupport.preferences.appPreference
        appPreference.getPreferences().edit().putBoolean(appPreference.isSharedPrefMigrationDoneKey, true).commit()

        val (splash, next) = launchAndRoute()

        assertEquals(PinActivity::class.java.name, next.component!!.className)
        assertEquals("SetPin", next.getStringExtra("mode"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSessionWhoseUserHasAPinOpensTheHomeScreen() {
        LoginTestSupport.backend()
        server.state.user.pin = pinBefore ?: "123456"
        LoginTestSupport.signIn(server)
        val appPreference = LoginTestSupport.preferences.appPreference
        appPreference.getPreferences().edit().putBoolean(appPreference.isSharedPrefMigrationDoneKey, true).commit()

        val (splash, next) = launchAndRoute()

        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
