/*
 * Builds one shared Retrofit instance for the server base URL on an OkHttp client with a disk
 * cache, 60-second timeouts and two interceptors. The first call to getRetrofit creates and stores
 * it, and later calls return the stored instance. After that first call, the context and
 * authInterceptor passed in are ignored.
 */
package com.pellator.data.network

import android.content.Context
import com.pellator.data.utils.NdkData
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {
    companion object {
        @JvmField
        var retrofit: Retrofit? = null

        @JvmStatic
        fun getRetrofit(context: Context, authInterceptor: AuthInterceptor): Retrofit {

            if (retrofit == null) {
                val builder = Retrofit.Builder()
                    .baseUrl(NdkData.serverBaseUrl)
                val okHttpClientBuilder: OkHttpClient.Builder
                try {
                    // Uses the platform's default certificate and hostname verification
                    okHttpClientBuilder = OkHttpClient.Builder()

                    okHttpClientBuilder.followRedirects(true)

                    okHttpClientBuilder.followSslRedirects(true)

                    okHttpClientBuilder.retryOnConnectionFailure(true)

                    // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the app cache
                    // directory; the max-age set by OfflineCacheInterceptor applies to responses
                    // stored here.
                    okHttpClientBuilder.cache(Cache(context.cacheDir, 10L * 1024 * 1024))

                    okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);

                    okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
                    okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
                    okHttpClientBuilder.interceptors().clear()
                    // As a network interceptor, the auth interceptor sees each request that really
                    // reaches the network, redirects included, but not responses served from the
                    // cache.
                    okHttpClientBuilder.networkInterceptors().add(authInterceptor)
                    okHttpClientBuilder.interceptors().add(OfflineCacheInterceptor())

                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
                retrofit = builder
                    .client(okHttpClientBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            }
            return retrofit!!
        }
    }

}
