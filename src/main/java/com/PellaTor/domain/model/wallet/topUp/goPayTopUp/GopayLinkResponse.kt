/*
 * Gson maps the snake_case JSON keys account_id, account_status, payment_type and status_code onto
 * mutable nullable properties, and any absent key leaves its property null.
 */
package com.pellator.domain.model.wallet.topUp.goPayTopUp

import com.google.gson.annotations.SerializedName

class GopayLinkResponse {
    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("account_status")
    var accountStatus: String? = null

    @SerializedName("payment_type")
    var paymentType: String? = null

    @SerializedName("status_code")
    var statusCode: String? = null
}
