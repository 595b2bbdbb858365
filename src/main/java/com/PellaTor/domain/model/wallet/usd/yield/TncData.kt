/*
 * Pairs display text with a URL; serves terms and interest conditions.
 */
package com.pellator.domain.model.wallet.usd.yield

data class TncData(
    val text: String?,
    val url: String?
)
