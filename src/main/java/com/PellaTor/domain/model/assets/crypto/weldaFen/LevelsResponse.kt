/*
 * Holds a list of string values, with isHeader marking a header entry.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class LevelsResponse(
    val values: List<String>,
    val isHeader: Boolean
)
