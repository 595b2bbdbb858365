/*
 * Immutable, Serializable value holding a nullable expiry date, description and tag.
 */
package com.pellator.domain.model.assets.crypto

import java.io.Serializable

data class TimeInForceData(
    val expiryDate: String?,
    val description: String?,
    val tag: String?,
) : Serializable
