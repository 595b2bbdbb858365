package app.callbacks

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletPagingSource
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest
import com.pellator.domain.model.onBoarding.tnc.ApproveTncResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.login.LoginClient
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvents

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch

import kotlin.text.Charsets

import okhttp3.Call
import okhttp3.EventListener

/**
 * Each kind selects which branch runs, and target must be of the type that branch casts to, or the
 * callback throws ClassCastException when invoked.
 */
class ActionDispatcher(val target: Any, val kind: Int) :
    Consumer<Any>,
    Function<Any, Any>,
    FileDownloadTask.Callback,
    LoginClient.OnCompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any, Any>,
    EventListener.Factory {

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.a(file, target as List<ModelManager.TaskHandler>)
    }

    override fun onCompleted(result: LoginClient.Result) {
    }

    /**
     * Kind 0 feeds the search list and kind 1 the main wallet list, both bound to the activity
     * lifecycle; any other kind stores the response on the paging source.
     */
    override fun accept(res: Any) {
        if (kind == 0) {
            val act = target as CryptoChooseWalletActivity
            val data = res as PagingData<Any>
            (act.searchAdapter as PagingDataAdapter<Any, *>).submitData(act.lifecycle, data)
        } else if (kind == 1) {
            val act = target as CryptoChooseWalletActivity
            val data = res as PagingData<Any>
            (act.cryptoChooseWalletAdapter as PagingDataAdapter<Any, *>).submitData(act.lifecycle, data)
        } else {
            val source = target as CryptoWalletPagingSource
            source.walletResponse.value = res as CryptoChooseWalletResponse
        }
    }

    /**
     * For kind 0 the input is ignored: the request is marked approved and a new empty response is
     * returned.
     */
    override fun apply(data: Any): Any {
        return if (kind == 0) {
            val notice = target as ApproveTncRequest
            val response = ApproveTncResponse()
            notice.setApproved(true)
            response
        } else {
            // Other kinds encode the session event to text and return its UTF-8 bytes.
            SessionEvents.SESSION_EVENT_ENCODER.encode(data).toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * Kind 7 sets the native component on the proxy once the provider delivers it.
     */
    override fun handle(p: Provider<Any>) {
        if (kind == 7) {
            val placeholder = target as CrashlyticsNativeComponentDeferredProxy
            val value = p.get() as CrashlyticsNativeComponent
            placeholder.b.set(value)
        } else {
            val api = p.get() as FirebaseRemoteConfigInterop
            api.a()
        }
    }

    /**
     * Kinds 3 and 5 return the store's result; every other kind returns null.
     */
    override fun execute(): Any? {
        return if (kind == 3) {
            val insertion = target as EventStore
            insertion.b()
        } else if (kind == 4) {
            val input = target as Uploader
            input.i.a()
            null
        } else if (kind == 5) {
            val updater = target as ClientHealthMetricsStore
            val data = updater.n()
            data
        } else {
            val sync = target as WorkInitializer
            // An empty list leaves sync.c untouched; each entry is passed with 1.
            sync.b.k().forEach {
                sync.c.a(it, 1)
            }
            null
        }
    }

    /**
     * For kind 9 the result is true whenever the task succeeded, even if the file deletion fails.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (kind == 9) {
            if (task.isSuccessful) {
                val unique = task.getResult() as CrashlyticsReportWithSessionId
                unique.c()
                val file = unique.b()
                if (file.delete()) {
                    file.path
                } else {
                    file.path
                }
                true
            } else {
                task.getException()
                false
            }
        } else {
            // Other kinds only release one waiting count and ignore the task outcome.
            val mutex = target as CountDownLatch
            mutex.countDown()
            null
        }
    }

    override fun then(p: Any?): Task<Any?> {
        // Both branches return an already completed task, so the chain continues at once.
        return if (kind == 11) {
            val calls = target as ConfigFetchHandler.FetchResponse
            val source = Tasks.forResult<Any?>(calls)
            source
        } else {
            val connection = target as HttpURLConnection
            val tokenResult = p as InstallationTokenResult
            // HttpURLConnection rejects request properties once connected, so this must run before
            // the request is sent.
            connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.token)
            val result = Tasks.forResult<Any?>(null)
            result
        }
    }

    /**
     * The same listener instance is returned for every call.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }
}
