package com.pellator.Pluang.ui.profile.notification

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.PellaTor.R
import com.pellator.data.network.ApiClient
import com.pellator.data.utils.NdkData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer
import java.time.Duration

/**
 * Notification settings through NotificationActivity as the app starts it (MainApplication's
 * component, its ViewModel factory, the app's API client) against the backend stand-in: the channels
 * load onto their switches, a switched channel is saved, Telegram goes off through its own endpoint, and
 * a push category is paused for the chosen time.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val server = BackendServer.start()
    private val saved = server.state.notificationSettings.let { listOf(it.emailNotification, it.whatsappNotification, it.telegramNotification) }
    private val savedPush = server.state.pushSettings.copy()

    @Before
    fun signIn() {
        server.state.accessToken = "profile-session"
        ApiClient.retrofit = null
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit()
            .putString(NdkData.getAccessTokenKey(), "profile-session").commit()
    }

    @After
    fun restore() {
        server.state.notificationSettings.emailNotification = saved[0]
        server.state.notificationSettings.whatsappNotification = saved[1]
        server.state.notificationSettings.telegramNotification = saved[2]
        server.state.pushSettings.newsNotification = savedPush.newsNotification
        server.state.pushSettings.newsNotificationPauseExpiry = savedPush.newsNotificationPauseExpiry
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        if (!done()) throw AssertionError("$what: ${server.requests}")
    }

    /** A tap: the switches act only on a pressed change, as a finger makes it. */
    private fun tap(switch: CompoundButton) {
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
    }

    @Test
    fun channelsAreShownAndSavedAsSwitchedAndAPushCategoryIsPaused() {
        server.state.notificationSettings.emailNotification = true
        server.state.notificationSettings.whatsappNotification = false
        server.state.notificationSettings.telegramNotification = true
        server.state.pushSettings.newsNotification = true
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()

        idleUntil("channels") { screen.viewModel.notificationSettingsLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        val channels = screen.supportFragmentManager.findFragmentById(R.id.notification_frame) as NotificationPreferencesFragment
        val binding = channels.binding
        assertTrue(binding.firstSwitch.isChecked)
        assertFalse(binding.secondSwitch.isChecked)
        assertTrue(binding.thirdSwitch.isChecked)

        tap(binding.secondSwitch)
        idleUntil("WhatsApp on") { server.state.notificationSettings.whatsappNotification }
        tap(binding.thirdSwitch)
        idleUntil("Telegram off") { !server.state.notificationSettings.telegramNotification }
        assertTrue(server.state.notificationSettings.emailNotification)

        // The push categories: switching news off asks for how long, and pauses it for that time.
        binding.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val push = screen.supportFragmentManager.findFragmentById(R.id.notification_frame) as PushNotificationPreferenceFragment
        idleUntil("push categories") { push.binding!!.switchNews.isChecked }
        tap(push.binding!!.switchNews)
        // The switch, put back on while pressed, first saves news as on; a user picks the duration after that answer.
        idleUntil("news kept on") { push.viewModel.updatedPushNotificationLiveData.value?.newsNotification == true }
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btn_submit) != null }
        sheet.findViewById<View>(R.id.cl_third_item).performClick()
        sheet.findViewById<View>(R.id.btn_submit).performClick()
        idleUntil("news paused") { server.state.pushSettings.newsNotification == false }
        assertEquals("ONE_DAY", server.state.pushSettings.newsNotificationPauseExpiry)
    }
}
