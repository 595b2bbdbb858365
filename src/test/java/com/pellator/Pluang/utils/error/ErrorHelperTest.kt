package com.pellator.Pluang.utils.error

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.PellaTor.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response

/**
 * A failed call becomes an ErrorModel: the server's code picks the text to show, and the session
 * codes (logged out, forced update) instead tell the screen in front through a local broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorHelperTest {

    private fun serverError(body: String) = HttpException(
        Response.error<Any>(400, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun serverCodeChoosesTheTextToShow() {
        val wrongPin = ErrorHelper.fromThrowable(serverError("""{"code":"0004","errorMessage":"Wrong PIN"}"""))
        assertEquals(R.string.code_0004, wrongPin.statusCode)
        assertEquals("0004", wrongPin.errorCode)
        assertEquals("Wrong PIN", wrongPin.errorMessage)

        // The snake_case key is read too; a code with no text of its own gets the general one.
        val unknown = ErrorHelper.fromThrowable(serverError("""{"code":"9999","error_message":"Nope"}"""))
        assertEquals(R.string.ops_message, unknown.statusCode)
        assertEquals("Nope", unknown.errorMessage)

        // Without a message from the server nothing is shown.
        assertEquals(0, ErrorHelper.fromThrowable(serverError("""{"code":"0004"}""")).statusCode)
    }

    @Test
    fun sessionCodesReachTheScreenInFront() {
        val received = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }
        val filter = IntentFilter("LOGOUT_USER_DIALOG_BROADCAST").apply {
            addAction("UPDATE_APP_DIALOG_BROADCAST")
        }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .registerReceiver(receiver, filter)
        // In the background nothing is sent.
        ErrorHelper.fromThrowable(serverError("""{"code":"401","errorMessage":"Log in again"}"""))
        ShadowLooper.idleMainLooper()
        assertTrue(received.isEmpty())

        // The app is in front (on a device ProcessLifecycleOwner learns it from the activities).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED

        val loggedOut = ErrorHelper.fromThrowable(serverError("""{"code":"401","errorMessage":"Log in again"}"""))
        val update = ErrorHelper.fromThrowable(serverError("""{"code":"1169","errorMessage":"Update the app"}"""))
        ShadowLooper.idleMainLooper()

        assertEquals(0, loggedOut.statusCode)
        assertEquals(0, update.statusCode)
        assertEquals(listOf("LOGOUT_USER_DIALOG_BROADCAST", "UPDATE_APP_DIALOG_BROADCAST"), received.map { it.action })
        assertEquals("Update the app", received[1].getStringExtra("message"))
    }

    @Test
    fun failuresWithoutAResponseGetTheirOwnCodes() {
        assertEquals("408", ErrorHelper.fromThrowable(UnknownHostException("no network")).errorCode)
        assertEquals("499", ErrorHelper.fromThrowable(SSLException("handshake")).errorCode)
        val other = ErrorHelper.fromThrowable(IllegalStateException("broken"))
        assertEquals("000", other.errorCode)
        assertTrue(other.errorMessage.isNotEmpty())
    }
}
