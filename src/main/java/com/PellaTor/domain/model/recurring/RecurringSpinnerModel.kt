/*
 * One spinner option, shown by its value text.
 */
package com.pellator.domain.model.recurring

data class RecurringSpinnerModel(
    val key: String?,
    val value: String?,
    val color: String?,
    val isSelected: Boolean
) {
    /**
     * A null value displays as an empty string.
     */
    override fun toString(): String = value ?: ""
}
