/*
 * Wraps one nullable message string in a data class with value-based equality.
 */
package com.pellator.domain.model.synoRio.nux

data class SynoRioNuxEventResponse(
    val message: String?
)
