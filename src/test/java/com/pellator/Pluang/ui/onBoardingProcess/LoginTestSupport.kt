package com.pellator.Pluang.ui.onBoardingProcess

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.pellator.Pluang.MainApplication
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.data.utils.NdkData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import standin.server.UserState
import java.security.MessageDigest
import java.time.Duration

/**
 * What the log-in tests share: the backend stand-in with its user put back to a known account, the
 * app's stored session, and running the main looper while requests go to the backend.
 */
object LoginTestSupport {
    const val PHONE = "+6281234567890"
    const val PIN = "135790"

    /** The backend, its user an account with PHONE, the T&C accepted and PIN set; nothing sent yet. */
    fun backend(): BackendServer {
        val server = BackendServer.start()
        val state: UserState = server.state
        state.registered = true
        state.user.phone = PHONE
        state.user.email = "user@example.com"
        state.user.pin = sha256(PIN)
        state.user.bappebtiKycStatus = "VERIFIED"
        state.user.account!!.bappebtiTnc = true
        state.accessToken = null
        state.otps.clear()
        state.messages.clear()
        state.pendingSignUps.clear()
        state.pinResetOtp = null
        state.gojekPhone = PHONE
        // Each test has its own application: the app's Retrofit (one per process) is built again with its interceptor.
        com.pellator.data.network.ApiClient.retrofit = null
        // FileProvider keeps each authority's roots, found under the first test's own folders, for the whole sandbox.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The device id the app's requests carry (x-device-id); Robolectric's device has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        return server
    }

    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    val preferences: SharedPreferenceHelper get() = SharedPreferenceHelper(app, null)

    /** Stores the session the backend holds, as a log-in leaves it. */
    fun signIn(server: BackendServer) {
        server.state.accessToken = "session-" + System.nanoTime()
        preferences.samplePreference.sharedPreferences.edit()
            .putString(NdkData.getAccessTokenKey(), server.state.accessToken).commit()
    }

    /** The data key the app receives at its start (v4/user/encryption/token), stored as the start stores it: the KYC records come encrypted with it. */
    fun storeDataKey(server: BackendServer) {
        server.state.dataKey = server.keys.randomText(32)
        preferences.samplePreference.setAlias(server.keys.encryptAes(server.keys.appSecret, server.state.dataKey))
    }

    /**
     * Runs the main looper for a moment after a test publishes a price on the feed (as its last step): pages that
     * earlier tests left open follow the feed, and take the tick now rather than while the next test's application
     * is being set up, where a TextView cannot measure its text.
     */
    fun settleFeed() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    /** Runs the main looper (and its delayed work) until done() or 20 s pass; true when done. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * Runs the main looper until the app's HTTP client has no call in flight, each answer is read (every
     * connection back in its pool) and the main looper has run what the answers posted: for a test whose screens
     * still load when its own check is done. An answer that comes after the test lands in the next one (a loader
     * it hides there fails on the new main looper).
     */
    fun idleUntilAnswered() {
        val client = com.pellator.data.network.ApiClient.retrofit?.callFactory() as? okhttp3.OkHttpClient ?: return
        check(idleUntil { client.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle &&
            client.connectionPool.idleConnectionCount() == client.connectionPool.connectionCount() }) { "calls still in flight" }
    }

    /** The next activity a screen started, once it did. */
    fun nextStarted(): Intent {
        check(idleUntil { shadowOf(app).peekNextStartedActivity() != null }) { "no screen was started" }
        return shadowOf(app).nextStartedActivity
    }

    /** Starts the screen an intent names, as the app would. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The OTP the backend sent last, read off its message as the phone shows it. */
    fun lastOtp(server: BackendServer): String = server.state.messages.last().text.substringAfterLast(":").trim()
}
