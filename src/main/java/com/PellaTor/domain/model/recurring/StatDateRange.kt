/*
 * A begin and end pair, both nullable strings, unparsed here.
 */
package com.pellator.domain.model.recurring

data class StatDateRange(
    val begin: String?,
    val end: String?
)
