package com.pellator.Pluang.ui.assets.crypto

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.data.network.apiInterfaces.CryptoApiInterface
import com.pellator.data.repository.CryptoRepositoryImpl
import com.pellator.domain.executor.PostExecutionThread
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import java.lang.reflect.Proxy

/**
 * The app's CryptoRepositoryImpl over Retrofit against the backend stand-in, signed in, with the
 * use cases' threads on the test's (main) thread, so the ViewModels set their LiveData there.
 */
object CryptoBackend {
    const val TOKEN = "crypto-session"

    val thread = object : PostExecutionThread {
        override fun getPostExecutionScheduler() = Schedulers.trampoline()
    }

    fun start(): Pair<BackendServer, CryptoRepositoryImpl> {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val server = BackendServer.start()
        server.state.accessToken = TOKEN
        return Pair(server, CryptoRepositoryImpl(api(server, CryptoApiInterface::class.java)))
    }

    /** One of the app's Retrofit interfaces on the stand-in, signed in. */
    fun <T> api(server: BackendServer, type: Class<T>): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $TOKEN").build()) }
            .build()
        return Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(type)
    }

    /** Gives the io scheduler back to the other tests. */
    fun stop() {
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    /** A repository the ViewModel under test holds but the test never calls. */
    inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T
}
