/*
 * Flags which app caches to delete, from local storage and preferences to images, the Retrofit
 * cache and web view, with optional per-cache details and an optional update time as a Long.
 */
package com.pellator.domain.model

data class AppCacheDataResponse(
    val isLocalCacheDelete : Boolean,
    val isPrefDelete: Boolean,
    val isImageCacheDelete: Boolean,
    val isRetrofitCacheDelete : Boolean,
    val isWebViewCacheDelete : Boolean,
    val updatedTimeInLong: Long?,
    val localCacheData: LocalCacheData?,
    val prefCacheData : PrefCacheData?,
    val imageCacheData: ImageCacheData?
)
