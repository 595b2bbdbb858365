/*
 * Pairs a title with a value and tracks whether the entry is selected, starting unselected.
 */
package com.pellator.domain.model.technicalIndicators

data class TimeFrame(
    var title: String?,
    var value: String?,
    var isSelected: Boolean = false
)
