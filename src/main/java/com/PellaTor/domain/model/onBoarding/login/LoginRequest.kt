/*
 * Three optional strings; implementing Serializable lets Java serialization write the whole
 * request.
 */
package com.pellator.domain.model.onBoarding.login

import java.io.Serializable

class LoginRequest(
    var phone: String? = null,
    var messageMedium: String? = null,
    var signature: String? = null
) : Serializable
