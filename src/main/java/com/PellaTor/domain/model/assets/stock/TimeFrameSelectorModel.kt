/*
 * Carries one time-frame option, where only isSelected is guaranteed non-null.
 */
package com.pellator.domain.model.assets.stock

data class TimeFrameSelectorModel(
    val index: Int?,
    val quarter: String?,
    val month: String?,
    val year: String?,
    val isSelected: Boolean
)
