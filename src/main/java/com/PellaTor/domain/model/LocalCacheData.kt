/*
 * Optional list of strings, used as the local cache details in AppCacheDataResponse.
 */
package com.pellator.domain.model

data class LocalCacheData(
    val androidDataList : List<String>?
)
