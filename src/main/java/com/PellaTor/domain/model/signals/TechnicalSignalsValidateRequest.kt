/*
 * Request body carrying one nullable signal id to validate.
 */
package com.pellator.domain.model.signals

data class TechnicalSignalsValidateRequest(
    val signalId: String?
)
