/*
 * Holds a precision description with an example, both as nullable strings.
 */
package com.pellator.domain.model.assets.crypto

data class PrecisionsDataPopup(
    val description: String?,
    val example: String?,
)
