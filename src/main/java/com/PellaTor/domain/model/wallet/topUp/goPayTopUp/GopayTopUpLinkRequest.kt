/*
 * Mutable Gson request body that pairs a payment type with nested partner details under snake_case
 * keys.
 */
package com.pellator.domain.model.wallet.topUp.goPayTopUp

import com.google.gson.annotations.SerializedName

data class GopayTopUpLinkRequest(
  @SerializedName("payment_type")
  var paymentType: String? = null,

  @SerializedName("gopay_partner")
  var gopayPartner: GopayPartner? = null

)
