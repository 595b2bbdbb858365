/*
 * Casts four arguments held as Any to the types one of three jobs needs: task 0 hands an event
 * array to the queue manager, task 1 runs a click-event prediction, and any other value schedules
 * a transport event. The constructor order must match the chosen branch, because each cast throws
 * ClassCastException at run time on a mismatch.
 */
package app.dispatch

import android.content.Context
import com.clevertap.android.sdk.events.EventGroup
import com.clevertap.android.sdk.events.EventQueueManager
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import app.wallet.listeners.WalletCallbackHolder
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

// Runs one of several deferred jobs, picked by [task], on the captured arguments.
public class DispatchTask(
    val action: Any, val subject: Any,
    val eventObt: Any, val payload: Any, val task: Int) : Runnable {

    override fun run() {
        when (task) {
            0 -> {
                val manager = action as EventQueueManager
                val ctx = subject as Context
                val group = eventObt as EventGroup
                val evArr = payload as JSONArray
                // The call's result is not read, and any exception it throws leaves run uncaught.
                manager.m.p(ctx, group, evArr, null)
            }
            1 -> {
                val vfData = action as JSONObject
                val positive = subject as String
                val text = eventObt as ViewOnClickListener
                val pred = payload as String
                // The prediction is skipped when CrashShieldHandler.b returns true for
                // ViewOnClickListener; otherwise any Throwable reaching the outer catch is passed
                // to CrashShieldHandler.a with that class.
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        // Exceptions from the prediction steps are caught and dropped here, so
                        // only Throwables that are not Exceptions reach the outer handler.
                        try {
                            val appId = Utility.m(FacebookSdk.a())
                            // Lowercasing uses the device's default locale, so the string passed
                            // to both feature calls depends on it.
                            val appIds = appId.lowercase(Locale.getDefault())
                            val addClickListener =
                                FeatureExtractor.a(vfData, appIds)
                            val filePath =
                                FeatureExtractor.c(positive, text.r, appIds)
                            // A null first feature result ends the job with nothing predicted or
                            // recorded.
                            if (addClickListener != null) {
                                val results = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(addClickListener), arrayOf(filePath)
                                )
                                if (results != null) {
                                    // Only the first element is read; the model was given
                                    // one-element arrays.
                                    val predLabel = results[0]
                                    // The label is recorded under pred before the "other" check,
                                    // so "other" results are recorded too.
                                    PredictionHistoryManager.a(pred, predLabel)
                                    // Only a label other than the literal "other" reaches the
                                    // companion's c call, with the label, positive and the first
                                    // feature result.
                                    if (predLabel != "other") {
                                        val checkView = ViewOnClickListener.Companion
                                        checkView.c(
                                            predLabel, positive, addClickListener)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, e)
                    }
                }
            }
            else -> {
                // Every task value other than 0 or 1, negatives included, takes this branch.
                val scheduler = action as DefaultScheduler
                val transportContext = subject as TransportContext
                val tcb = eventObt as TransportScheduleCallback
                val tev = payload as EventInternal
                try {
                    val backend =
                        scheduler.c.get(transportContext.b())
                    // An unregistered backend name is logged and reported to the callback as
                    // IllegalArgumentException, and nothing is queued.
                    if (backend == null) {
                        val message = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.b()
                        )
                        DefaultScheduler.f.warning(message)
                        tcb.c(
                            IllegalArgumentException(
                                message
                            )
                        )
                    } else {
                        // The event goes through the backend's b before being wrapped with the
                        // scheduler and context and queued via m.
                        val newTev = backend.b(tev)
                        scheduler.e.m(
                            WalletCallbackHolder(
                                scheduler, transportContext, newTev
                            )
                        )
                        // The callback gets null only after m returned without throwing.
                        tcb.c(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from lookup, conversion or queueing is logged and passed to
                    // the callback rather than thrown out of run.
                    DefaultScheduler.f.warning(
                        "Error scheduling event " + e.message
                    )
                    tcb.c(e)
                }
            }
        }
    }
}
