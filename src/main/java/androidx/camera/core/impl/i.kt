/*
 * Wraps one of two deferred jobs in a Runnable, and the constructor used fixes kind: the first
 * sets kind 0 and keeps a future, a completer and a timestamp, while the second sets kind 1 and
 * keeps a timestamp, a Context and an activity name. run() passes the kind 0 values unchanged to
 * DeferrableSurfaces.b. Kind 1 reads and rewrites the static SessionInfo in
 * ActivityLifecycleTracker.g, so each step sees whatever the step before it left there.
 */
package androidx.camera.core.impl

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.google.common.util.concurrent.ListenableFuture

// Kind 0 forwards a surface future to DeferrableSurfaces; kind 1 updates the current app-events session.
class i : Runnable {
    /**
     * auxiliary and payload are typed Any? so both constructors can share them; run() casts them
     * back by kind, which only the constructors set, so each cast matches what was stored.
     */
    @JvmField val auxiliary: Any?
    @JvmField val kind: Int
    @JvmField val payload: Any?
    @JvmField val timestamp: Long

    constructor(payload: ListenableFuture<*>, auxiliary: CallbackToFutureAdapter.Completer<*>, timestamp: Long) {
        kind = 0
        this.payload = payload
        this.auxiliary = auxiliary
        this.timestamp = timestamp
    }

    constructor(timestamp: Long, auxiliary: Context, payload: String) {
        kind = 1
        this.timestamp = timestamp
        this.payload = payload
        this.auxiliary = auxiliary
    }

    override fun `run`() {
        val activityName: String
        when (kind) {
            0 -> {
                DeferrableSurfaces.b(payload as ListenableFuture<*>, auxiliary as CallbackToFutureAdapter.Completer<*>, timestamp)
            }
            else -> {
                val timestamp2: Long = timestamp
                activityName = payload as String
                val context = auxiliary as Context
                // lastLogTime is read before the null check below; when g is null it stays null,
                // so the elapsed-time branch runs only for an existing SessionInfo whose b is not
                // null.
                val lastLogTime: Long?
                val sessionInfo2: SessionInfo? = ActivityLifecycleTracker.g
                if (sessionInfo2 == null) {
                    lastLogTime = null
                } else {
                    lastLogTime = sessionInfo2.b
                }
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(timestamp2, null)
                    val str: String = ActivityLifecycleTracker.i
                    SessionLogger.b(activityName, str, context)
                } else {
                    if (lastLogTime != null) {
                        val elapsedTime: Long = timestamp2 - lastLogTime
                        val settings: FetchedAppSettings? = FetchedAppSettingsManager.b(FacebookSdk.b())
                        val sessionTimeout: Int
                        // Without fetched settings the timeout falls back to 60, and the limit is
                        // sessionTimeout * 1000: with 60, an elapsed 61000 replaces the
                        // SessionInfo, 5000 increments d, and 800 changes nothing.
                        if (settings == null) {
                            sessionTimeout = 60
                        } else {
                            sessionTimeout = settings.d
                        }
                        // A long enough pause ends the old session and starts a new one
                        if (elapsedTime > sessionTimeout * 1000) {
                            SessionLogger.c(activityName, ActivityLifecycleTracker.g, ActivityLifecycleTracker.i)
                            val str2: String = ActivityLifecycleTracker.i
                            SessionLogger.b(activityName, str2, context)
                            ActivityLifecycleTracker.g = SessionInfo(timestamp2, null)
                        } else if (elapsedTime > 1000) {
                            val sessionInfo13: SessionInfo? = ActivityLifecycleTracker.g
                            if (sessionInfo13 != null) {
                                val interruptionCount: Int = sessionInfo13.d
                                sessionInfo13.d = interruptionCount + 1
                            }
                        }
                    }
                }
                // Runs on every kind 1 path, including right after a new SessionInfo is stored: b
                // is set to this timestamp, then a() is called on the same object.
                val sessionInfo4: SessionInfo? = ActivityLifecycleTracker.g
                if (sessionInfo4 != null) {
                    sessionInfo4.b = timestamp2
                }
                val sessionInfo5: SessionInfo? = ActivityLifecycleTracker.g
                if (sessionInfo5 != null) {
                    sessionInfo5.a()
                }
            }
        }
    }
}
