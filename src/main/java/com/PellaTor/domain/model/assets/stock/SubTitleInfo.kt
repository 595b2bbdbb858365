/*
 * Pairs an optional key with an optional value, and either may be null.
 */
package com.pellator.domain.model.assets.stock

data class SubTitleInfo(
    val key: String?,
    val value: String?
)
