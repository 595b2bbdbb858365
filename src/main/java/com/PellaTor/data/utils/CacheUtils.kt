package com.pellator.data.utils

import android.content.Context
import com.pellator.data.network.ApiClient
import okhttp3.OkHttpClient

object CacheUtils {

    /**
     * Empties the HTTP cache that ApiClient keeps in the context's cache directory. Before the
     * client exists, the files of that directory are deleted instead.
     */
    @JvmStatic
    fun clearCache(context: Context?) {
        val cache = (ApiClient.retrofit?.callFactory() as? OkHttpClient)?.cache
        if (cache != null) {
            cache.evictAll()
        } else {
            context?.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
