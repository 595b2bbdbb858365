/*
 * Manages Socket.IO client connections over OkHttp websockets through two process-wide instances,
 * one from getInstance and one from getOrderBookInstance, which share the companion's
 * authInterceptor. connect builds device headers, adding a time-based signature for order-book
 * pricing. It creates the socket once with OkHttp clients that carry that interceptor and
 * registers event listeners that receive this manager. Results reach the caller through
 * notifyResult, which expects the connection listener to be a TaskCallbackDispatcher wrapping an
 * RxJava SingleEmitter. disconnect removes the handlers and drops the socket, so the next connect
 * builds a fresh one.
 */
package com.pellator.data.socket

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.dispatch.TaskCallbackDispatcher

import app.socket.listeners.EmptySocketListener
import app.socket.listeners.SocketErrorListener
import com.pellator.data.network.AuthInterceptor
import com.pellator.data.utils.NdkData
import com.pellator.data.utils.PluangSignature
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.model.socket.SocketResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.SingleEmitter
import io.socket.client.IO
import io.socket.client.Socket
import java.io.IOException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

@Instrumented
class SocketManager private constructor()  {

    /**
     * Read once when the instance is constructed, so later Remote Config updates do not change an
     * existing manager's retry limit; it is passed to opts.reconnectionAttempts.
     */
    private val reconnectionAttempts = FirebaseRemoteConfig.getInstance().getLong("SOCKET_RECONNECTION_ATTEMPTS").toInt()

    /**
     * Null until the first connect and again after disconnect; connect treats null as the signal
     * to build a new socket with new headers.
     */
    @JvmField
    var socket: Socket? = null

    @JvmField
    var connectionListener : OnSocketConnectionListener? = null
    @JvmField
    var receiveDataListener : OnSocketReceiveDataListener? = null


    interface OnSocketConnectionListener
    interface OnSocketReceiveDataListener

