/*
 * Each test signs in and registers a local broadcast receiver. It then feeds data-only messages to
 * a freshly set up FirebaseManager and checks the broadcasts sent and the preferences written. The
 * receiver must be registered before the pushes, and the main looper idled after each one, or the
 * asserts run before any broadcast arrives.
 */
package com.pellator.Pluang.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message acts on the app: a rating prompt, a forced log-out. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Returns a list that fills in as matching broadcasts arrive, so callers read it after
     * pushing.
     */
    private fun received(vararg actions: String): MutableList<Intent> {
        val got = ArrayList<Intent>()
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                got += intent
            }
        }, filter)
        return got
    }

    private fun push(vararg data: Pair<String, String>) {
        // A new service instance for each message; Robolectric runs its onCreate first.
        val service = Robolectric.setupService(FirebaseManager::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        // LocalBroadcastManager delivers through a message posted to the main thread, so pending
        // deliveries run only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ratingPromptAndForcedLogOut() {
        val server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        val broadcasts = received("RATING_DIALOG_BROADCAST", "SHARED_PREFERENCE_CLEAR_TRIGGER")

        push("wzrk_pn" to "true", "dialogType" to "Rating", "dialogDisplayScreen" to "home",
            "dialogOriginModule" to "gold", "hideNotification" to "true")
        // single() also checks that the rating push sent exactly one broadcast.
        assertEquals("home", broadcasts.single().getStringExtra("dialogDisplayScreen"))
        val stored = LoginTestSupport.preferences.samplePreference
        // The origin module is kept as the source name for the rating dialog.
        assertEquals("gold", stored.sharedPreferences.getString("rating_dialog_source_name", null))
        assertTrue(stored.sharedPreferences.getBoolean("is_show_rating_dialog", false))

        push("wzrk_pn" to "true", "clearSharedPrefernce" to "true", "hideNotification" to "true")
        assertEquals("SHARED_PREFERENCE_CLEAR_TRIGGER", broadcasts.last().action)
        assertNull(stored.getAccessToken())
    }

    @Test
    fun onlyCleverTapMessagesAreActedOn() {
        val server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        val broadcasts = received("RATING_DIALOG_BROADCAST", "SHARED_PREFERENCE_CLEAR_TRIGGER")

        // This message lacks the "wzrk_pn" flag, so neither its clear key nor its rating keys take
        // effect.
        push("clearSharedPrefernce" to "true", "dialogType" to "Rating", "dialogDisplayScreen" to "home")
        // a rating prompt needs the screen it shows on
        push("wzrk_pn" to "true", "dialogType" to "Rating", "hideNotification" to "true")

        assertTrue(broadcasts.isEmpty())
        // The token surviving shows that the first push did not clear the stored preferences.
        assertNotNull(LoginTestSupport.preferences.samplePreference.getAccessToken())
    }
}
