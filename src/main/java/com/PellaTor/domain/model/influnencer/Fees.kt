/*
 * Holds one fee row: a title, a formatted value and a strike-through value, all nullable.
 */
package com.pellator.domain.model.influnencer

data class Fees(
    var title: String?,
    var strikeThroughFormattedValue: String?,
    var formattedValue: String?
)
