/*
 * Holds one entry of a yield calculation list; every field may be null.
 */
package com.pellator.domain.model.wallet.usd.yield

data class Description(
    val title: String?,
    val image: String?,
    val description: String?,
    val link: String?
)
