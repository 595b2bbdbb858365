/*
 * Wraps an optional response payload, null until set, in a Serializable data class.
 */
package com.pellator.domain.model.assets.gold.goldTransaction

import java.io.Serializable

data class QuataRelResponse (
    var data: QuataRelResponseData? = null
): Serializable
