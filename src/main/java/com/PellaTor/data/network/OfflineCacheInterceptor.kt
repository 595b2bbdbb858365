/*
 * Applies cache lifetimes per endpoint. For each request, it looks up the Retrofit interface
 * method that made it. If that method carries Cacheable, it rewrites the request's Cache-Control
 * before passing the request on.
 */
package com.pellator.data.network

import com.pellator.data.annotation.Cacheable
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class OfflineCacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        request.tag(Invocation::class.java)?.method()?.getAnnotation(Cacheable::class.java)
            ?.let { cacheableAnnotation ->
                val cacheControl: CacheControl =
                    CacheControl.Builder().maxAge(cacheableAnnotation.time, TimeUnit.MINUTES)
                        .build()
                // For example, time = 60 gives max-age=3600 seconds. Requests whose method lacks
                // the annotation go on unchanged.
                request = request.newBuilder()
                    .removeHeader("Cache-Control")
                    .cacheControl(cacheControl)
                    .build()
            }
        return chain.proceed(request)
    }
}
