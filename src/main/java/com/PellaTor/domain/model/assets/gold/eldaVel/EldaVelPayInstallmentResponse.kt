/*
 * Pairs an optional PayInstallmentResponse payload with a status code; both stay null until set.
 */
package com.pellator.domain.model.assets.gold.eldaVel

class EldaVelPayInstallmentResponse {

    @JvmField
    var data: PayInstallmentResponse? = null

    var statusCode: Long? = null
}
