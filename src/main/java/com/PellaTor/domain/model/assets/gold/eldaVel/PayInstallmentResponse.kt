/*
 * Wraps an InstallmentResponse in data, alongside a status flag and a message.
 */
package com.pellator.domain.model.assets.gold.eldaVel

class PayInstallmentResponse {
    var status: Boolean? = null
    var message: String? = null
    @JvmField
    var data: InstallmentResponse? = null
}
