package com.pellator.data.utils

import android.content.Context
import com.pellator.data.network.ApiClient
import okhttp3.OkHttpClient

/**
 * Clears the HTTP response cache that ApiClient's client keeps, so the next calls go to the
 * server. Before the client is built there is nothing to clear.
 */
object CacheUtils {

    @JvmStatic
    fun clearCache(context: Context?) {
        val client = ApiClient.retrofit?.callFactory() as? OkHttpClient ?: return
        try {
            client.cache?.evictAll()
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }
    }
}
