/*
 * Mutable Serializable record; clientId starts at 0 and palnTncAccepted at false.
 */
package com.pellator.domain.model.userProfile

import java.io.Serializable

class GssKycData : Serializable {
    var clientId: Int = 0

    var status: String? = null

    var palnTncAccepted: Boolean = false
}
