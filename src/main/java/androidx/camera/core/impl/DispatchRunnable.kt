package androidx.camera.core.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue

import common.ValueSink

import com.PellaTor.databinding.ItemSynoRioAssetsItemBinding
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexGraphHelper
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.map.PredictionTaskListener
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.splash.SplashActivity
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity
import com.pellator.Pluang.utils.uiUtils.pullToRefresh.PullToRefreshLayout
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.pellator.domain.model.wallet.crypto.ElnoLixResponse
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.common.util.concurrent.ListenableFuture

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import org.json.JSONException

/**
 * Runs one of several deferred actions, chosen by [type], on [target] with [argument].
 */
class DispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    /**
     * Each type casts target and argument to the classes that branch expects, and a mismatch
     * throws ClassCastException. Any type above 28, or below 0, falls to the else branch.
     */
    override fun run() {
        when (type) {
            0 -> CameraRepository.b(target as CameraRepository, argument as CameraInternal)
            1 -> DeferrableSurface.a(argument as String, target as DeferrableSurface)
            2 -> ViewTransition.a(target as ViewTransition, argument as Array<View?>)
            3 -> ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, argument as Typeface)
            4 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            5 -> {
                val chart = target as LineChart
                val graphHelper = argument as StockIndexGraphHelper
                chart.setData(graphHelper.lineData)
                // Stops the parent from intercepting touch gestures meant for the chart.
                chart.parent.requestDisallowInterceptTouchEvent(true)
            }

            6 -> {
                val binding = target as ItemSynoRioAssetsItemBinding
                val valuePrice = argument as String
                binding.priceText.setText(valuePrice)
            }

            7 -> {
                val account = target as GoogleSignInAccount?
                val activity = argument as LoginActivity
                // The ID token that the sign-in options asked for (requestIdToken) is what the
                // backend verifies. No request is made without an account or a token.
                val token = account?.idToken
                if (token != null) {
                    activity.googleToken = token
                    activity.socialProvider = "google"
                    activity.viewModel.socialLogin(SocialLoginRequest(token), "google")
                }
            }

            8 -> {
                val activity = target as RegistrationActivity
                val account = argument as GoogleSignInAccount
                // Unlike type 7, a missing token is still sent, as an empty one.
                val token = account.idToken
                activity.socialToken = token
                activity.socialLoginMethod = "google"
                activity.viewModel.socialLogin(SocialLoginRequest(token ?: ""), "google")
            }

            9 -> CameraActivity.bindCamera(target as ListenableFuture<*>, argument as CameraActivity)
            10 -> {
                val editable = target as Editable
                val dialog = argument as CitySubDistrictDialog
                // The input is trimmed before the length check, so "  ab " counts as two
                // characters and does not search.
                val query = editable.toString().trim()
                // Only search once at least three characters were typed
                if (query.length >= 3) {
                    dialog.callbacks?.onQueryChanged(query)
                }
            }

            11 -> {
                val fragment = target as SearchAddressFragment
                val editable = argument as Editable
                // Skips the search once the fragment is detached, since its activity and
                // placesClient are needed.
                if (fragment.activity != null && fragment.isAdded) {
                    val query = editable.toString().trim()
                    // Only search once at least three characters were typed
                    if (query.length >= 3) {
                        val client = fragment.placesClient
                        // Every qualifying keystroke creates a new session token.
                        val token = AutocompleteSessionToken.newInstance()
                        // ESTABLISHMENT is used only when sourceScreen equals
                        // OccupationModuleFragment's class name exactly (case-sensitive) and
                        // searchEstablishments is set. All other cases use ADDRESS.
                        val filter =
                            if (fragment.sourceScreen.equals(OccupationModuleFragment::class.java.name, false) &&
                                fragment.searchEstablishments
                            ) TypeFilter.ESTABLISHMENT else TypeFilter.ADDRESS
                        val request = FindAutocompletePredictionsRequest.builder()
                            .setTypeFilter(filter).setSessionToken(token).setQuery(query).build()
                        if (client != null) {
                            val task = client.findAutocompletePredictions(request)
                            if (task != null) {
                                val nextTask = task.addOnSuccessListener(PredictionTaskListener(fragment, 0))
                                nextTask?.addOnFailureListener(PredictionTaskListener(fragment, 1))
                            }
                        }
                    }
                }
            }

            12 -> {
                val activity = target as SplashActivity
                val destination = argument as Class<*>
                activity.startActivity(Intent(activity, destination))
                // Finishing the splash activity keeps it off the back stack, so Back does not
                // return to it.
                activity.finish()
            }

            13 -> {
                val editable = target as Editable
                val activity = argument as SpotAccountDetailActivity
                val query = editable.toString().trim()
                val filtered = ArrayList<ElnoLixResponse>()
                val holdings: Collection<ElnoLixResponse>? = activity.holdings
                // With null or empty holdings the adapter is left unchanged, so the list keeps its
                // previous contents.
                if (!holdings.isNullOrEmpty()) {
                    for (response in activity.holdings!!) {
                        val symbol = response.symbol
                        val name = response.name
                        // The match ignores case on either symbol or name. An empty query matches
                        // every holding, because contains("") is always true.
                        if ((symbol != null && symbol.contains(query, true)) ||
                            (name != null && name.contains(query, true))
                        ) {
                            filtered.add(response)
                        }
                    }
                    val adapter = activity.holdingsAdapter
                    if (adapter != null) {
                        val updatedList = activity.buildHoldingsList(filtered)
                        adapter.holdingsList = updatedList
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            14 -> {
                val targetActivity = target as Activity?
                val argumentEditText = argument as EditText

                // The synthetic down/up pair at (0,0) is sent only while the activity is still
                // alive. The cursor move below runs in either case.
                if (targetActivity != null && !targetActivity.isFinishing) {
                    val x = 0.0f
                    val y = 0.0f
                    val motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        x,
                        y,
                        0
                    )
                    argumentEditText.dispatchTouchEvent(motionEvent)

                    val motionEvent2 = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        x,
                        y,
                        0
                    )
                    argumentEditText.dispatchTouchEvent(motionEvent2)
                }

                val length = argumentEditText.text?.length

                // Moves the cursor to the end of the text
                if (length != null) {
                    argumentEditText.setSelection(length)
                }
            }

            15 -> {
                val layout = target as PullToRefreshLayout
                val view = argument as View
                // If refreshContainer is null, the view is not added.
                layout.refreshContainer?.addView(view)
            }

            16 -> {
                val manager = target as AccessTokenManager
                ValueSink.consume(argument)
                manager.a()
            }

            17 -> {
                // When CrashShieldHandler.b(...) returns true, nothing in this branch runs. Any
                // Throwable that escapes the inner catch is handed to CrashShieldHandler.a under
                // the same key.
                if (CrashShieldHandler.b(FacebookSdk.a)) {
                    return
                }

                try {
                    try {
                        val context = target as Context
                        val applicationId = argument as String
                        val attributionIdentifiers = AttributionIdentifiers.Companion.a(context)
                        val preferences: SharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        // Each application id has its own key, for example id "123" gives
                        // "ping123".
                        val pingKey = "ping$applicationId"
                        val lastPing = preferences.getLong(pingKey, 0)

                        val publishParams = try {
                            AppEventsLoggerUtility.a(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                AppEventsLogger.Companion.a(context),
                                FacebookSdk.g(context),
                                context
                            )
                        } catch (e: JSONException) {
                            // This FacebookException is caught by the catch (Exception) below, so
                            // a JSON failure also ends the install publish silently.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }

                        // For application id "123" this gives the path "123/activities".
                        val publishUrl = String.format("%s/activities", applicationId)
                        val postRequest = GraphRequest.Companion.h(null, publishUrl, publishParams, null)

                        // Because of the &&, the request is only executed when no ping is stored
                        // under pingKey; once a timestamp exists, later runs build the parameters
                        // but send nothing. The timestamp is written only when the result's c
                        // field is null, so otherwise the next run tries again.
                        if (lastPing == 0L && postRequest.c().c == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Exception) {
                        // Publishing the install is best-effort; failures are ignored
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(FacebookSdk.a, e)
                }
            }

            18 -> {
                val argumentList = target as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                val batch = argument as GraphRequestBatch

                // Per-request callbacks all run first, each with its own response. The batch-level
                // callbacks in r run after them.
                for (entry in argumentList) {
                    entry.first.b(entry.second)
                }

                for (entry in batch.r) {
                    entry.b(batch)
                }
            }

            19 -> {
                // This throws ClassCastException unless the callback also implements
                // OnProgressCallback.
                val callback = target as GraphRequestBatch.Callback
                (callback as GraphRequestBatch.OnProgressCallback).a()
            }

            20 -> {
                val accessTokenAppIdPair = target as AccessTokenAppIdPair
                val appEvent = argument as AppEvent
                if (CrashShieldHandler.b(AppEventQueue::class.java)) {
                    return
                }

                try {
                    val collection = AppEventQueue.c
                    // The lock covers only adding the event. The count read for the threshold
                    // check happens after it is released.
                    synchronized(collection) {
                        val state = collection.d(accessTokenAppIdPair)
                        state?.a(appEvent)
                    }

                    // Flush once the threshold is passed, otherwise schedule a flush if none is pending
                    if (AppEventsLoggerImpl.Companion.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                        AppEventQueue.c.c() > AppEventQueue.b
                    ) {
                        // This path is never taken under EXPLICIT_ONLY, and the count must be
                        // strictly greater than AppEventQueue.b. Otherwise the code falls through
                        // to scheduling.
                        AppEventQueue.d(FlushReason.EVENT_THRESHOLD)
                    } else if (AppEventQueue.e == null) {
                        // The stored handle keeps repeated events from stacking timers. A flush is
                        // scheduled 15 seconds out only when AppEventQueue.e is still null.
                        AppEventQueue.e = AppEventQueue.d.schedule(AppEventQueue.f, 15L, TimeUnit.SECONDS)
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(AppEventQueue::class.java, e)
                }
            }

            21 -> {
                val accessTokenAppIdPair = target as AccessTokenAppIdPair
                val sessionEvents = argument as SessionEventsState
                if (CrashShieldHandler.b(AppEventQueue::class.java)) {
                    return
                }
                try {
                    AppEventStore.a(accessTokenAppIdPair, sessionEvents)
                } catch (e: Throwable) {
                    CrashShieldHandler.a(AppEventQueue::class.java, e)
                }
            }

            22 -> {
                val context = target as Context
                val appEventsLoggerImplInstance = argument as AppEventsLoggerImpl
                val extraParams = Bundle()

                //Check packages of SDK modules & kits availability
                val modulePaths = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val paramNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Bit i is set when modulePaths[i] loads, so paramNames must stay index-aligned
                // with modulePaths. For example, if only Core and BillingClient are present, bits
                // 0 and 9 are set, giving 0x201 (513). Reordering or adding entries changes the
                // mask and triggers one more logging below.
                var bitmask = 0x0
                var i = 0
                var bitIndex: Int
                while (i < modulePaths.size) {
                    bitIndex = i
                    val modulePath = modulePaths[i]
                    val paramName = paramNames[i]
                    try {
                        Class.forName(modulePath)
                        extraParams.putInt(paramName, 1)
                        bitmask = bitmask or (1 shl bitIndex)
                    } catch (e: ClassNotFoundException) {
                        // If the library isn't available do nothing
                    }
                    ++i
                }

                //Check SharedPreference if current initializing bitmask exists
                val preferences: SharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The default is 0, the same value as a mask with no libraries found. In that case
                // the stored and computed masks match and "fb_sdk_initialize" is never logged.
                val recentBitmask = preferences.getInt("kitsBitmask", 0x0)
                if (recentBitmask != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    // Logged only when the set of available libraries differs from the one last
                    // stored, not on every start.
                    appEventsLoggerImplInstance.f("fb_sdk_initialize", extraParams)
                }
            }

            23 -> {
                val rootView = target as View
                val listener = argument as MetadataViewObserver

                if (CrashShieldHandler.b(MetadataViewObserver::class.java)) {
                    return
                }

                try {
                    // Only a root view that is an EditText reaches listener.b. Other views are
                    // ignored.
                    if (rootView is EditText) {
                        listener.b(rootView)
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(MetadataViewObserver::class.java, e)
                }
            }

            24 -> {
                val name = target as String
                val params = argument as Bundle
                if (CrashShieldHandler.b(CodelessLoggingEventListener::class.java)) {
                    return
                }

                try {
                    val context = FacebookSdk.a()
                    // A new AppEventsLogger is built on the SDK context for each call.
                    AppEventsLogger(context).a.d(params, name)
                } catch (e: Throwable) {
                    CrashShieldHandler.a(CodelessLoggingEventListener::class.java, e)
                }
            }

            25 -> {
                val viewIndexerInstance = target as ViewIndexer
                val task = argument as TimerTask

                if (CrashShieldHandler.b(ViewIndexer::class.java)) {
                    return
                }

                try {
                    try {
                        // The previous timer is cancelled before the new one is stored, so only
                        // one indexing schedule runs at a time. Clearing d means the comparison in
                        // type 26 cannot match a hash from the earlier schedule.
                        viewIndexerInstance.c?.cancel()
                        viewIndexerInstance.d = null
                        val newTimer = Timer()
                        // With a delay of 0 and a period of 1000 ms, the task runs immediately and
                        // then once per second.
                        newTimer.scheduleAtFixedRate(task, 0, 1000)
                        viewIndexerInstance.c = newTimer
                    } catch (e: Exception) {
                        // Swallow
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ViewIndexer::class.java, e)
                }
            }

            26 -> {
                val tree = target as String
                val indexerInstance = argument as ViewIndexer

                if (CrashShieldHandler.b(ViewIndexer::class.java)) {
                    return
                }

                try {
                    // The MD5 hash is taken over the UTF-8 bytes, so the same tree text always
                    // gives the same hash.
                    val bytes = tree.toByteArray(Charsets.UTF_8)
                    val treeHash = Utility.u("MD5", bytes)
                    val token = AccessToken.Companion.b()

                    // The tree is sent only when its hash is null or differs from
                    // indexerInstance.d, so an unchanged tree is skipped.
                    if (treeHash == null || treeHash != indexerInstance.d) {
                        val appId = FacebookSdk.b()
                        indexerInstance.b(ViewIndexer.Companion.a(tree, token, appId), treeHash)
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ViewIndexer::class.java, e)
                }
            }

            27 -> {
                val billingClientWrapperInstance = target as InAppPurchaseBillingClientWrapper
                val queryRunnable = argument as Runnable

                if (CrashShieldHandler.b(InAppPurchaseBillingClientWrapper::class.java)) {
                    return
                }

                try {
                    // ArrayList(...) copies r, so d receives a list that later changes to r do not
                    // affect.
                    val skuList = ArrayList(billingClientWrapperInstance.r)
                    billingClientWrapperInstance.d(skuList, queryRunnable)
                } catch (e: Throwable) {
                    CrashShieldHandler.a(InAppPurchaseBillingClientWrapper::class.java, e)
                }
            }

            28 -> {
                val applicationId = target as String
                val event = argument as AppEvent
                if (CrashShieldHandler.b(OnDeviceProcessingManager::class.java)) {
                    return
                }

                try {
                    val remoteServiceWrapper = RemoteServiceWrapper.a
                    // The event is sent as a single-element list.
                    val events = listOf(event)
                    // Failures inside the call are reported under RemoteServiceWrapper, and
                    // anything else under OnDeviceProcessingManager.
                    if (!CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
                        try {
                            remoteServiceWrapper.b(
                                RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                applicationId,
                                events
                            )
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(RemoteServiceWrapper::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(OnDeviceProcessingManager::class.java, e)
                }
            }

            else -> {
                val callback = target as FetchedAppSettingsManager.FetchedAppSettingsCallback
                // The default branch ignores argument and only signals success to the callback.
                callback.onSuccess()
            }
        }
    }
}
