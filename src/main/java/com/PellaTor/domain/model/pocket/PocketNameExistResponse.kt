/*
 * Holds one non-null Boolean, pocketExists, answering a pocket-name existence check.
 */
package com.pellator.domain.model.pocket

data class PocketNameExistResponse(
    val pocketExists: Boolean
)
