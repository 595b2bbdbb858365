/*
 * Wraps one nullable status string; data class equality compares only that field.
 */
package com.pellator.domain.model.recurring

data class RecurringCompleteResponse(
    val status: String?
)
