package app.wallet.listeners

import com.pellator.data.repository.AppRepositoryImpl
import com.pellator.data.socket.SocketManager
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.model.socket.SocketEvent
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.json.JSONException
import org.json.JSONObject
import app.socket.listeners.SocketDataListener

/**
 * One holder serves the two socket subscriptions (the transport scheduler's and remote config's
 * library callbacks that were merged into it are dropped; its wallet refresh stands in
 * WalletBalanceFragment's refresh listener). Each override casts target, secondary and tertiary
 * to its own types, so the three values must match the interface this instance is used through, or
 * the cast throws ClassCastException.
 */
class WalletCallbackHolder(
    val target: Any,
    val secondary: Any,
    val tertiary: Any
) : SingleOnSubscribe<Any>,
    FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val repo = target as AppRepositoryImpl
        val socketManager = secondary as SocketManager
        val connection = tertiary as SocketConnection

        socketManager.connect(repo.context, connection, app.dispatch.TaskCallbackDispatcher(emitter, 29))
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val repo = target as AppRepositoryImpl
        val socketManager = secondary as SocketManager
        val symbols = tertiary as ArrayList<String>

        // The receive listener is installed before the subscribe message goes out, so data
        // arriving right after it reaches this emitter.
        socketManager.receiveDataListener = app.callbacks.ScrollRefreshSocketLoginCallbacks(8, repo, emitter)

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
                socket.on(symbol, SocketDataListener(socketManager, symbol))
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
