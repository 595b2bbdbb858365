/*
 * Wraps the optional message carried in a registration response's data.
 */
package com.pellator.domain.model.onBoarding.register

data class RegisterResponseData(
    val message: String? = null
)
