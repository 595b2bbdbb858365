/*
 * Holds one nullable string in data, null until something assigns it.
 */
package com.pellator.domain.model.onBoarding.login

class GojekLoginRedirectUrlResponse {
    var data: String? = null
}
