/*
 * Wraps one nullable event string in a data class with value-based equality.
 */
package com.pellator.domain.model.synoRio.nux

data class SynoRioNuxEventRequest(val event: String?)
