/*
 * Mutable login result whose fields start as defaults: id at 0, every string null and every flag
 * false, until populated.
 */
package com.pellator.domain.model.onBoarding.login

class GojekLoginResponse {
    var id: Long = 0
    var phone: String? = null
    var pin: String? = null
    var tnc: Boolean = false
    var token: String? = null
    var accountCreatedNow: Boolean = false
    var displayTncUpdate: Boolean = false
}
