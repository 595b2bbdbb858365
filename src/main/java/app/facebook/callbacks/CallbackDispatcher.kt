/*
 * Implements one GraphRequest callback whose behaviour and argument types depend on selector,
 * using four untyped slots that are cast inside each branch. Selector 0 reads a "data" array from
 * the response JSON and sorts each permission into the granted, declined or expired set. Selector
 * 1 hands the request, response and flush objects to AppEventQueue.e under a CrashShieldHandler
 * guard. Any other selector forwards everything to DeviceAuthDialog.f1. The constructor's slot
 * order must match the casts for the chosen selector, or onCompleted throws ClassCastException.
 */
package app.facebook.callbacks

import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushStatistics
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback de GraphRequest que, según [selector], atiende la respuesta de permisos de AccessTokenManager,
 * el envío de eventos de AppEventQueue o la respuesta de DeviceAuthDialog.
 */
class CallbackDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val selector: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (selector) {
            0 -> { // AccessTokenManager: permissions request callback, sorts each permission by its status
                val callSuccess = first as AtomicBoolean
                val permissions = second as MutableSet<String>
                val declinedPermissions = third as MutableSet<String>
                val expiredPermissions = fourth as MutableSet<String>
                val companion = AccessTokenManager.Companion
                val json = response.d
                val data = json?.optJSONArray("data")
                // callSuccess is set whenever the array exists, even if it is empty or none of its
                // entries is usable.
                if (data != null) {
                    callSuccess.set(true)
                    val size = data.length()
                    if (size > 0) {
                        var i = 0
                        // The loop visits indexes 0 to size-1 and returns after the last one; for
                        // example, size 3 visits 0, 1 and 2 and returns when index reaches 3.
                        while (true) {
                            val index = i + 1
                            val jsonObject = data.optJSONObject(i)
                            // Entries that are not JSON objects are skipped but still advance the
                            // index.
                            if (jsonObject != null) {
                                val permission = jsonObject.optString("permission")
                                val status = jsonObject.optString("status")
                                // An entry counts only when Utility.A is false for both permission
                                // and status. The status is lower-cased with Locale.US, so
                                // "GRANTED" and "granted" both match, and any other status adds
                                // nothing.
                                if (!Utility.A(permission) && !Utility.A(status)) {
                                    val nonNullStatus = status
                                    val status_lower = nonNullStatus.lowercase(Locale.US)
                                    when (status_lower) {
                                        "granted" -> permissions.add(permission)
                                        "declined" -> declinedPermissions.add(permission)
                                        "expired" -> expiredPermissions.add(permission)
                                        else -> "Unexpected status: $status_lower"
                                    }
                                }
                            }
                            if (index < size) {
                                i = index
                            } else {
                                return
                            }
                        }
                    }
                }
            }
            1 -> { // AppEventQueue: callback of the flush post request
                val eventList = first as AccessTokenAppIdPair
                val subRequest = second as GraphRequest
                val pendingFlushStatis = third as SessionEventsState
                val app_id = fourth as FlushStatistics
                val flushResults = AppEventQueue.a
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        // The slots are passed in a different order than they are read: second,
                        // the response, first, fourth, then third.
                        AppEventQueue.e(subRequest, response, eventList, app_id, pendingFlushStatis)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, th)
                    }
                }
            }
            else -> { // DeviceAuthDialog: callback with the access token and two dates
                val dialog = first as DeviceAuthDialog
                val accessToken = second as String
                val action = third as Date
                val pingDate = fourth as Date
                DeviceAuthDialog.f1(dialog, accessToken, action, pingDate, response)
            }
        }
    }
}
