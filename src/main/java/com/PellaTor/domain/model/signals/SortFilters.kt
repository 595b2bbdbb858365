/*
 * Holds one sort option with its labels, order and selection state. isAsc reads only buttonStates
 * and ignores the order string.
 */
package com.pellator.domain.model.signals

data class SortFilters(
    val sortBy: String?,
    var text: String?,
    val sortable : Boolean,
    var order: String?,
    var isSelected: Boolean = false,
    var ascText : String?,
    var dscText : String?,
    var buttonStates : ButtonState = ButtonState.INITIAL
) {
    /** Whether this option currently sorts ascending. */
    val isAsc: Boolean get() = buttonStates == ButtonState.ASCENDING
}
