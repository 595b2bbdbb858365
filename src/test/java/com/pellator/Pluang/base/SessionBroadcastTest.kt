/*
 * Drives server errors through ErrorHelper while a HomeActivity is up and checks how the screen
 * reacts. serverSays builds a 401 response whose JSON body carries a code and a message, and hands
 * it to ErrorHelper.fromThrowable. The before and after hooks move the process lifecycle to
 * resumed and back, so the app counts as in front during each test only. Each test idles the main
 * looper after the error so the posted dialog exists, then presses its positive button.
 */
package com.pellator.Pluang.base

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.data.utils.NdkData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * What the server says about the session or the app reaches the screen in front: an ended session
 * takes the user back through the launcher to the log-in, a forced update sends them to the store.
 */
@RunWith(RobolectricTestRunner::class)
class SessionBroadcastTest {

    /**
     * Both tests send status 401 and differ only in the body's code and message.
     */
    private fun serverSays(code: String, message: String) = ErrorHelper.fromThrowable(
        HttpException(Response.error<Any>(401, """{"code":"$code","errorMessage":"$message"}"""
            .toResponseBody("application/json".toMediaType())))
    )

    @Before
    fun appInFront() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    @After
    fun appInBackground() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    @Test
    fun endedSessionGoesBackToTheLauncherWithoutTheSession() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A token is stored first, so the null checked at the end shows that the session was
        // cleared; commit writes it at once.
        screen.sharedPreferenceHelper.samplePreference.sharedPreferences.edit()
            .putString(NdkData.getAccessTokenKey(), "expired").commit()

        serverSays("401", "Log in again")
        // The reaction to the error is handled on the main looper; idling runs it so updateDialog
        // is set before the click.
        shadowOf(Looper.getMainLooper()).idle()
        (screen.updateDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(screen.sharedPreferenceHelper.samplePreference.getAccessToken())
        val next = shadowOf(app).nextStartedActivity
        // The next activity must be the launcher's own component, looked up through the package
        // manager, and the home screen must be finishing.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, next.component)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun forcedUpdateShowsTheServersTextAndOpensTheStore() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        serverSays("1169", "This version is no longer supported")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.updateDialog as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's message view must hold the server's errorMessage unchanged.
        assertEquals("This version is no longer supported",
            shadowOf(dialog).let { dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString() })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store is opened as a market details link for this package.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), store.data)
    }
}
