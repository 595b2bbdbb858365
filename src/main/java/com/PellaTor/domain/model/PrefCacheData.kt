/*
 * Four immutable boolean flags and two nullable String key lists, with data-class value equality.
 */
package com.pellator.domain.model

data class PrefCacheData(
    val isAppPrefCacheDelete: Boolean,
    val isSharedPrefCacheDelete: Boolean,
    val isAllAppPrefCacheDelete: Boolean,
    val isAllSharedPrefCacheDelete: Boolean,
    val sharePrefKeyList: List<String>?,
    val appPrefKeyList: List<String>?
)
