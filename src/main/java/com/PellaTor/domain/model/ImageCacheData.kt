/*
 * Flags whether to delete the image memory cache and the disk cache.
 */
package com.pellator.domain.model

data class ImageCacheData(
    val isMemoryCacheDelete : Boolean,
    val isDiskCacheDelete : Boolean
)
