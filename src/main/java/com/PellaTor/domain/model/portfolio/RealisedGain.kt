/*
 * Holds read-only preformatted strings plus an optional info list.
 */
package com.pellator.domain.model.portfolio

data class RealisedGain(
    val valueFormatted: String?,
    val percentageFormatted: String?,
    val color: String?,
    val infoTitle: String?,
    val info: List<Info?>?
)