    companion object {
        var instance: SocketManager? = null
        var orderBookInstance: SocketManager? = null
        var orderBookType = ""
        var authInterceptor: AuthInterceptor? = null
        /**
         * Every call replaces the shared authInterceptor, even when the instance already exists.
         * createHttpClient reads it when it builds a client, so the most recent getter call
         * decides which interceptor new clients carry.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(authInterceptor: AuthInterceptor?): SocketManager{
            this.authInterceptor = authInterceptor
            if (instance == null)
                instance = SocketManager()
            return instance as SocketManager
        }
        @JvmStatic
        @Synchronized
        fun getOrderBookInstance(authInterceptor: AuthInterceptor?): SocketManager{
            this.authInterceptor = authInterceptor
            orderBookType = "orderBook"
            if(orderBookInstance == null)
                orderBookInstance = SocketManager()
            return orderBookInstance as SocketManager
        }

        /**
         * Limits the client to HTTP/1.1 with no cache and 10-second connect and write timeouts. A
         * read timeout of 0 means no timeout in OkHttp, so a quiet socket is not closed for lack
         * of reads. A getter must have supplied a non-null interceptor first, otherwise the cast
         * in this method throws.
         */
        fun createHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
            builder.interceptors().clear()
            builder.addNetworkInterceptor(authInterceptor as Interceptor)
            return builder.build()
        }
    }


    /**
     * Has three branches: with no socket it builds one and connects; with a socket that is not
     * connected it reconnects that same socket; with a connected socket it reports code 2 at once.
     * The headers, including any signature, are used only when a new socket is built. The listener
     * is stored first so that notifyResult in the catch can reach it.
     */
    fun connect(context: Context, type: SocketConnection, connectionListener: OnSocketConnectionListener) {
        try {
            this.connectionListener = connectionListener
            val headers: MutableMap<String, List<String>> = HashMap()
            headers["x-device-family"] = listOf("android")
            headers["x-device-model"] = listOf(Build.MODEL)
            headers["x-device-os"] = listOf(Build.VERSION.SDK_INT.toString())
            headers["x-device-make"] = listOf(Build.MANUFACTURER)
            headers["x-device-id"] = listOf(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            headers["x-app-version-code"] = listOf(580.toString())
            headers["x-device-timezone"] = listOf(Calendar.getInstance().timeZone.id)

            // The signature is a SHA-256 over "socket-service-", the signature key, "-" and the
            // UTC time formatted as yyyy-MM-dd HH:mm:ss. The same string is sent as x-timestamp,
            // so both headers come from one reading of the clock.
            if (type == SocketConnection.ORDER_BOOK_PRICING) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val currentDateTime = sdf.format(Timestamp(System.currentTimeMillis()))
                headers["x-signature"] =
                    listOf(PluangSignature.sha256("socket-service-" + PluangSignature.signatureKey + "-" + currentDateTime))
                headers["x-timestamp"] = listOf(currentDateTime)
            }

            if (socket == null) {
                val client = createHttpClient()
                // Both the IO defaults and the per-socket options receive clients, and each
                // createHttpClient call builds a separate OkHttpClient.
                IO.setDefaultOkHttpWebSocketFactory(client)
                IO.setDefaultOkHttpCallFactory(createHttpClient())
                val opts = IO.Options()
                // forceNew makes IO.socket create a new Manager instead of reusing a cached one
                // for the same URL. The websocket-only transport list skips HTTP long-polling.
                opts.forceNew = true
                opts.extraHeaders = headers
                opts.reconnection = true
                opts.reconnectionAttempts = reconnectionAttempts
                opts.secure = true
                opts.callFactory = createHttpClient()
                opts.webSocketFactory = createHttpClient()
                opts.transports = arrayOf("websocket")
                socket = if (type == SocketConnection.ORDER_BOOK_PRICING) {
                    IO.socket(NdkData.orderbookSocketUrl, opts)
                } else {
                    IO.socket(NdkData.socketUrl, opts)
                }
                // Handlers are registered before connect() so the first connect or connect_error
                // event cannot be missed. Each SocketErrorListener gets this manager and a
                // distinct code per event.
                socket!!.on("connect", SocketErrorListener(this, 0))
                socket!!.on("connect_error", SocketErrorListener(this, 1))
                socket!!.on("disconnect", SocketErrorListener(this, 2))
                socket!!.on("Error", EmptySocketListener())
                socket!!.connect()
            } else if (!socket!!.connected()) {
                socket!!.connect()
            } else
                notifyResult(2, null)
        } catch (exception: java.lang.Exception) {
            // Exceptions are printed and reported to the listener as not connected (code 3).
            exception.printStackTrace()
            try {
                notifyResult(3, IOException(exception))
            } catch (notifyException: java.lang.Exception) {
                notifyException.printStackTrace()
            }
        }
    }


    /**
     * off() removes every handler registered in connect, so later events no longer reach this
     * manager. Setting socket to null makes the next connect build a new socket.
     */
    fun disconnect() {
        if(socket != null) {
            socket?.let {
                it.off()
            }
            //Step 1
            socket?.disconnect()
            //Step 2
            socket?.disconnect()
            socket = null
        }
    }

    /**
     * Precondition: connectionListener must be a TaskCallbackDispatcher whose target is a
     * SingleEmitter, otherwise the casts throw. This is why connect wraps its call in its own try.
     * Code 2 emits a response with true, and code 3 emits false plus the exception. Any other code
     * emits nothing.
     */
    @Synchronized
    fun notifyResult(code: Int, exception: IOException?) {
        val emitter: SingleEmitter<SocketResponse> =
            (connectionListener as TaskCallbackDispatcher).target as SingleEmitter<SocketResponse>
        when (code) {
            2 -> {
                emitter.onSuccess(SocketResponse(null, null, true, null))
            }
            3 ->
                emitter.onSuccess(SocketResponse(null, null, false, exception))

        }

    }


}
