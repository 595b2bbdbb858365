/*
 * Holds the details of one installment payment as nullable fields that default to null.
 */
package com.pellator.domain.model.assets.gold.eldaVel

import java.sql.Timestamp

class InstallmentResponse {
    @JvmField
    var paymentInstallmentAmount: Long? = null
    @JvmField
    var paymentInstallmentPaidOn: Timestamp? = null
    @JvmField
    var eldaVelId: Long? = null
    @JvmField
    var totalGoldPrice: Long? = null

}
