/*
 * Holds paged crypto news: total item and page counts, and a nullable item list.
 */
package com.pellator.domain.model.assets.crypto

data class Crypto3pNewsResponse(
    val totalItems: Int,
    val totalPageCount: Int,
    val items: List<CryptoNewsData>?
)
