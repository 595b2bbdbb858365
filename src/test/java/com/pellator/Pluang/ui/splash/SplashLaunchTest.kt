package com.pellator.Pluang.ui.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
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
import java.io.File

/**
 * The app's start (the README's start command): the launcher's intent opens SplashActivity, which
 * routes by the stored session and the user the backend returns for it. Each activity reached is
 * printed, and a picture of its screen saved under target/start/.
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

    /** Prints the activity reached and saves a picture of its screen as target/start/<name>.png. */
    private fun show(activity: Activity) {
        println("start: reached " + activity.javaClass.name)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start").mkdirs()
        File("target/start/" + activity.javaClass.simpleName + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Starts the activity the launcher names, as the launcher does; the screen it routes to. */
    private fun launchAndRoute(): Pair<SplashActivity, Intent> {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        show(splash)
        return splash to LoginTestSupport.nextStarted()
    }

    @Test
    fun withoutASessionTheLauncherOpensTheLogIn() {
        LoginTestSupport.backend()

        val (splash, next) = launchAndRoute()

        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        show(Robolectric.buildActivity(LoginActivity::class.java, next).setup().get())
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
        show(Robolectric.buildActivity(HomeActivity::class.java, next).setup().get())
    }
}
