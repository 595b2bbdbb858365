package app.wallet.listeners2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.PellaTor.databinding.FragmentBalanceWalletBinding
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.data.repository.AppRepositoryImpl
import com.pellator.data.socket.SocketManager
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.model.socket.SocketEvent
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.RemoteConfigFetchHandler
import app.socket.listeners.SocketDataListener

/**
 * One holder serves five unrelated callbacks. Each override casts target, secondary and tertiary
 * to its own types, so the three values must match the interface this instance is used through, or
 * the cast throws ClassCastException.
 */
class WalletCallbackHolder(
    val target: Any,
    val secondary: Any,
    val tertiary: Any
) : SwipeRefreshLayout.OnRefreshListener,
    SingleOnSubscribe<Any>,
    FlowableOnSubscribe<Any>,
    SynchronizationGuard.CriticalSection<Any>,
    Continuation<Any, Any> {

    /**
     * The view model refresh is skipped when the fragment has none, but the fragment refresh, the
     * banner hide and the spinner reset still run.
     */
    override fun onRefresh() {
        val fragment = target as WalletBalanceFragment
        val binding = secondary as FragmentBalanceWalletBinding
        val swipeRefresh = tertiary as SwipeRefreshLayout

        val viewModel = fragment.viewModel
        if (viewModel != null) {
            viewModel.refresh()
        }
        fragment.onDataRefresh()
        binding.topBanner.hideView()
        // The spinner is cleared straight away rather than when the reloaded data arrives.
        swipeRefresh.isRefreshing = false
    }

    override fun execute(): Any? {
        val scheduler = target as DefaultScheduler
        val context = secondary as TransportContext
        val event = tertiary as EventInternal
        scheduler.d.K(context, event)
        scheduler.a.a(context, 1)
        return null
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val repo = target as AppRepositoryImpl
        val socketManager = secondary as SocketManager
        val connection = tertiary as SocketConnection

        socketManager.connect(repo.context, connection, androidx.camera.core.impl.e(emitter, 29))
    }

    /**
     * Both early exits resolve to an already completed Task holding false rather than failing the
     * chain.
     */
    override fun then(task: Task<Any>): Any? {
        val remoteConfig = target as FirebaseRemoteConfig
        val fetchTask = secondary as Task<*>
        val activateTask = tertiary as Task<*>

        if (fetchTask.q() && fetchTask.m() != null) {
            val newConfig = fetchTask.m() as ConfigContainer
            if (activateTask.q()) {
                val current = activateTask.m() as ConfigContainer?
                if (current != null && newConfig.c.equals(current.c)) {
                    return Tasks.forResult(false)
                }
            }
            val putTask = remoteConfig.e.d(newConfig)
            return putTask.i(remoteConfig.c, RemoteConfigFetchHandler(remoteConfig))
        }
        return Tasks.forResult(false)
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val repo = target as AppRepositoryImpl
        val socketManager = secondary as SocketManager
        val symbols = tertiary as ArrayList<String>

        // The receive listener is installed before the subscribe message goes out, so data
        // arriving right after it reaches this emitter.
        socketManager.receiveDataListener = androidx.camera.camera2.interop.f(8, repo, emitter)

        // If building the JSON fails, the empty object is still sent as the subscribe payload.
        var jsonObject = JSONObject()
        try {
            val socketEvent = SocketEvent(symbols)
            val str = GsonInstrumentation.toJson(Gson(), socketEvent)
            jsonObject = JSONObject(str)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val socket = socketManager.socket
        if (socket != null) {
            socket.emit("subscribe", jsonObject)
            // Each symbol gets its own SocketDataListener.
            for (symbol in symbols) {
                socket.c(symbol, SocketDataListener(socketManager, symbol))
            }
        } else {
            // Not connected yet: connect with the stored listener instead
            val ctx = repo.context
            val listener = socketManager.connectionListener
            // With no socket and a missing context or connection listener, nothing is sent or
            // connected, and the emitter receives no events.
            if (ctx != null && listener != null) {
                // Any orderBookType other than exactly "orderBook", null included, connects for
                // current pricing.
                if (SocketManager.orderBookType == "orderBook") {
                    socketManager.connect(ctx, SocketConnection.ORDER_BOOK_PRICING, listener)
                } else {
                    socketManager.connect(ctx, SocketConnection.CURRENT_PRICING, listener)
                }
            }
        }
    }
}
