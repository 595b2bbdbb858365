/*
 * Pairs a label with a value, and toString returns the label, or an empty string when it is null.
 */
package com.pellator.domain.model.userProfile

data class SpinnerModel(
    var displayValue: String? = null,
    var value: String? = null,
) {
    override fun toString(): String {
        return displayValue ?: ""
    }
}
