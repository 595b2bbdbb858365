/*
 * Wraps one private messageMedium string; data class equality and hashing compare only that value.
 */
package com.pellator.domain.model.onBoarding.login

data class ForgetPinRequest(
    private var messageMedium: String
)
