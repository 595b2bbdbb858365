package com.pellator.Pluang.ui.home

import android.provider.Settings
import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.data.network.ApiClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/** What the home part's tests share: a signed-in backend and ViewModels from MainApplication's component. */
object HomeTestSupport {

    /** The backend with the user signed in on a device that has its id (the app sends it with each request). */
    fun signedIn(): BackendServer {
        ApiClient.retrofit = null // built once per process, with the first test's application
        Settings.Secure.putString(LoginTestSupport.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        return LoginTestSupport.backend().also {
            LoginTestSupport.signIn(it)
            FirebaseRemoteConfig.getInstance().fetchAndActivate() // the config the backend serves
        }
    }

    /** The ViewModel as the screens get it: from the component's ViewModel factory. */
    fun <T : ViewModel> viewModel(type: Class<T>): T {
        val component = LoginTestSupport.app.component
        val field = component.javaClass.getDeclaredField("viewModelFactory").apply { isAccessible = true }
        return (field.get(component) as ViewModelProvider.Factory).create(type)
    }

    /** One of the app's Retrofit interfaces over the backend, with its session, for ViewModels the component cannot build yet. */
    fun <T> api(server: BackendServer, type: Class<T>): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${server.state.accessToken}").build()) }
            .build()
        return Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(type)
    }

    fun idleUntil(done: () -> Boolean) = check(LoginTestSupport.idleUntil(done)) { "no answer from the backend" }
}
